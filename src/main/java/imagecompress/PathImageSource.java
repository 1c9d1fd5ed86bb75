/*
 * An image source backed by a file path, opened directly from disk.
 */
package imagecompress;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image file on disk.
 */
public class PathImageSource implements ImageSource {
    private final String path;

    public PathImageSource(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public InputStream open() throws IOException {
        // Each call opens a new stream that the caller must close. A missing file throws
        // FileNotFoundException.
        return new FileInputStream(path);
    }
}
