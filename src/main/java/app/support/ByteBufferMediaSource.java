/*
 * Serves media bytes from one in-memory ByteBuffer and reports its limit as the size. A read at or
 * past the limit returns -1, and every read moves the buffer's shared position.
 */
package app.support;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long position, byte[] destination, int offset, int size) {
        ByteBuffer byteBuffer = this.buffer;
        if (!(position < byteBuffer.limit())) {
            return -1;
        }
        int start = (int) position;
        ((Buffer) byteBuffer).position(start);
        // For example, with limit 100, a read at position 90 with size 20 finds ten bytes
        // remaining, so it copies ten and returns 10.
        int min = Math.min(size, this.buffer.remaining());
        this.buffer.get(destination, offset, min);
        return min;
    }

    @Override
    public final long getSize() {
        return (long) this.buffer.limit();
    }
}
