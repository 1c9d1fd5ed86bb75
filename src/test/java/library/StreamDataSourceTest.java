/*
 * Checks StreamDataSource reading at arbitrary positions over a SeekableInputStream that wraps a
 * ten-byte array. The cases include reading backwards, reads clipped at the end and positions out
 * of range. The helper asserts the returned count and hands back the buffer so its contents can be
 * compared.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import media.SeekableInputStream;
import media.StreamDataSource;

import org.junit.Test;

public class StreamDataSourceTest {
    private static final byte[] DATA = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    private static byte[] read(StreamDataSource source, long position, int size, int expected) {
        byte[] buffer = new byte[size];
        assertEquals(expected, source.readAt(position, buffer, 0, size));
        return buffer;
    }

    @Test
    public void readsSeeksAndEnds() {
        StreamDataSource source = new StreamDataSource(new SeekableInputStream(new ByteArrayInputStream(DATA)));
        assertArrayEquals(new byte[] {0, 1, 2}, read(source, 0, 3, 3));
        assertArrayEquals(new byte[] {3, 4}, read(source, 3, 2, 2));
        assertArrayEquals(new byte[] {7, 8}, read(source, 7, 2, 2));
        assertArrayEquals(new byte[] {1, 2}, read(source, 1, 2, 2)); // back
        // Only two bytes remain from position 8, so the third buffer slot keeps the 0 that a new
        // array starts with.
        assertArrayEquals(new byte[] {8, 9, 0}, read(source, 8, 3, 2)); // clipped at the end
        read(source, 10, 1, -1);
        read(source, 50, 1, -1);
        read(source, -1, 1, -1);
        read(source, 4, 0, 0);
        // The size reads as -1 even after the whole stream has been read through.
        assertEquals(-1, source.getSize());
    }

    @Test
    public void failingStreamEndsData() {
        StreamDataSource source = new StreamDataSource(new SeekableInputStream(new ByteArrayInputStream(DATA)) {
            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                throw new IOException("broken");
            }
        });
        read(source, 0, 2, -1);
        // After an IOException the read returns -1, and the source's position is set to -1 as
        // well.
        assertEquals(-1, source.position);
    }
}
