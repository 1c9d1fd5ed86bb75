/*
 * Chains transformations into one, each step's output feeding the next. The combined disk cache
 * key lets every step add to the digest in list order. Equality and hash come from the list, so
 * two chains match only when they have equal steps in the same order.
 */
package option;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import android.content.Context;
import com.bumptech.glide.load.engine.Resource;

public final class MultiTransformation<T> implements Transformation<T> {
	public final List<Transformation<T>> transformations;

	@SafeVarargs
	public MultiTransformation(Transformation<T>... transformations) {
		if (transformations.length == 0) {
			throw new IllegalArgumentException(
					"MultiTransformation must contain at least one Transformation");
		}
		// Arrays.asList wraps the varargs array in a fixed-size list backed by that array.
		this.transformations = Arrays.asList(transformations);
	}

	@Override
	public Resource transform(Context context, Resource resourceIn, int outWidth, int outHeight) {
		Resource previous = resourceIn;
		for (Transformation<?> transformation : transformations) {
			Resource transformed = transformation.transform(context, previous, outWidth, outHeight);
			// An intermediate result is recycled once the next step has replaced it, but never the
			// caller's input, and not when a step returned it unchanged.
			if (previous != null
					&& !previous.equals(resourceIn)
					&& !previous.equals(transformed)) {
				previous.recycle();
			}
			previous = transformed;
		}
		return previous;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		for (Transformation<?> current : transformations) {
			current.updateDiskCacheKey(messageDigest);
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
