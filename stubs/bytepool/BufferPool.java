// Stands in for Glide's ArrayPool (a pool of byte buffers).
package bytepool;

public interface BufferPool {
}
