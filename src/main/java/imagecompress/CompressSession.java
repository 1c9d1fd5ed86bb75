package imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One compression run: each source that the filter accepts is decoded and written as a JPEG
 * into targetDir under the name that fileNamer gives.
 */
public final class CompressSession {
    private static final int QUALITY = 80;
    /** The longest side that the recognition API takes. */
    private static final int MAX_SIDE = 4096;

    private CompressSession() {
    }

    public static final class Builder {
        public final Context context;
        public final List<ImageSource> sources = new ArrayList<>();
        /** Names each output file. */
        public Function0<String> fileNamer;
        public String targetDir;
        /** Decides from a source's path whether it is compressed; null accepts every source. */
        public Function1<String, Boolean> filter;

        public Builder(Context context) {
            this.context = context;
        }

        /** Compresses the accepted sources and gives their output files in order. */
        public List<File> launch() throws IOException {
            File dir = targetDir == null ? context.getCacheDir() : new File(targetDir);
            List<File> files = new ArrayList<>();
            for (ImageSource source : sources) {
                if (filter != null && !filter.invoke(source.getPath())) {
                    continue;
                }
                Bitmap bitmap;
                try (InputStream in = new BufferedInputStream(source.open())) {
                    // Bounds first, then a decode sampled down by powers of two to at most MAX_SIDE.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    in.mark(Integer.MAX_VALUE);
                    BitmapFactory.decodeStream(in, null, options);
                    in.reset();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = 1;
                    while (Math.max(options.outWidth, options.outHeight) > MAX_SIDE * options.inSampleSize) {
                        options.inSampleSize *= 2;
                    }
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    throw new IOException("Not an image: " + source.getPath());
                }
                File file = new File(dir, fileNamer == null ? System.currentTimeMillis() + ".jpg" : fileNamer.invoke());
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
                }
                files.add(file);
            }
            return files;
        }
    }
}
