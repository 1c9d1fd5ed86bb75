/*
 * An Encoder of Glide Resources that also says which EncodeStrategy applies under the given
 * options.
 */
package option;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends Encoder<Resource<T>> {
	EncodeStrategy getEncodeStrategy(Options options);
}
