// Stands in for Glide's ByteArrayLoader.Converter.
package model;

public interface ByteConverter {

    Class dataClass();

    Object convert(byte[] bytes);
}
