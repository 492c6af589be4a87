// Stands in for Glide's RecyclableBufferedInputStream: a buffered stream that can go back to its mark.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class RecyclableBufferedInputStream extends BufferedInputStream {

    public RecyclableBufferedInputStream(InputStream in, ArrayPool pool) {
        // The pool is ignored here; Glide's version borrows its buffer from it.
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
