/*
 * Checks ImageCompressUtil by feeding it a small PNG written with the platform encoder and then
 * inspecting what lands in the cache folder. Native graphics mode makes Robolectric really encode
 * and decode bitmaps, so the JPEG bytes and decoded width are real. writePng is static because
 * SpecialEffectsTest reuses it for its own input.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.xz.easyscanner.utils.network.ImageCompressUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a 40 by 30 solid red PNG into the files folder, apart from the cache folder where
     * outputs are expected, and returns that file.
     */
    static File writePng(Context context, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * FF D8 is the JPEG start-of-image marker; a decoded width of 40 shows the small input kept
     * its size.
     */
    private void assertJpegInCache(File file) throws IOException {
        assertEquals(context.getCacheDir(), file.getParentFile());
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals(40, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }

    @Test
    public void compressesPathUriAndStreamIntoTheCacheFolder() throws IOException {
        File png = writePng(context, "in.png");
        File fromPath = ImageCompressUtil.compressImage(png.getPath());
        // The output name is a fixed prefix, a run of digits and a .jpg ending.
        assertTrue(fromPath.getName().matches("easy_translator_img_\\d+\\.jpg"));
        assertJpegInCache(fromPath);
        assertJpegInCache(ImageCompressUtil.compressImage(Uri.fromFile(png)));
        assertJpegInCache(ImageCompressUtil.compressImage(new FileInputStream(png)));
    }

    @Test
    public void emptyPathMissingFileAndNonImageGiveNull() throws IOException {
        // Each bad input gives null rather than an exception: an empty path, a path to a file
        // never written, and bytes no image decoder accepts.
        assertNull(ImageCompressUtil.compressImage(""));
        assertNull(ImageCompressUtil.compressImage(new File(context.getFilesDir(), "none.png").getPath()));
        assertNull(ImageCompressUtil.compressImage(new ByteArrayInputStream("text".getBytes())));
    }

    @Test
    public void savesBitmapAndStream() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A newly created ARGB bitmap is fully transparent, yet it is still saved as a
        // 40-pixel-wide JPEG in the cache folder.
        assertJpegInCache(ImageCompressUtil.saveBitmap(bitmap));
        File copy = new File(context.getCacheDir(), "copy.bin");
        // The stream is copied byte for byte into the given file, with no image handling.
        ImageCompressUtil.saveInputStreamToFile(new ByteArrayInputStream(new byte[] {1, 2, 3}), copy);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }
}
