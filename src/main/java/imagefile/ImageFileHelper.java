package imagefile;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Makes new, empty image files in the app's cache folder.
 */
public final class ImageFileHelper {
    private ImageFileHelper() {
    }

    /** A new empty JPEG file, or null when none could be created. */
    public static File createImageFile(Context context) {
        try {
            return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }
}
