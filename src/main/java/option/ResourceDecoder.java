/*
 * Decodes a source into a Resource for the requested width and height; handles tells callers
 * whether this decoder accepts the source under the options.
 */
package option;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
	boolean handles(T source, Options options) throws IOException;

	Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
