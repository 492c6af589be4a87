// Stands in for OkHttp's WebSocket under the app's name: the open websocket the app closes.
package app.message;

import okhttp3.WebSocket;

public final class MessageSender {
    public final WebSocket webSocket;

    public MessageSender(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public final boolean close(String reason, int code) {
        return webSocket.close(code, reason);
    }
}
