package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executors;

/**
 * The replacement for the app's own backend: one HTTP server for both network layers. V2 (Retrofit,
 * net/BlogService) posts to its literal paths and gets {status, code, message, data}; V1 (xUtils,
 * bill/*) posts to "/app/api/&lt;R.string name&gt;" and gets {code, desc, data}. Data lives in memory
 * in a {@link Store} seeded from stubs/server/seed.json. Each {@link Area} registers the routes of
 * one part of the app; add a new area by writing its class and naming it in {@link #AREAS}.
 */
public class BackendServer {

    /** One part of the app's backend: registers its routes on the server. */
    public interface Area {
        void register(BackendServer server);
    }

    /** Answers one request with a whole reply envelope (see {@link Api}). */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    /** Answers one request with an HTML page. */
    public interface Page {
        String html(Req req) throws Exception;
    }

    /** The areas served, one per line. */
    static final Area[] AREAS = {
            new Accounts(),
            new V1Home(),
            new V1Booking(),
            new V1Orders(),
            new V1Me(),
            new V1Pages(),
            new V2Home(),
            new V2Orders(),
            new V2Community(),
            new V2Wallet(),
            new V2Hospital(),
    };

    /** stubs/server: seed.json, rsa_private_key.txt and files/ (placeholder pictures). */
    public static final Path DIR = Paths.get(System.getProperty("beautycat.server.dir", "stubs/server"));

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        store = Store.load(DIR.resolve("seed.json"));
        for (Area area : AREAS) {
            area.register(this);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on the port (0 = a free one); {@link #port()} tells which. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Port: the first argument, else the property "beautycat.port", else 8080. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("beautycat.port", 8080));
        System.out.println("Backend listening on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves a V2 path as BlogService names it ("app/login/loginByPhone"). */
    public void v2(String path, Handler handler) {
        routes.put(normalize("/" + path), handler);
    }

    /** Serves a V1 path: an R.string name ("login") or a literal path ("/app/api/saleinfo/loginsaleinfo"). */
    public void v1(String name, Handler handler) {
        routes.put(normalize(name.startsWith("/") ? name : "/app/api/" + name), handler);
    }

    /** Serves an HTML page at the literal path. */
    public void page(String path, Page page) {
        pages.put(normalize(path), page);
    }

    private static String normalize(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getPath());
            if (path.startsWith(Store.FILES)) {
                byte[] file = file(path.substring(Store.FILES.length()));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, contentType(path));
                return;
            }
            Page page = pages.get(path);
            if (page != null) {
                Req req = new Req(this, ex);
                String html;
                synchronized (store) {
                    html = page.html(req);
                }
                send(ex, 200, html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                System.out.println("[backend] no endpoint " + path);
                send(ex, 404, "{\"code\":404,\"desc\":\"no such endpoint\",\"message\":\"no such endpoint\"}"
                        .getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
                return;
            }
            Req req = new Req(this, ex);
            JsonObject reply;
            synchronized (store) {
                try {
                    reply = handler.handle(req);
                } catch (Api.Fail fail) {
                    reply = fail.reply;
                }
            }
            System.out.println("[backend] " + path + " " + req.params.keySet() + " -> "
                    + (reply.has("status") ? reply.get("status") + " " : "") + reply.get("code"));
            byte[] body = new Gson().toJson(absolute(reply, req.base)).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, body, "application/json;charset=UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** An uploaded file, else a placeholder file from stubs/server/files. */
    private byte[] file(String name) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.files.get(name);
        }
        Path onDisk = DIR.resolve("files").resolve(name).normalize();
        if (data == null && !name.contains("..") && Files.isRegularFile(onDisk)) {
            data = Files.readAllBytes(onDisk);
        }
        return data;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /** Stored picture paths ("/files/x.png") become URLs on the address the client used. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue(), base));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(absolute(item, base));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(Store.FILES)) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
