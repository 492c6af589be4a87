// Stands in for Glide's DataRewinder.
package com.bumptech.glide.load.data;

public interface DataRewinder {

    Object rewind();

    void release();
}
