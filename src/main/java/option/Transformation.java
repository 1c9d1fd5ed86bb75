package option;

import com.bumptech.glide.g_2;
import option.f_2;
import q2.v;

public interface Transformation<T> extends f_2 {
	/**
	 * May return the same resource it was given. MultiTransformation then skips releasing it.
	 */
	v transform(g_2 context, v resource, int outWidth, int outHeight);
}
