/*
 * Lets a caller measure how many bytes an encoding would take without storing them.
 */
package app.proto.encoder;

import java.io.OutputStream;

// Discards all data and only counts the bytes written.
public final class CountingOutputStream extends OutputStream {
    public long bytesWritten;

    @Override
    public void write(int b) {
        this.bytesWritten++;
    }

    @Override
    public void write(byte[] b) {
        this.bytesWritten += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Bounds are checked as the OutputStream contract requires, including the off + len < 0
        // overflow case, before len is counted.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.bytesWritten += len;
    }
}
