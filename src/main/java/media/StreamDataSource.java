/*
 * Adapts a SeekableInputStream to the platform MediaDataSource, which asks for bytes at absolute
 * positions. The position field tracks where the stream currently sits, so sequential reads skip
 * the seek. It is set to -1 after an error or end of stream, which forces a seek on the next call.
 * getSize reports -1, meaning the length is unknown.
 */
package media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamDataSource extends MediaDataSource {
    public final SeekableInputStream stream;
    public long position;

    public StreamDataSource(SeekableInputStream stream) {
        this.stream = stream;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        } else {
            try {
                if (this.position != position) {
                    // A target at or past the current position plus available() is treated as end
                    // of data and returns -1 without seeking; this check is skipped while position
                    // is -1.
                    if (this.position >= 0 && position >= this.position + stream.available()) {
                        return -1;
                    }
                    stream.seek(position);
                    this.position = position;
                }
                int toRead = size;
                // Reads are capped by available(), so a call can return fewer bytes than
                // requested.
                if (toRead > stream.available()) {
                    toRead = stream.available();
                }
                int n = stream.read(buffer, offset, toRead);
                if (n < 0) {
                    this.position = -1;
                    return -1;
                }
                this.position += n;
                return n;
            } catch (IOException e) {
                this.position = -1;
                return -1;
            }
        }
    }

    @Override
    public long getSize() {
        return -1;
    }

    @Override
    public void close() {
    }
}
