package imagecompress;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image to compress: its path (empty when it has none) and a way to read its bytes.
 */
public interface ImageSource {
    String getPath();

    InputStream open() throws IOException;
}
