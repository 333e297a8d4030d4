package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * The two reply envelopes and the token checks. V1 (xUtils): {code, desc, data}, success when code
 * is 0, token in the form field "token". V2 (Retrofit): {status, code, message, data}, success when
 * status is "success", token in the query param "token", code 10018 = forced logout.
 */
public final class Api {

    /** An error reply, thrown from a handler and sent as is. */
    public static class Fail extends RuntimeException {
        final JsonObject reply;

        Fail(JsonObject reply) {
            super(reply.toString(), null, false, false);
            this.reply = reply;
        }
    }

    private Api() {
    }

    public static JsonElement tree(Object data) {
        return data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data);
    }

    /** V1 success; add top-level extras such as "token" to the result. */
    public static JsonObject v1(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("desc", "成功");
        reply.add("data", tree(data));
        return reply;
    }

    public static Fail v1err(int code, String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("desc", desc);
        return new Fail(reply);
    }

    /** V2 success (code 200); message carries the token or a URL where the app reads it so. */
    public static JsonObject v2(String message, Object data) {
        return v2(200, message, data);
    }

    public static JsonObject v2(int code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", tree(data));
        return reply;
    }

    public static Fail v2err(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "error");
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return new Fail(reply);
    }

    /** The caller's user by the request's "token", or null when it has no valid one (pages open to visitors). */
    public static JsonObject viewer(Req req) {
        return req.store.userByToken(req.str("token"));
    }

    /** The V1 caller's user, from the form field "token"; else code -401 (not logged in). */
    public static JsonObject v1User(Req req) {
        JsonObject user = viewer(req);
        if (user == null) {
            throw v1err(-401, "未登录");
        }
        return user;
    }

    /** The V2 caller's user, from the query param "token"; else code 10018 (forced logout). */
    public static JsonObject v2User(Req req) {
        JsonObject user = viewer(req);
        if (user == null) {
            throw v2err(10018, "登录已失效，请重新登录");
        }
        return user;
    }
}
