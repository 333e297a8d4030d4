package server;

import static server.Api.v2err;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * Shared helpers of the V2 areas: row queries, paging, reply objects, distances, the caller.
 */
final class Rows {

    static final int PAGE = 10;

    private Rows() {
    }

    /** An object of name/value pairs; values go through Gson (null stays JSON null). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], pairs[i + 1] == null ? JsonNull.INSTANCE : Api.tree(pairs[i + 1]));
        }
        return o;
    }

    /** The rows of the table that match the test, in table order. */
    static List<JsonObject> where(Store store, String table, Predicate<JsonObject> test) {
        return V1.rows(store, table, test);
    }

    /** The rows whose field equals the value (compared as text). */
    static List<JsonObject> where(Store store, String table, String field, Object value) {
        return where(store, table, row -> eq(row, field, value));
    }

    static boolean eq(JsonObject row, String field, Object value) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value));
    }

    /** The first row matching all field/value pairs, else null. */
    static JsonObject first(Store store, String table, Object... pairs) {
        for (JsonObject row : where(store, table, r -> matches(r, pairs))) {
            return row;
        }
        return null;
    }

    private static boolean matches(JsonObject row, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (!eq(row, (String) pairs[i], pairs[i + 1])) {
                return false;
            }
        }
        return true;
    }

    /** The row with the id, else a failure naming what is missing. */
    static JsonObject must(Store store, String table, Object id, String what) {
        JsonObject row = store.find(table, "id", id == null ? null : String.valueOf(id));
        if (row == null) {
            throw v2err(1, what + "不存在");
        }
        return row;
    }

    /** The caller's row of the table with the id; another user's row counts as missing. */
    static JsonObject own(Req r, String table, String id, String what) {
        JsonObject row = must(r.store, table, id, what);
        if (num(row, "userid") != uid(Api.v2User(r))) {
            throw v2err(1, what + "不存在");
        }
        return row;
    }

    /** Adds the row when on and it is absent, removes it when off; true when something changed. */
    static boolean toggle(Store store, String table, boolean on, Object... pairs) {
        JsonObject row = first(store, table, pairs);
        if (on && row == null) {
            JsonObject added = obj(pairs);
            added.addProperty("createtime", System.currentTimeMillis());
            store.insert(table, added);
            return true;
        }
        if (!on && row != null) {
            store.table(table).remove(row);
            return true;
        }
        return false;
    }

    static int count(Store store, String table, Object... pairs) {
        return where(store, table, r -> matches(r, pairs)).size();
    }

    /** Page pageNum (from 1) of the items, size per page. */
    static JsonArray page(List<? extends JsonElement> items, int pageNum, int size) {
        JsonArray page = new JsonArray();
        int from = Math.max(pageNum, 1) * size - size;
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createtime").getAsLong()).reversed());
        return rows;
    }

    static String str(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? null : row.get(field).getAsString();
    }

    static int num(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? 0 : row.get(field).getAsInt();
    }

    static double dbl(String text, double def) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The parser's value; a value it can't read fails with the message. */
    static <T> T parse(java.util.function.Supplier<T> parser, String message) {
        try {
            return parser.get();
        } catch (RuntimeException e) {
            throw v2err(1, message);
        }
    }

    /** 1 when the caller is signed in and has a row in the table matching the field/value pairs, else 0. */
    static int viewerHas(Req r, String table, Object... pairs) {
        JsonObject user = Api.viewer(r);
        if (user == null) {
            return 0;
        }
        Object[] all = new Object[pairs.length + 2];
        all[0] = "userid";
        all[1] = uid(user);
        System.arraycopy(pairs, 0, all, 2, pairs.length);
        return first(r.store, table, all) != null ? 1 : 0;
    }

    static int uid(JsonObject user) {
        return user == null ? 0 : user.get("id").getAsInt();
    }

    /** Metres from the request's "latitude"/"longitude" (else the app's default position) to the shop. */
    static double distanceTo(Req r, JsonObject shop) {
        return shop == null ? 0 : Math.round(V1.km(r, shop) * 1000);
    }

    /** "a,b," or "a,b" into its non-empty parts. */
    static List<String> csv(String text) {
        List<String> parts = new ArrayList<>();
        if (text != null) {
            for (String part : text.split(",")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    /** Leaves a message for the user in the news list (type 1 order, 2 system). */
    static void message(Store store, int userid, int type, String content) {
        store.insert("news", obj("userid", userid, "type", type, "content", content, "sendtime", System.currentTimeMillis()));
    }

    /** The time as "yyyy-MM-dd HH:mm" (the replies that carry times as text). */
    static String time(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ms));
    }

    static java.time.LocalDate day(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    static long ms(java.time.LocalDate day) {
        return day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Full text search helper: true when the text is empty or any of the fields contains it. */
    static boolean mentions(String text, JsonObject row, String... fields) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        for (String field : fields) {
            String value = str(row, field);
            if (value != null && value.contains(text.trim())) {
                return true;
            }
        }
        return false;
    }
}
