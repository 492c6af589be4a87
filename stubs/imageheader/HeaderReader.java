// Stands in for Glide's DefaultImageHeaderParser.Reader.
package imageheader;

import java.io.IOException;

public interface HeaderReader {

    short readUInt8() throws IOException;

    int readUInt16() throws IOException;

    long skip(long count) throws IOException;
}
