package media;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that can seek to any position. It marks the wrapped stream at its start, so
 * the wrapped stream must support mark; a seek backwards resets it and skips forward again.
 */
public class SeekableInputStream extends InputStream {
    public final InputStream in;
    public long position;

    public SeekableInputStream(InputStream in) {
        this.in = in;
        in.mark(Integer.MAX_VALUE);
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b >= 0) {
            position++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = in.read(buffer, offset, length);
        if (n > 0) {
            position += n;
        }
        return n;
    }

    /**
     * Moves to target. Throws EOFException when the stream ends before it.
     */
    public void seek(long target) throws IOException {
        if (position > target) {
            in.reset();
            position = 0;
        }
        while (position < target) {
            long n = in.skip(target - position);
            if (n <= 0) {
                throw new EOFException();
            }
            position += n;
        }
    }
}
