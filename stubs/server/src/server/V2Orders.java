package server;

import static server.Api.v2;
import static server.Api.v2User;
import static server.Api.v2err;
import static server.Rows.first;
import static server.Rows.must;
import static server.Rows.num;
import static server.Rows.obj;
import static server.Rows.str;
import static server.Rows.uid;
import static server.Rows.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V2 barber orders: the day's time slots, make an order, pay (WeChat / Alipay / UnionPay answer with
 * the pay parameters and leave the order unpaid until the payment provider reports it), the pay-back
 * check, the order list / detail, cancel, refund request, confirm the service and rate it.
 * <p>
 * An order row ("bookings"): userid, barberid, shopid, workid, serverid / servername (csv), remark,
 * yldate "yyyy-MM-dd", yltime "HH:mm", price, status (0 await pay, 1 await service, 2 await review,
 * 3 cancelled, 4 refunding, 5 refunded, 6 done, 7 abnormal refund, 8 await confirm), cancelreason,
 * createtime. An unpaid order is cancelled after {@link #PAY_WINDOW} ms.
 */
public class V2Orders implements BackendServer.Area {

    static final long PAY_WINDOW = 15 * 60 * 1000;
    /** The day's time slots: every {@link #SLOT} minutes from OPEN to LAST. */
    static final LocalTime OPEN = LocalTime.of(10, 0);
    static final LocalTime LAST = LocalTime.of(21, 0);
    static final int SLOT = 30;
    /** Statuses of paid orders (counted as served) and of orders that hold their time slot. */
    static final Set<Integer> PAID = Set.of(1, 2, 6, 8);
    static final Set<Integer> BOOKED = Set.of(0, 1, 2, 6, 8);
    /** Statuses under the order list's tab 2 (after-sale). */
    private static final Set<Integer> AFTER_SALE = Set.of(4, 5, 7);
    /** Share of an invitee's served order paid to the inviter. */
    static final BigDecimal COMMISSION = new BigDecimal("0.10");
    /** The merchant key the pay parameters are signed with. */
    private static final String PAY_KEY = "beautycat-pay-key";

    @Override
    public void register(BackendServer s) {
        s.v2("app/orders/appDateTimeDto", r -> {
            JsonObject barber = must(r.store, "barbers", r.str("barberid"), "发型师");
            LocalDate day = Rows.parse(() -> LocalDate.parse(r.str("yldate")), "请选择预约日期");
            JsonArray slots = new JsonArray();
            for (LocalTime t = OPEN; !t.isAfter(LAST); t = t.plusMinutes(SLOT)) {
                slots.add(obj("ylTime", t.toString(), "status", slot(r.store, barber, day, t.toString())));
            }
            return v2(null, slots);
        });
        s.v2("app/orders/addappOrders", r -> {
            JsonObject user = v2User(r);
            JsonObject barber = must(r.store, "barbers", r.str("barberid"), "发型师");
            String day = Rows.parse(() -> LocalDate.parse(r.str("yldate")), "请选择预约日期").toString();
            String time = Rows.parse(() -> LocalTime.parse(r.str("yltime")), "请选择预约时间").toString();
            double price = Rows.dbl(r.str("price"), 0);
            if (Rows.csv(r.str("serverid")).isEmpty() || price <= 0) {
                throw v2err(1, "请选择服务项目");
            }
            if (slot(r.store, barber, LocalDate.parse(day), time) != 0) {
                throw v2err(1, "该时间已被预约，请选择其他时间");
            }
            JsonObject order = r.store.insert("bookings", obj("userid", uid(user), "barberid", barber.get("id"),
                    "shopid", barber.get("shopid"), "workid", r.num("workid", -1), "serverid", r.str("serverid"),
                    "servername", r.str("servername"), "remark", r.str("remark") == null ? "" : r.str("remark"),
                    "yldate", day, "yltime", time, "price", price, "status", 0, "cancelreason", 0,
                    "createtime", System.currentTimeMillis()));
            Rows.message(r.store, uid(user), 1, "订单 " + code(order) + " 已提交，请在15分钟内完成支付");
            return v2("下单成功", obj("id", order.get("id"), "price", price, "addorderdate", order.get("createtime"), "code", code(order),
                    "status", 0, "remark", order.get("remark"), "shopid", order.get("shopid")));
        });
        s.v2("app/wxpay/initiateWxPayRequest", r -> v2(null, wxParams(code(unpaid(r)))));
        s.v2("app/alipay/getAliPayOrderInfo", r -> {
            JsonObject order = unpaid(r);
            TreeMap<String, String> p = new TreeMap<>();
            p.put("app_id", "2016000000000000");
            p.put("method", "alipay.trade.app.pay");
            p.put("charset", "utf-8");
            p.put("timestamp", Rows.time(System.currentTimeMillis()));
            p.put("biz_content", obj("out_trade_no", code(order), "total_amount", amount(order), "subject", order.get("servername")).toString());
            return v2(null, query(p) + "&sign=" + sign(p, PAY_KEY));
        });
        s.v2("api/pingpay/pingBankPay", r -> {
            JsonObject order = unpaid(r);
            // A Ping++ charge for the order: it is paid once Ping++ reports the payment; until then
            // the order stays unpaid.
            JsonObject charge = obj("id", "ch_" + UUID.randomUUID().toString().replace("-", ""), "object", "charge",
                    "order_no", code(order), "amount", new BigDecimal(amount(order)).movePointRight(2).intValue(),
                    "currency", "cny", "channel", "upacp", "paid", false);
            return v2(null, charge.toString());
        });
        s.v2("app/ordersStatus/verificationOrdersStatus", r -> {
            JsonObject order = own(r, "orderId");
            if (!PAID.contains(num(order, "status"))) {
                throw v2err(1, "订单未支付");
            }
            return v2("支付成功", null);
        });
        s.v2("app/orders/appMyAllOrders", r -> {
            int user = uid(v2User(r));
            expire(r.store);
            int tab = r.num("ordersStatus", 0);
            List<JsonObject> orders = Rows.newestFirst(where(r.store, "bookings", o -> Rows.eq(o, "userid", user)
                    && (tab == 0 || AFTER_SALE.contains(num(o, "status")))));
            if (tab == 1) {
                // The latest-order card: the newest order, whatever its status.
                List<JsonObject> all = Rows.newestFirst(where(r.store, "bookings", o -> Rows.eq(o, "userid", user)));
                return v2(null, all.isEmpty() ? new JsonObject() : view(r.store, all.get(0)));
            }
            orders.replaceAll(o -> view(r.store, o));
            return v2(null, Rows.page(orders, r.num("pageNum", 1), Rows.PAGE));
        });
        s.v2("app/orders/appMyOrdersDetails", r -> v2(null, view(r.store, own(r, "orderId"))));
        s.v2("app/orders/cancelappOrders", r -> {
            JsonObject order = step(r, Set.of(0), 3, "订单已取消");
            order.addProperty("cancelreason", 1);
            return v2("取消成功", null);
        });
        s.v2("app/orders/chargebackAppOrders", r -> {
            JsonObject order = step(r, Set.of(1), 4, "退款申请已提交，请等待审核");
            // The screens show a refunding order's reason as its cancel reason (1 user, 2 stylist, 3 both).
            order.addProperty("cancelreason", r.num("chargebackreason", 0));
            order.addProperty("refundremark", r.str("remark"));
            return v2("申请成功", null);
        });
        s.v2("app/orders/appBarberConfirmService", r -> {
            JsonObject order = step(r, Set.of(1, 8), 2, "服务已完成，欢迎评价");
            JsonObject invite = first(r.store, "invites", "inviteeid", order.get("userid"));
            if (invite != null) {
                BigDecimal money = new BigDecimal(amount(order)).multiply(COMMISSION).setScale(2, RoundingMode.HALF_UP);
                r.store.insert("wallet", obj("userid", invite.get("userid"), "type", 1, "financeName", "邀请收益",
                        "money", money, "paytype", 0, "inviteeid", order.get("userid"), "orderid", order.get("id"),
                        "status", 1, "createtime", System.currentTimeMillis()));
            }
            return v2("确认成功", null);
        });
        s.v2("app/orders/appMyOrdersComment", r -> {
            JsonObject order = step(r, Set.of(2), 6, "评价成功，感谢您的反馈");
            JsonObject rating = obj("orderid", order.get("id"), "userid", order.get("userid"), "barberid", order.get("barberid"),
                    "shopid", order.get("shopid"), "anonymous", r.num("anonymous", 0), "createtime", System.currentTimeMillis());
            for (String score : new String[]{"attitude", "technology", "environment", "facilities"}) {
                // Kept as a whole percentage: the app sends stars / 5 * 100 as a float (3 stars: 60.000004).
                rating.addProperty(score, Math.round(Math.max(0, Math.min(100, Rows.dbl(r.str(score), 0)))));
            }
            rating.addProperty("jscontent", r.str("jscontent"));
            rating.addProperty("dpcontent", r.str("dpcontent"));
            r.store.insert("ratings", rating);
            return v2("评价成功", null);
        });
    }

    /**
     * A time slot of the barber: 0 free, 1 held by an order, 4 already past or no slot. A slot is free again
     * when its order is cancelled or refunded.
     */
    static int slot(Store store, JsonObject barber, LocalDate day, String time) {
        LocalTime t = LocalTime.parse(time);
        if (t.isBefore(OPEN) || t.isAfter(LAST) || t.getMinute() % SLOT != 0 || !LocalDateTime.of(day, t).isAfter(LocalDateTime.now())) {
            return 4;
        }
        expire(store);
        return where(store, "bookings", o -> Rows.eq(o, "barberid", barber.get("id")) && Rows.eq(o, "yldate", day)
                && Rows.eq(o, "yltime", time) && BOOKED.contains(num(o, "status"))).isEmpty() ? 0 : 1;
    }

    /** Cancels the unpaid orders whose pay window has run out. */
    static void expire(Store store) {
        long now = System.currentTimeMillis();
        for (JsonObject order : where(store, "bookings", o -> num(o, "status") == 0
                && o.get("createtime").getAsLong() + PAY_WINDOW < now)) {
            order.addProperty("status", 3);
            order.addProperty("cancelreason", 1);
        }
    }

    /** The caller's order named by the param; another user's order counts as missing. */
    private static JsonObject own(Req r, String param) {
        JsonObject order = Rows.own(r, "bookings", r.str(param), "订单");
        expire(r.store);
        return order;
    }

    private static JsonObject unpaid(Req r) {
        JsonObject order = own(r, "orderId");
        if (num(order, "status") != 0) {
            throw v2err(1, num(order, "status") == 3 ? "订单已超时或已取消" : "订单已支付");
        }
        return order;
    }

    /** Moves the caller's order ("ordersid" / "orderid") from one of the statuses to the next one. */
    private static JsonObject step(Req r, Set<Integer> from, int to, String message) {
        JsonObject order = own(r, r.str("ordersid") != null ? "ordersid" : "orderid");
        if (!from.contains(num(order, "status"))) {
            throw v2err(1, "订单状态已变更，请刷新");
        }
        order.addProperty("status", to);
        Rows.message(r.store, num(order, "userid"), 1, "订单 " + code(order) + " " + message);
        return order;
    }

    /**
     * What the payment provider's notice of a paid order does. No provider reaches this server: only test
     * code, playing the provider, calls it.
     */
    public static void paid(Store store, JsonObject order) {
        order.addProperty("status", 1);
        order.addProperty("paytime", System.currentTimeMillis());
        Rows.message(store, num(order, "userid"), 1, "订单 " + code(order) + " 已支付成功，请按时到店");
    }

    static String code(JsonObject order) {
        return String.format("BC%tY%<tm%<td%04d", order.get("createtime").getAsLong(), order.get("id").getAsInt());
    }

    private static String amount(JsonObject order) {
        return new BigDecimal(order.get("price").getAsString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The order as the order list and detail read it. */
    private static JsonObject view(Store store, JsonObject order) {
        JsonObject barber = store.byId("barbers", num(order, "barberid"));
        JsonObject shop = store.byId("shops", num(order, "shopid"));
        return obj("ordersId", order.get("id"), "ordersStatus", order.get("status"), "remark", order.get("remark"),
                "ordersCancelreason", order.get("cancelreason"), "barberName", barber.get("name"),
                "barberPhone", shop.get("phone"), "peopleImage", barber.get("imgurl"), "peopleName", barber.get("name"),
                "peoplePhone", shop.get("phone"), "project", order.get("servername"),
                "ylDate", Rows.ms(LocalDate.parse(str(order, "yldate"))),
                "ylTime", order.get("yltime"), "ordersCreateTime", order.get("createtime"), "ordersServicepay", order.get("price"),
                "ordersActualpay", order.get("price"), "ordersdiscountpay", 0, "ordersCode", code(order),
                "shopName", shop.get("name"), "shopAddress", V2Home.address(shop), "shoplatitude", shop.get("latitude"),
                "shoplongitude", shop.get("longitude"), "shopcover", shop.get("imgurl"), "barberid", barber.get("id"),
                "shopid", shop.get("id"), "serverid", order.get("serverid"), "workid", order.get("workid"));
    }

    /** WeChat app-pay parameters for the trade, signed (MD5 over the sorted pairs and the merchant key). */
    static JsonObject wxParams(String trade) throws Exception {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", "wx0000000000000000");
        p.put("partnerid", "1900000109");
        p.put("prepayid", "wx" + trade + Long.toString(System.currentTimeMillis(), 36));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject data = obj("appid", p.get("appid"), "partnerid", p.get("partnerid"), "prepayid", p.get("prepayid"),
                "packages", p.get("package"), "noncestr", p.get("noncestr"), "timestamp", p.get("timestamp"));
        data.addProperty("sign", sign(p, PAY_KEY));
        return data;
    }

    private static String query(TreeMap<String, String> params) {
        StringBuilder q = new StringBuilder();
        params.forEach((k, v) -> q.append(q.length() == 0 ? "" : "&").append(k).append('=').append(v));
        return q.toString();
    }

    /** The pay signature: MD5 (upper-case hex) over the sorted pairs and the merchant key. */
    static String sign(TreeMap<String, String> params, String key) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest((query(params) + "&key=" + key).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
