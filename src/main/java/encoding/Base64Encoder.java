package encoding;

import android.util.Base64;

/**
 * Base64 text of the image bytes that the recognition calls post.
 */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    /** One line, no line breaks. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
