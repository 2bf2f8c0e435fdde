// Server stand-in (the app's real servers can't be had): a plain in-memory HTTP server on the JDK's HttpServer.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the app's API servers. Every host the app uses is routed here by path only
 * (OkGo's {@code sweetchat.server} property points requests at it), with repeated slashes
 * collapsed ("//api/x" -> "/api/x").
 * <p>
 * Dispatch is a table from path to {@link Handler}. Each area has a Routes class whose static
 * {@code register(StandInServer)} calls {@link #route} once per path; {@link #registerAreas} lists
 * those classes, one line each. A request is decoded by {@link RequestDecoder} (form, multipart,
 * query, JSON; the encrypted {@code data} field opened) and the handler's text is the reply.
 * Unknown paths get HTTP 404, handler exceptions HTTP 500, both with a failure envelope.
 */
public class StandInServer {

    private final Store store;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> prefixRoutes = new ConcurrentHashMap<>();
    private final List<ApiRequest> received = Collections.synchronizedList(new ArrayList<ApiRequest>());
    private HttpServer httpServer;
    private ExecutorService executor;

    public StandInServer() {
        this(new Store());
    }

    public StandInServer(Store store) {
        this.store = store;
        registerAreas();
    }

    /** One line per area. */
    private void registerAreas() {
        StartRoutes.register(this);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        RoomRoutes.register(this);
        Room2Routes.register(this);
        GameRoutes.register(this);
        AdminRoutes.register(this);
        GiftRoutes.register(this);
        PayRoutes.register(this);
        MsgRoutes.register(this);
        SocialRoutes.register(this);
        MineRoutes.register(this);
        WebRoutes.register(this);
        UploadRoutes.register(this);
    }

    /** Answers an exchange itself (method, headers, status, body): traffic that is not the app's API. */
    @FunctionalInterface
    public interface RawHandler {

        void handle(HttpExchange exchange, String path) throws IOException;
    }

    /**
     * Registers handler for every path starting with prefix (e.g. "/bucket/"), before the API routes;
     * such requests are neither decoded nor kept in {@link #received}.
     */
    public void prefixRoute(String prefix, RawHandler handler) {
        String key = normalizePath(prefix);
        if (prefixRoutes.putIfAbsent(key, handler) != null) {
            throw new IllegalStateException("prefix registered twice: " + key);
        }
    }

    /** The state the handlers read and change. */
    public Store store() {
        return store;
    }

    /**
     * Registers handler for path (repeated slashes are collapsed first). A path can be registered
     * once; a second registration is an error, so clashes between areas show at start-up.
     */
    public void route(String path, Handler handler) {
        String key = normalizePath(path);
        if (routes.putIfAbsent(key, handler) != null) {
            throw new IllegalStateException("path registered twice: " + key);
        }
    }

    /** The registered paths and their handlers (read-only). */
    public Map<String, Handler> routes() {
        return Collections.unmodifiableMap(routes);
    }

    /** Every decoded request so far, oldest first (a copy). */
    public List<ApiRequest> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port); returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (httpServer != null) {
            throw new IllegalStateException("already started on port " + port());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        httpServer = server;
        return port();
    }

    /** The bound port, or -1 when stopped. */
    public synchronized int port() {
        return httpServer == null ? -1 : httpServer.getAddress().getPort();
    }

    /** The stand-in's own address ("http://127.0.0.1:port"), where it names the files it serves. */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** "/room-service//room/x" -> "/room-service/room/x"; null or empty -> "/". */
    public static String normalizePath(String path) {
        if (path == null || path.isEmpty()) {
            return "/";
        }
        String collapsed = path.replaceAll("/{2,}", "/");
        return collapsed.startsWith("/") ? collapsed : "/" + collapsed;
    }

    /**
     * The path of the request target as sent. URI.getPath() cannot be used: it reads
     * "//api/user/x" as host "api" plus path "/user/x".
     */
    private static String requestPath(String target) {
        String path = target;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int scheme = path.indexOf("://");
        if (scheme > 0 && path.substring(0, scheme).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        return path;
    }

    /** The raw query string of the request target, or null. */
    private static String requestQuery(String target) {
        int start = target.indexOf('?');
        if (start < 0) {
            return null;
        }
        int end = target.indexOf('#', start);
        return end < 0 ? target.substring(start + 1) : target.substring(start + 1, end);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status;
        String body;
        String target = exchange.getRequestURI().toString();
        String path = normalizePath(requestPath(target));
        for (Map.Entry<String, RawHandler> prefix : prefixRoutes.entrySet()) {
            if (path.startsWith(prefix.getKey())) {
                prefix.getValue().handle(exchange, path);
                return;
            }
        }
        try {
            ApiRequest request = RequestDecoder.decode(exchange, path, requestQuery(target));
            received.add(request);
            Handler handler = routes.get(path);
            if (handler == null) {
                System.err.println("[stand-in] no route: " + request);
                status = 404;
                body = Envelope.fail(404, "no route for " + path);
            } else {
                String reply = handler.handle(request);
                status = 200;
                body = reply == null ? Envelope.ok() : reply;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Envelope.fail(500, String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // the H5 pages (under /h5/) are HTML, every API answer is the JSON envelope
        exchange.getResponseHeaders().set("Content-Type", (status == 200 && path.startsWith("/h5/") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts on port 18080 (or args[0]) and serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StandInServer server = new StandInServer();
        int bound = server.start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + bound
                + " (run the app with -Dsweetchat.server=http://127.0.0.1:" + bound + ")");
        Thread.currentThread().join();
    }
}
