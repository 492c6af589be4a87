// Stands in for OkHttp's WebSocketListener as the app extends it: each event goes to the short-named method the app overrides.
package com.google.android.gms.internal.measurement;

import app.message.MessageSender;

import data.ByteMessage;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public abstract class g3_2 extends WebSocketListener {
    /** Opened. */
    public abstract void e();

    /** The server is closing the socket. */
    public abstract void f(MessageSender messageSender);

    /** Failed. */
    public abstract void g(Throwable t);

    /** A binary message. */
    public abstract void h(ByteMessage bytes);

    /** A text message. */
    public abstract void i(String text);

    /** Closed. */
    public abstract void j();

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        e();
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        i(text);
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        h(new ByteMessage(bytes));
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        f(new MessageSender(webSocket));
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        j();
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        g(t);
    }
}
