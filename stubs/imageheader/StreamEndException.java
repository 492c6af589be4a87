// Stands in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException.
package imageheader;

import java.io.IOException;

public final class StreamEndException extends IOException {

    public StreamEndException() {
        super("Unexpectedly reached end of a file");
    }
}
