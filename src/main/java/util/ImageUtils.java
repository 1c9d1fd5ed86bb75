package util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.File;

/**
 * Turns and compresses the camera's bitmaps.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The bitmap turned clockwise by degree. A turn of 0 (or a null bitmap) gives the same
     * bitmap; otherwise the source is recycled.
     */
    public static Bitmap rotate(int degree, Bitmap bitmap) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Writes the bitmap to file as a JPEG of at most maxBytes, lowering the quality from 100 in
     * steps of 10 (down to 10).
     */
    public static void compress(Bitmap bitmap, File file, int maxBytes) throws IOException {
        if (bitmap == null || file == null) {
            throw new IOException("No image to write");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.writeTo(stream);
        }
    }
}
