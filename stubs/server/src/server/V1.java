package server;

import static server.Api.v1err;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * Shared pieces of the V1 (bill/*) areas: row lookups, paging, distances and the shapes the
 * app's beans read (BarberInfo, ShopInfo, WorkInfo, orders, coupons).
 * <p>
 * V1 order statuses: 0 to pay, 1 to serve, 2 to review, 3 / 5 / 11 cancelled, 4 / 10 after-sale,
 * 6 done. An order row: id, code (order no), userid, artificerid, shopid, sid (barberServices id),
 * servicecontent, ordertype (0 home visit, 1 in store), servicedate / addorderdate
 * ("yyyy-MM-dd HH:mm:ss"), price, actualpay, couponid, addrid, status, scavengingstate (1 = QR
 * order), remark, cancelreason, platreply, processresult.
 */
final class V1 {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Where the app stands when it sent no location (the app's own default). */
    static final double DEFAULT_LAT = 39.91737;
    static final double DEFAULT_LON = 116.404269;

    private V1() {
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The field as text; "" when absent. */
    static String text(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double number(JsonObject row, String field) {
        String t = text(row, field);
        return t.isEmpty() ? 0 : Double.parseDouble(t);
    }

    /** A request value that is absent, empty or the text "null" counts as not given. */
    static String given(Req r, String name) {
        String v = r.str(name);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    /** The form field "info": a JSON object, also in the app's single-quoted form ({orderid:'1'}). */
    static JsonObject info(Req r) {
        try {
            return JsonParser.parseString(String.valueOf(r.str("info"))).getAsJsonObject();
        } catch (RuntimeException e) {
            throw v1err(-1, "参数错误");
        }
    }

    static List<JsonObject> rows(Store store, String table, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The rows whose field equals value (as text). */
    static List<JsonObject> where(Store store, String table, String field, Object value) {
        return rows(store, table, row -> text(row, field).equals(String.valueOf(value)));
    }

    /** The row of the table with the request's id field; else an error with the text. */
    static JsonObject need(Req r, String table, String idField, String missing) {
        JsonObject row = r.store.find(table, "id", r.str(idField));
        if (row == null) {
            throw v1err(-1, missing);
        }
        return row;
    }

    /** The user's own row (field "userid"), by the request's id field. */
    static JsonObject mine(Req r, JsonObject user, String table, String idField, String missing) {
        return owned(r.store.find(table, "id", r.str(idField)), user, missing);
    }

    /** The row when it is the user's (field "userid"); a missing or another user's row fails with the text. */
    static JsonObject owned(JsonObject row, JsonObject user, String missing) {
        if (row == null || !text(row, "userid").equals(text(user, "id"))) {
            throw v1err(-1, missing);
        }
        return row;
    }

    /** One page of the list, each row in the given shape: "index" counts from 1, "size" defaults to 10. */
    static JsonArray page(Req r, List<JsonObject> list, Function<JsonObject, JsonElement> shape) {
        JsonArray out = new JsonArray();
        for (JsonElement row : Rows.page(list, r.num("index", 1), Math.max(1, r.num("size", 10)))) {
            out.add(shape.apply(row.getAsJsonObject()));
        }
        return out;
    }

    static JsonArray page(Req r, List<JsonObject> list) {
        return page(r, list, row -> row);
    }

    /** Kilometres between the request's position (else the default one) and the row's. */
    static double km(Req r, JsonObject row) {
        double lat1 = Math.toRadians(r.num("latitude", 0) == 0 ? DEFAULT_LAT : Double.parseDouble(r.str("latitude")));
        double lon1 = Math.toRadians(r.num("longitude", 0) == 0 ? DEFAULT_LON : Double.parseDouble(r.str("longitude")));
        double lat2 = Math.toRadians(number(row, "latitude"));
        double lon2 = Math.toRadians(number(row, "longitude"));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Keeps the rows within the request's "distance" (metres, as the app's filters send it; none = any), nearest first. */
    static List<JsonObject> near(Req r, List<JsonObject> list, Function<JsonObject, JsonObject> place) {
        String distance = given(r, "distance");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : list) {
            if (distance == null || km(r, place.apply(row)) * 1000 <= Double.parseDouble(distance)) {
                out.add(row);
            }
        }
        out.sort(Comparator.comparingDouble(row -> km(r, place.apply(row))));
        return out;
    }

    static JsonObject shopOf(Store store, JsonObject barber) {
        return store.find("shops", "id", text(barber, "shopid"));
    }

    /** Copies the row's fields into o as text: "name" keeps the name, "to=from" renames. */
    static JsonObject fields(JsonObject o, JsonObject row, String... names) {
        for (String name : names) {
            String[] to = name.split("=");
            o.addProperty(to[0], text(row, to[to.length - 1]));
        }
        return o;
    }

    /** BarberInfo / BarberSingleInfo: id, name (also nickname), honor, imgurl, shopid. */
    static JsonObject barber(JsonObject b) {
        return fields(new JsonObject(), b, "id", "name", "nickname=name", "honor", "imgurl", "shopid");
    }

    /** ShopInfo: shopid, shopname, juli (metres from the caller), address parts, phone. */
    static JsonObject shop(Req r, JsonObject s) {
        JsonObject o = fields(new JsonObject(), s, "shopid=id", "shopname=name", "imgurl", "provincename", "cityname",
                "areaname", "street", "housenum", "phone", "latitude", "longitude");
        o.addProperty("juli", String.valueOf(Math.round(km(r, s) * 1000)));
        return o;
    }

    static String address(JsonObject shop) {
        return region(shop) + text(shop, "street") + text(shop, "housenum");
    }

    /** Province, city and area of a shop or address; the city is left out where it repeats the province. */
    static String region(JsonObject row) {
        String city = text(row, "cityname");
        return text(row, "provincename") + (city.equals(text(row, "provincename")) ? "" : city) + text(row, "areaname");
    }

    /** WorkInfo / WorkDetailBean: the work with its barber's name, picture and honor. */
    static JsonObject work(Store store, JsonObject w) {
        JsonObject o = fields(new JsonObject(), w, "id", "imgurl", "title", "browse", "praise", "content",
                "createtimetr=createtime");
        return fields(o, store.find("barbers", "id", text(w, "barberid")), "headimg=imgurl", "nickname=name",
                "hounr=honor", "userid=id");
    }

    /** A coupon of a user (userCoupons row) with its definition: id is the user coupon's id. */
    static JsonObject coupon(Store store, JsonObject owned) {
        JsonObject o = store.find("coupons", "id", text(owned, "couponid")).deepCopy();
        o.add("id", owned.get("id"));
        return o;
    }

    static List<JsonObject> unusedCoupons(Store store, JsonObject user) {
        return rows(store, "userCoupons", c -> text(c, "userid").equals(text(user, "id")) && number(c, "used") == 0);
    }

    /**
     * The price to pay with the user's coupon (userCoupons id; none = full price), the rule the
     * app shows: ctype 0 takes facevalue off (type 3: pays facevalue tenths) once fullmin is met,
     * other ctypes make a service named in rangeids cost 1. The coupon is used up.
     */
    static double payable(Store store, JsonObject user, String couponid, double price, int serviceid) {
        if (couponid == null) {
            return price;
        }
        JsonObject owned = store.find("userCoupons", "id", couponid);
        if (owned == null || !text(owned, "userid").equals(text(user, "id")) || number(owned, "used") != 0) {
            throw v1err(-1, "优惠券不可用");
        }
        JsonObject c = coupon(store, owned);
        double pay = price;
        if (number(c, "ctype") == 0) {
            if (price < number(c, "fullmin")) {
                throw v1err(-1, "需满" + text(c, "fullmin") + "可用");
            }
            pay = number(c, "type") == 3 ? price * number(c, "facevalue") / 10 : price - number(c, "facevalue");
        } else {
            for (JsonElement e : JsonParser.parseString(text(c, "rangeids")).getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsInt() == serviceid) {
                    pay = 1;
                }
            }
        }
        owned.addProperty("used", 1);
        return Math.max(0, Math.round(pay * 100) / 100.0);
    }

    /**
     * Makes an order of the user for a barber's service (barberServices row) at the shop, priced
     * with the coupon; returns it. The order waits for payment (status 0).
     */
    static JsonObject order(Req r, JsonObject user, JsonObject service, String shopid, int ordertype, String servicedate) {
        double price = number(service, "price");
        JsonObject order = new JsonObject();
        order.addProperty("code", "BC" + System.currentTimeMillis() + r.store.table("orders").size());
        order.add("userid", user.get("id"));
        order.addProperty("artificerid", text(service, "barberid"));
        order.addProperty("shopid", shopid == null ? "" : shopid);
        order.add("sid", service.get("id"));
        order.addProperty("servicecontent", serviceName(r.store, service));
        order.addProperty("ordertype", ordertype);
        order.addProperty("servicedate", servicedate);
        order.addProperty("addorderdate", now());
        order.addProperty("price", price);
        String couponid = given(r, "couponid");
        order.addProperty("couponid", couponid == null ? "0" : couponid);
        order.addProperty("actualpay", payable(r.store, user, couponid, price, (int) number(service, "serviceid")));
        order.addProperty("status", 0);
        order.addProperty("scavengingstate", 0);
        for (String f : new String[]{"addrid", "remark", "cancelreason", "platreply", "processresult"}) {
            order.addProperty(f, "");
        }
        return r.store.insert("orders", order);
    }

    static String serviceName(Store store, JsonObject barberService) {
        return text(store.find("services", "id", text(barberService, "serviceid")), "name");
    }

    /** The user's order by its order no (field "code"), else -1. */
    static JsonObject orderByCode(Req r, JsonObject user) {
        return owned(r.store.find("orders", "code", r.str("code")), user, "订单不存在");
    }
}
