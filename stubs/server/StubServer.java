// Stands in for the app's server: the JSON API, the location GET, uploads and files over JDK HttpServer, and the
// websocket channels board_list/{tab}, board_view/{board}, pan/{area} over Java-WebSocket, all on one port.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

/**
 * One public port: each connection is handed, by its first request's headers, to the HTTP server or (a websocket
 * upgrade) to the websocket server, both on loopback ports of their own. The HTTP server closes each connection
 * after one exchange, so every request is routed afresh.
 */
public final class StubServer {
    /** The request header that carries the user's token (also on the websocket handshake). */
    public static final String TOKEN = "userToken";
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    final Store store = new Store();
    ExecutorService pool;
    HttpServer http;
    Channels channels;
    ServerSocket front;

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on http://127.0.0.1:" + server.port() + " (websockets ws://127.0.0.1:" + server.port() + ")");
        new CountDownLatch(1).await();
    }

    /** Starts on port (0: a free port) and answers the port it is bound to. */
    public synchronized int start(int port) throws IOException, InterruptedException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        channels = new Channels();
        store.channels = channels;
        channels.start();
        channels.started.await();
        front = new ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(LOOPBACK, port));
        pool.execute(this::accept);
        return port();
    }

    public int port() {
        return front.getLocalPort();
    }

    /** Whether the holder of token has a websocket open on channel (for instance "pan/11"). */
    public boolean subscribed(String channel, String token) {
        for (WebSocket socket : channels.getConnections()) {
            String[] sub = socket.getAttachment();
            if (sub != null && socket.isOpen() && sub[0].equals(channel) && sub[1] != null && sub[1].equals(token)) return true;
        }
        return false;
    }

    public synchronized void stop() throws IOException, InterruptedException {
        front.close();
        channels.stop(1000);
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- the public port ----

    void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> route(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    void route(Socket client) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            StringBuilder head = new StringBuilder();
            for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) head.append((char) b);
            boolean upgrade = head.toString().toLowerCase().matches("(?s).*\r\nupgrade:\\s*websocket.*");
            try (Socket backend = new Socket(LOOPBACK, upgrade ? channels.getPort() : http.getAddress().getPort())) {
                backend.getOutputStream().write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                Thread back = new Thread(() -> pipe(backend, client, null));
                back.setDaemon(true);
                back.start();
                pipe(client, backend, in);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the peer went away
        }
    }

    static void pipe(Socket from, Socket to, InputStream in) {
        try {
            (in != null ? in : from.getInputStream()).transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the peer went away
        }
    }

    // ---- HTTP ----

    void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String token = exchange.getRequestHeaders().getFirst(TOKEN);
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Connection", "close");
            if (path.matches("/images/gender_[01]\\.png")) {
                send(exchange, 200, "image/png", Assets.genderImage(path.charAt(15) == '1'));
            } else if (path.equals("/term.pdf")) {
                send(exchange, 200, "application/pdf", Assets.TERMS);
            } else if (path.matches("/uploads/\\d+/.*")) {
                Object[] file = store.uploaded(Integer.parseInt(path.split("/")[2]));
                if (file == null) send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(exchange, 200, Assets.type((String) file[0]), (byte[]) file[1]);
            } else if (path.startsWith("/upload/")) {
                json(exchange, store.upload(token, parts(body, exchange.getRequestHeaders().getFirst("Content-Type")), base));
            } else if (path.equals("/location/get")) {
                String query = exchange.getRequestURI().getQuery();
                Matcher m = Pattern.compile("parentNo=(-?\\d+)").matcher(query == null ? "" : query);
                json(exchange, store.locations(m.find() ? Integer.parseInt(m.group(1)) : -1));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json(exchange, store.handle(path, new JSONObject(text.isEmpty() ? "{}" : text), token, base));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static void json(HttpExchange exchange, JSONObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The files of a multipart/form-data body, as {file name, bytes}. */
    static List<Object[]> parts(byte[] body, String contentType) {
        List<Object[]> files = new ArrayList<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) return files;
        String text = new String(body, StandardCharsets.ISO_8859_1);    // one char a byte, so indexes are offsets
        String delimiter = "\r\n--" + boundary.group(1);
        int at = text.indexOf(delimiter.substring(2));
        while (at >= 0 && !text.startsWith("--", at + delimiter.length() - 2)) {
            int headEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf(delimiter, headEnd);
            if (headEnd < 0 || next < 0) break;
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(at, headEnd));
            if (name.find()) {
                String fileName = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                files.add(new Object[] {fileName, text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)});
            }
            at = next + 2;
        }
        return files;
    }

    // ---- websockets ----

    /** Each connection subscribes to the channel its path names, as the user its token names. */
    static final class Channels extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Channels() {
            super(new InetSocketAddress(LOOPBACK, 0));
            setReuseAddr(true);
            setDaemon(true);
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            socket.setAttachment(new String[] {handshake.getResourceDescriptor().substring(1), handshake.getFieldValue(TOKEN)});
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket socket, String message) {
        }

        @Override
        public void onError(WebSocket socket, Exception e) {
            started.countDown();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
