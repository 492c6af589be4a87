// Stands in for Okio's ByteString as the app names it: a binary websocket message.
package data;

import okio.ByteString;

public final class ByteMessage {
    public final ByteString bytes;

    public ByteMessage(ByteString bytes) {
        this.bytes = bytes;
    }

    public final String content() {
        return bytes.hex();
    }
}
