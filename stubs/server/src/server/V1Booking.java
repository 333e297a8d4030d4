package server;

import static server.Api.v1;
import static server.Api.v1User;
import static server.Api.v1err;
import static server.V1.given;
import static server.V1.number;
import static server.V1.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V1 booking (bill/CommBill, BespeakBill, OrderBill.orderadd, CouponBill): the bookable days and
 * hours ("systime" in seed.json), a barber's taken slots, making an order (booked or from a
 * scanned QR code) and the user's coupons. A slot is taken by any order of the barber at that
 * time that is not cancelled.
 */
public class V1Booking implements BackendServer.Area {

    @Override
    public void register(BackendServer s) {
        s.v1("getsystime", r -> {
            JsonObject reply = v1(r.store.seed.get("systime"));
            reply.addProperty("startTime", System.currentTimeMillis());
            return reply;
        });
        s.v1("getuserbespeak", r -> {
            // WebActivity's in-store booking passes a shop's id here; an id of no barber has nothing taken.
            if (!String.valueOf(r.str("date")).matches("\\d{4}-\\d\\d-\\d\\d")) {
                throw v1err(-1, "日期有误");
            }
            LocalDate day = LocalDate.parse(r.str("date"));
            int maxdate = r.store.seed.getAsJsonObject("systime").get("maxdate").getAsInt();
            JsonObject date = new JsonObject();
            date.addProperty("status", day.isBefore(LocalDate.now()) || day.isAfter(LocalDate.now().plusDays(maxdate)) ? 1 : 0);
            JsonArray times = new JsonArray();
            for (JsonObject order : taken(r.store, String.valueOf(r.str("id")), r.str("date"))) {
                JsonObject slot = new JsonObject();
                slot.addProperty("yltime", text(order, "servicedate").substring(11, 16).replaceFirst("^0", ""));
                slot.addProperty("status", 1);
                times.add(slot);
            }
            date.add("times", times);
            return v1(date);
        });

        s.v1("orderadd", r -> {
            JsonObject user = Api.viewer(r);
            if (user == null) {
                throw v1err(-201, "未登录");
            }
            JsonObject offer = offer(r);
            java.util.regex.Matcher sdate = java.util.regex.Pattern.compile("(\\d{4}-\\d\\d-\\d\\d) (\\d{1,2}:\\d\\d)")
                    .matcher(String.valueOf(r.str("sdate")));
            if (!sdate.lookingAt()) {
                throw v1err(-1, "请选择预约时间");
            }
            String servicedate = sdate.group(1) + " " + hhmm(sdate.group(2)) + ":00";
            if (!free(r.store, text(offer, "barberid"), sdate.group(1), sdate.group(2))) {
                throw v1err(-1, "该时间已被预约");
            }
            boolean home = "0".equals(r.str("stype"));
            if (!"1".equals(text(offer, home ? "door" : "store"))) {
                throw v1err(-1, home ? "该服务不支持上门" : "该服务不支持到店");
            }
            JsonObject address = home ? V1.mine(r, user, "addresses", "addrid", "请选择服务地址") : null;
            JsonObject barber = r.store.find("barbers", "id", text(offer, "barberid"));
            JsonObject order = V1.order(r, user, offer, text(barber, "shopid"), home ? 0 : 1, servicedate);
            if (home) {
                order.add("addrid", address.get("id"));
                order.addProperty("address", V1.region(address) + text(address, "address"));
                order.addProperty("contacts", text(address, "name"));
                order.addProperty("phone", text(address, "mobile"));
            }
            return v1(text(order, "code"));
        });
        s.v1("/app/api/artificer/scanningInfo", r -> {
            JsonObject offer = offer(r);
            JsonObject barber = r.store.find("barbers", "id", text(offer, "barberid"));
            if (!text(barber, "shopid").equals(r.str("shopid"))) {
                throw v1err(-1, "该技师不在此门店");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", (int) number(barber, "id"));
            user.add("imgurl", barber.get("imgurl"));
            user.add("nickname", barber.get("name"));
            JsonObject service = new JsonObject();
            service.addProperty("id", text(offer, "id"));
            service.addProperty("serviceid", (int) number(offer, "serviceid"));
            service.addProperty("price", number(offer, "price"));
            service.addProperty("title", V1.serviceName(r.store, offer));
            JsonObject data = new JsonObject();
            data.add("user", user);
            data.add("artificerService", service);
            return code200(data);
        });
        s.v1("/app/api/order/convenientAdd", r -> {
            JsonObject user = v1User(r);
            JsonObject offer = offer(r);
            JsonObject order = V1.order(r, user, offer, r.str("shopid"), 1, V1.now());
            order.addProperty("scavengingstate", 1);
            return code200(text(order, "code"));
        });

        s.v1("getcouponlist", r -> v1(V1.page(r, V1.unusedCoupons(r.store, v1User(r)), c -> V1.coupon(r.store, c))));
        s.v1("checkcoupon", r -> v1(V1.unusedCoupons(r.store, v1User(r)).size()));
        s.v1("/app/api/saleinfo/loginsaleinfo", r -> {
            JsonArray coupons = new JsonArray();
            for (JsonObject c : V1.unusedCoupons(r.store, v1User(r))) {
                coupons.add(V1.coupon(r.store, c));
            }
            JsonObject info = new JsonObject();
            info.add("userCouponList", coupons);
            JsonArray data = new JsonArray();
            data.add(info);
            return v1(data);
        });
    }

    /** The barber's offer named by "sid" (barberServices id), checked against "jsid" (the barber). */
    private static JsonObject offer(Req r) {
        JsonObject offer = r.store.find("barberServices", "id", r.str("sid"));
        if (offer == null || (given(r, "jsid") != null && !text(offer, "barberid").equals(r.str("jsid")))) {
            throw v1err(-1, "服务不存在");
        }
        return offer;
    }

    private static JsonObject code200(Object data) {
        JsonObject reply = v1(data);
        reply.addProperty("code", 200);
        return reply;
    }

    static boolean cancelled(JsonObject order) {
        int status = (int) number(order, "status");
        return status == 3 || status == 5 || status == 11;
    }

    /** The barber's orders on the day ("yyyy-MM-dd") that hold their slot. */
    static List<JsonObject> taken(Store store, String barberid, String date) {
        V1Orders.expire(store);
        return V1.rows(store, "orders", o -> text(o, "artificerid").equals(barberid)
                && text(o, "servicedate").startsWith(date + " ") && !cancelled(o) && number(o, "scavengingstate") == 0);
    }

    /** True unless the barber has an order at the date and time ("H:mm" or "HH:mm"); open when either is not given. */
    static boolean free(Store store, String barberid, String date, String time) {
        if (date == null || time == null || date.isEmpty() || time.isEmpty()) {
            return true;
        }
        return taken(store, barberid, date).stream().noneMatch(o -> text(o, "servicedate").startsWith(date + " " + hhmm(time)));
    }

    /** "9:00" -> "09:00". */
    private static String hhmm(String time) {
        return (time.indexOf(':') == 1 ? "0" : "") + time;
    }
}
