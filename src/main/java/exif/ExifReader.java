package exif;

/**
 * Reads the numbers of a JPEG's EXIF segment.
 */
public final class ExifReader {
    private ExifReader() {
    }

    /** The unsigned number of length bytes (at most 4) at offset, in the byte order given. */
    public static int readInt(byte[] data, int offset, int length, boolean littleEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = data[littleEndian ? offset + length - 1 - i : offset + i] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }
}
