package server;

import static server.Api.v2;
import static server.Api.v2User;
import static server.Api.v2err;
import static server.Rows.must;
import static server.Rows.num;
import static server.Rows.obj;
import static server.Rows.str;
import static server.Rows.uid;
import static server.Rows.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V2 hospital (medical beauty): hospitals, a hospital's project categories and projects, a
 * project's detail with its extra prices, the days of a month already fully booked, make an order,
 * its WeChat pay parameters (the order stays unpaid), the pay-back check (paid only once WeChat reported it), and the
 * caller's hospital orders.
 * <p>
 * Tables: hospitals (dailyLimit = orders per day), hospitalMenus, hospitalServers (additional:
 * [{additionalname, additionalprice}]), hospitalOrders (maketime ms of the day, paystatus 0 unpaid /
 * 1 paid, code).
 */
public class V2Hospital implements BackendServer.Area {

    @Override
    public void register(BackendServer s) {
        s.v2("app/hospital/selectHospitalList", r -> {
            List<JsonObject> hospitals = where(r.store, "hospitals", h -> true);
            hospitals.replaceAll(h -> obj("id", h.get("id"), "cover", h.get("cover"), "name", h.get("name")));
            return v2(null, Rows.page(hospitals, r.num("pageNum", 1), r.num("pageSize", Rows.PAGE)));
        });
        s.v2("app/hospital/selectHospital", r -> {
            JsonObject h = must(r.store, "hospitals", r.str("appHospitalid"), "医院");
            return v2(null, obj("id", h.get("id"), "name", h.get("name"), "anotherName", h.get("anotherName"), "cover", h.get("cover"),
                    "synopsis", h.get("synopsis"), "images", String.join(",", Rows.csv(str(h, "images")).stream()
                            .map(url -> url.startsWith(Store.FILES) ? r.base + url : url).toArray(String[]::new))));
        });
        s.v2("app/hospital/selectZhuHospitalMenuList", r -> {
            JsonArray menus = new JsonArray();
            where(r.store, "hospitalMenus", "hospitalid", hospital(r).get("id"))
                    .forEach(m -> menus.add(obj("id", m.get("id"), "name", m.get("name"))));
            return v2(null, menus);
        });
        s.v2("app/hospital/selectHospitalServerList", r -> {
            JsonArray projects = new JsonArray();
            for (JsonObject p : where(r.store, "hospitalServers", p -> Rows.eq(p, "hospitalid", hospital(r).get("id"))
                    && Rows.eq(p, "menuid", r.str("appHospitalMenuid")))) {
                projects.add(obj("id", p.get("id"), "coverThumbnail", p.get("coverThumbnail"), "name", p.get("name"),
                        "baseprice", p.get("baseprice"), "browsenum", p.get("browsenum")));
            }
            return v2(null, projects);
        });
        s.v2("app/hospital/selectHospitalServer", r -> {
            JsonObject p = must(r.store, "hospitalServers", r.str("appHospitalServerid"), "项目");
            p.addProperty("browsenum", num(p, "browsenum") + 1);
            return v2(null, obj("id", p.get("id"), "hospitalid", p.get("hospitalid"), "coverThumbnail", p.get("coverThumbnail"),
                    "name", p.get("name"), "baseprice", p.get("baseprice"), "matter", p.get("matter"),
                    "additionalprice", V2Home.list(p, "additional").toString()));
        });
        s.v2("app/hospital/selectMakeTimeNum", r -> {
            JsonObject h = must(r.store, "hospitals", r.str("hospitalId"), "医院");
            YearMonth month = Rows.parse(() -> YearMonth.of(r.num("year", 0), r.num("month", 0)), "日期有误");
            JsonArray full = new JsonArray();
            for (int day = 1; day <= month.lengthOfMonth(); day++) {
                if (isFull(r.store, h, month.atDay(day))) {
                    full.add(day);
                }
            }
            return v2(null, full);
        });
        s.v2("app/hospital/addHospitalOrder", r -> {
            JsonObject user = v2User(r);
            JsonObject h = must(r.store, "hospitals", r.str("hospitalid"), "医院");
            JsonObject p = must(r.store, "hospitalServers", r.str("serverid"), "项目");
            LocalDate day = Rows.parse(() -> LocalDate.parse(r.str("maketime"), DateTimeFormatter.ofPattern("yyyy-M-d")), "请选择预约日期");
            if (!Rows.eq(p, "hospitalid", h.get("id")) || day.isBefore(LocalDate.now()) || isFull(r.store, h, day)) {
                throw v2err(1, "该日期不可预约，请选择其他日期");
            }
            if (!String.valueOf(r.str("mobile")).matches("1\\d{10}") || !prices(p).contains(Rows.dbl(r.str("price"), -1))) {
                throw v2err(1, "请填写正确的手机号和金额");
            }
            long now = System.currentTimeMillis();
            JsonObject order = r.store.insert("hospitalOrders", obj("userid", uid(user), "hospitalid", h.get("id"),
                    "serverid", p.get("id"), "mobile", r.str("mobile"), "nickname", r.str("nickname"),
                    "servername", r.str("servername") == null ? p.get("name") : r.str("servername"), "price", r.str("price"),
                    "maketime", Rows.ms(day), "paystatus", 0, "createtime", now));
            order.addProperty("code", String.format("YM%tY%<tm%<td%04d", now, order.get("id").getAsInt()));
            Rows.message(r.store, uid(user), 1, "医美预约 " + order.get("code").getAsString() + " 已提交，请尽快支付");
            return v2("预约成功", order.get("id"));
        });
        s.v2("app/hospital/initiateWechatPayRequest", r -> {
            JsonObject order = order(r);
            if (num(order, "paystatus") != 0) {
                throw v2err(1, "订单已支付");
            }
            return v2(null, V2Orders.wxParams(order.get("code").getAsString()));
        });
        s.v2("app/hospital/verificationOrdersStatus", r -> {
            if (num(order(r), "paystatus") == 0) {
                throw v2err(1, "订单未支付");
            }
            return v2("支付成功", null);
        });
        s.v2("app/hospital/selectHospitalOrderDtoList", r -> {
            List<JsonObject> orders = Rows.newestFirst(where(r.store, "hospitalOrders", "userid", uid(v2User(r))));
            orders.replaceAll(o -> view(r.store, o));
            return v2(null, Rows.page(orders, r.num("pageNum", 1), r.num("pageSize", Rows.PAGE)));
        });
        s.v2("app/hospital/selectHospitalOrderDto", r -> v2(null, view(r.store, order(r))));
    }

    private static JsonObject hospital(Req r) {
        return must(r.store, "hospitals", r.str("appHospitalId"), "医院");
    }

    /**
     * What WeChat's notice of a paid hospital order does. WeChat doesn't reach this server: only test code,
     * playing it, calls this.
     */
    public static void paid(Store store, JsonObject order) {
        order.addProperty("paystatus", 1);
        Rows.message(store, num(order, "userid"), 1, "医美预约 " + order.get("code").getAsString() + " 已支付成功");
    }

    /** What the project costs: its base price, alone or with one of its extras. */
    private static List<Double> prices(JsonObject project) {
        List<Double> prices = new java.util.ArrayList<>(List.of((double) num(project, "baseprice")));
        V2Home.list(project, "additional").forEach(a -> prices.add(prices.get(0) + Rows.dbl(str(a.getAsJsonObject(), "additionalprice"), 0)));
        return prices;
    }

    /** True when the hospital's orders for the day reach its daily limit. */
    private static boolean isFull(Store store, JsonObject hospital, LocalDate day) {
        return where(store, "hospitalOrders", o -> Rows.eq(o, "hospitalid", hospital.get("id"))
                && Rows.day(o.get("maketime").getAsLong()).equals(day)).size() >= num(hospital, "dailyLimit");
    }

    /** The caller's hospital order named by "hospitalOrderId". */
    private static JsonObject order(Req r) {
        return Rows.own(r, "hospitalOrders", r.str("hospitalOrderId"), "订单");
    }

    private static JsonObject view(Store store, JsonObject order) {
        JsonObject user = store.byId("users", num(order, "userid"));
        return obj("id", order.get("id"), "paystatus", order.get("paystatus"), "userimage", user.get("imgurl"),
                "username", user.get("nickname"), "nickname", order.get("nickname"), "mobile", order.get("mobile"),
                "servername", order.get("servername"), "hospitalname", store.byId("hospitals", num(order, "hospitalid")).get("name"),
                "maketime", order.get("maketime"), "price", order.get("price"), "code", order.get("code"));
    }
}
