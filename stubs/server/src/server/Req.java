package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * One request, read whole: URL query, form fields (url-encoded or multipart text parts) and JSON
 * body keys all answer {@link #str}; multipart file parts are in {@link #files}.
 */
public class Req {

    /** One uploaded multipart file part. */
    public static class Upload {
        public final String name;
        public final String filename;
        public final byte[] data;

        Upload(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    public final BackendServer server;
    public final Store store;
    /** "http://host:port" as the client addressed this server. */
    public final String base;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    public JsonObject body = new JsonObject();

    Req(BackendServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.store = server.store;
        this.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = contentType.toLowerCase();
        if (type.contains("json") && raw.length > 0) {
            body = new Gson().fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(raw, contentType.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", ""));
        } else if (raw.length > 0) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
        }
    }

    /** The named parameter from the query, the form or the JSON body; null when absent. */
    public String str(String name) {
        String value = params.get(name);
        if (value == null && body.has(name) && !body.get(name).isJsonNull()) {
            JsonElement e = body.get(name);
            value = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return value;
    }

    /** The named parameter as a number, or def when absent or not a number. */
    public int num(String name, int def) {
        try {
            return (int) Double.parseDouble(str(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int next = indexOf(raw, delimiter, headStart);
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename != null) {
                files.add(new Upload(name, filename, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
