// Stands in for Glide's LruArrayPool: reusable byte buffers for reading image streams.
package com.bumptech.glide.load.engine.bitmap_recycle;

import java.util.ArrayDeque;

public final class LruArrayPool implements ArrayPool {

    private static final int BUFFER_SIZE = 16 * 1024;
    private final ArrayDeque<byte[]> buffers = new ArrayDeque<>();

    /**
     * Unlike Glide's sized get(size, class), this always gives 16 KiB arrays.
     */
    public synchronized byte[] get() {
        byte[] buffer = buffers.poll();
        return buffer != null ? buffer : new byte[BUFFER_SIZE];
    }

    public synchronized void put(byte[] buffer) {
        buffers.push(buffer);
    }

    public synchronized int size() {
        return buffers.size() * BUFFER_SIZE;
    }

    public synchronized void evictTo(int size) {
        while (size() > size) {
            buffers.poll();
        }
    }
}
