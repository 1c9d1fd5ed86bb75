/*
 * A cache-keyed step that turns one Resource into another for the requested output width and
 * height.
 */
package option;

import android.content.Context;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
	Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
