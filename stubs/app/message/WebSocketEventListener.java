// Stands in for OkHttp's WebSocketListener as the app extends it: each event goes to the
// overload of the same name that the app overrides, which takes the app's own wrappers or nothing.
package app.message;

import data.ByteMessage;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public abstract class WebSocketEventListener extends WebSocketListener {
    /** Opened. */
    public abstract void onOpen();

    /** The server is closing the socket. */
    public abstract void onClosing(MessageSender messageSender);

    /** Failed. */
    public abstract void onFailure(Throwable t);

    /** A binary message. */
    public abstract void onMessage(ByteMessage bytes);

    /** A text message. */
    public abstract void onMessage(String text);

    /** Closed. */
    public abstract void onClosed();

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        onOpen();
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        onMessage(text);
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        onMessage(new ByteMessage(bytes));
    }

    /**
     * Code and reason are dropped here, while OkHttp's listener passes both.
     */
    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        onClosing(new MessageSender(webSocket));
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        onClosed();
    }

    /**
     * The response, if any, is dropped.
     */
    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        onFailure(t);
    }
}
