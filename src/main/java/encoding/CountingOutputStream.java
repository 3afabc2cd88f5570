/*
 * OutputStream that drops all written data and only counts bytes, keeping the total in a long so
 * that totals past Integer.MAX_VALUE don't wrap.
 */
package encoding;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long byteCount = 0;

    @Override
    public void write(int b) {
        ++this.byteCount;
    }

    @Override
    public void write(byte[] bytes) {
        this.byteCount += (long) bytes.length;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        // The last check catches int overflow: offset 1 with length Integer.MAX_VALUE sums to a
        // negative number and throws.
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += (long) length;
    }
}
