/*
 * Builds and runs the app's network calls. request() starts every OkHttp request, adding the
 * stored user token as a header when there is one. body() runs that request synchronously and
 * returns the reply text, and postJson and upload are built on those two. openWebSocket uses the
 * same shared client, while openConnection and readText serve plain HttpURLConnection calls.
 * Application.userToken is read on each call, so a token kept after login applies to every later
 * request.
 */
package app.net;

import app.message.MessageSender;
import app.message.WebSocketEventListener;
import app.upload.UploadFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import yyy.banmalmode.Application;

/** The app's HTTP and websocket helper: every call carries the user's token in the "userToken" header. */
public final class ApiClient {
    public static final String TOKEN = "userToken";
    /** Websockets run on daemon threads, so an open one doesn't keep the JVM alive. */
    static final OkHttpClient client = new OkHttpClient.Builder().dispatcher(new Dispatcher(Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ApiClient websocket");
        thread.setDaemon(true);
        return thread;
    }))).build();

    static Request.Builder request(String url) {
        Request.Builder request = new Request.Builder().url(url);
        // With no token yet, as before login, the request goes out without the header rather than
        // with an empty one.
        return Application.userToken == null ? request : request.header(TOKEN, Application.userToken);
    }

    static String body(Request request) {
        // execute() blocks the calling thread until the reply arrives, and Android refuses network
        // calls on the main thread. Try-with-resources closes the response after its body is read.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            // The I/O failure is rethrown unchecked, so callers that only return Strings need no
            // throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** Posts json to url and answers the reply's body. */
    public static String postJson(String url, JSONObject json) {
        return body(request(url).post(RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"))).build());
    }

    /** Uploads files as one multipart form to the server's upload of kind ("board" or "comment"); no files, an empty field. */
    public static String upload(String kind, ArrayList<UploadFile> files) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files.isEmpty()) form.addFormDataPart("files", "");
        for (UploadFile file : files) {
            // Each file becomes its own part under the same field name "files", with its own file
            // name and a generic binary type.
            form.addFormDataPart("files", file.name, RequestBody.create(file.bytes, MediaType.get("application/octet-stream")));
        }
        return body(request(Application.baseUrl + "/upload/" + kind).post(form.build()).build());
    }

    /** Opens a websocket to url whose events go to listener; answers its sender. */
    public static MessageSender openWebSocket(String url, WebSocketEventListener listener) {
        return new MessageSender(client.newWebSocket(request(url).build(), listener));
    }

    /** Opens a connection to url (the caller sets the method and reads the reply). */
    public static HttpURLConnection openConnection(String url) throws IOException {
        // The connection is not made yet, so the caller can still set the method and other headers
        // before reading.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (Application.userToken != null) connection.setRequestProperty(TOKEN, Application.userToken);
        return connection;
    }

    /** Reads a reply body as UTF-8 text. */
    public static String readText(InputStream stream) throws IOException {
        // The stream is closed after reading, and also when reading fails.
        try (stream) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
