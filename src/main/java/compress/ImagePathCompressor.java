package compress;

/**
 * Compresses the image at a path and gives the compressed file's path, or null when it failed.
 */
public interface ImagePathCompressor {
    String compressImage(String path);
}
