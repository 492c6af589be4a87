// Stands in for Glide's RecyclableBufferedInputStream: a buffered stream that can go back to its mark.
package imageheader;

import bytepool.BufferPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class ResettableBufferedStream extends BufferedInputStream {

    public ResettableBufferedStream(InputStream in, BufferPool pool) {
        super(in);
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void releaseBuffer() {
        buf = null;
    }
}
