package option;

import option.c;
import q2.v;

public interface EncoderProvider<T> extends Encoder<v<T>> {
	/**
	 * Picks how the resource is encoded for the given options.
	 */
	c getEncodeStrategy(Options options);
}
