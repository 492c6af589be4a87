// Stands in for Glide's DataRewinder.
package data;

public interface Rewinder {

    Object rewind();

    void release();
}
