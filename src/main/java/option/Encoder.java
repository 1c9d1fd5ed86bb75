/*
 * Writes a value of type T to a file under the given options and reports the outcome as a boolean.
 */
package option;

import java.io.File;

public interface Encoder<T> {
	boolean writeTo(T data, File file, Options options);
}
