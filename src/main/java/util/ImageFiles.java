package util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Files for the photos that the camera takes.
 */
public final class ImageFiles {
    private ImageFiles() {
    }

    /** A new empty .jpg file in the cache folder, or null when none can be made. */
    public static File create(Context context) {
        try {
            return File.createTempFile("IMG_", ".jpg", context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }
}
