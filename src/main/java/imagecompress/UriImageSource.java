/*
 * An image source behind a content Uri. Its bytes are read through the builder's context whenever
 * the session opens it.
 */
package imagecompress;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image behind a content Uri, read through the session's content resolver.
 */
public class UriImageSource implements ImageSource {
    /**
     * The builder is held only for its context, which is read at each open.
     */
    private final CompressSession.Builder builder;
    private final Uri uri;

    public UriImageSource(CompressSession.Builder builder, Uri uri) {
        this.builder = builder;
        this.uri = uri;
    }

    @Override
    public String getPath() {
        // Gives the Uri's path part, which Uri.getPath returns as null for an opaque Uri.
        return uri.getPath();
    }

    @Override
    public InputStream open() throws IOException {
        // Each call opens a fresh stream that the caller closes.
        return builder.context.getContentResolver().openInputStream(uri);
    }
}
