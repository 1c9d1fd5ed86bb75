package option;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.g_2;
import q2.v;

/**
 * Runs each transformation in list order, each on the previous one's output.
 */
public final class MultiTransformation<T> implements Transformation<T> {
	public final List<Transformation<T>> transformations;

	@SafeVarargs
	public MultiTransformation(Transformation<T>... transformations) {
		// An empty list is rejected, so transform always runs at least one step.
		if (transformations.length == 0) {
			throw new IllegalArgumentException(
					"MultiTransformation must contain at least one Transformation");
		}
		this.transformations = Arrays.asList(transformations);
	}

	@Override
	public v transform(g_2 context, v resourceIn, int outWidth, int outHeight) {
		v previous = resourceIn;
		for (Transformation<?> transformation : transformations) {
			v transformed = transformation.transform(context, previous, outWidth, outHeight);
			// An intermediate result is released once it has been replaced. The caller's input,
			// and a result handed back unchanged, are never released.
			if (previous != null
					&& !previous.equals(resourceIn)
					&& !previous.equals(transformed)) {
				previous.e();
			}
			previous = transformed;
		}
		return previous;
	}

	@Override
	public void b(MessageDigest messageDigest) {
		// Each part feeds the digest in order, so reordering the list changes the cache key.
		for (Transformation<?> current : transformations) {
			current.b(messageDigest);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof MultiTransformation) {
			MultiTransformation<?> other = (MultiTransformation) o;
			return transformations.equals(other.transformations);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return transformations.hashCode();
	}
}
