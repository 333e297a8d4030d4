package server;

import static server.Api.v1;
import static server.Api.v1User;
import static server.Api.v1err;
import static server.V1.number;
import static server.V1.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V1 orders and payment (bill/OrderBill, PayBill, UserInfoBill.getservicecount / getoneorder,
 * R.string.finishorder): lists and details, cancel, delete, after-sale, evaluation, the barber's
 * finishing scan, paying from the member card, and the WeChat / Alipay parameters (those payments
 * are made by the SDKs, which stay unpaid here, so the order stays unpaid too). An unpaid order
 * older than {@link #PAY_MINUTES} minutes is cancelled (status 3) and frees its slot and coupon.
 */
public class V1Orders implements BackendServer.Area {

    static final int PAY_MINUTES = 15;
    /** The key handed to the app for client-side Alipay signing; made once per server run. */
    private static String alipayKey;

    @Override
    public void register(BackendServer s) {
        s.v1("getorder", r -> {
            JsonObject user = v1User(r);
            expire(r.store);
            String status = r.str("status") == null ? "" : r.str("status");
            List<JsonObject> orders = V1.rows(r.store, "orders", o -> text(o, "userid").equals(text(user, "id"))
                    && (status.isEmpty() || status.equals(text(o, "status"))
                    || "4".equals(status) && number(o, "status") == 10));
            orders.sort(Comparator.comparing((JsonObject o) -> text(o, "addorderdate")).reversed());
            return v1(V1.page(r, orders, o -> view(r.store, o)));
        });
        s.v1("getorderdetail", r -> {
            JsonObject order = V1.mine(r, v1User(r), "orders", "orderid", "订单不存在");
            expire(r.store);
            return v1(view(r.store, order));
        });
        s.v1("getoneorder", r -> {
            JsonObject user = v1User(r);
            expire(r.store);
            JsonArray out = new JsonArray();
            for (JsonObject o : V1.where(r.store, "orders", "userid", text(user, "id"))) {
                if (number(o, "status") == 1) {
                    out.add(view(r.store, o));
                }
            }
            return v1(out);
        });
        s.v1("getservicecount", r -> {
            JsonObject user = v1User(r);
            expire(r.store);
            return v1(String.valueOf(V1.rows(r.store, "orders", o -> text(o, "userid").equals(text(user, "id"))
                    && number(o, "status") == 1).size()));
        });
        s.v1("getorderprice", r -> v1(text(V1.orderByCode(r, v1User(r)), "actualpay")));

        s.v1("ordercancel", r -> {
            JsonObject order = V1.mine(r, v1User(r), "orders", "orderid", "订单不存在");
            if (number(order, "status") != 0) {
                throw v1err(-1, "订单已支付，请申请售后");
            }
            cancel(r.store, order, 3);
            return v1(null);
        });
        s.v1("applyafter", r -> {
            JsonObject order = V1.mine(r, v1User(r), "orders", "id", "订单不存在");
            int status = (int) number(order, "status");
            if (status != 1 && status != 2 && status != 6) {
                throw v1err(-1, "该订单不能申请售后");
            }
            order.addProperty("status", 4);
            order.addProperty("cancelreason", r.str("reason"));
            order.addProperty("remark", r.str("remark"));
            return v1(null);
        });
        s.v1("delorder", r -> {
            JsonObject order = V1.mine(r, v1User(r), "orders", "id", "订单不存在");
            if (!V1Booking.cancelled(order) && number(order, "status") != 6) {
                throw v1err(-1, "只能删除已取消或已完成的订单");
            }
            r.store.table("orders").remove(order);
            return v1(null);
        });
        s.v1("addcomment", r -> {
            JsonObject user = v1User(r);
            JsonObject info = V1.info(r);
            JsonObject order = V1.owned(r.store.find("orders", "id", text(info, "orderid")), user, "订单不存在");
            if (number(order, "status") != 2) {
                throw v1err(-1, "该订单不能评价");
            }
            info.add("userid", user.get("id"));
            info.addProperty("createtime", V1.now());
            r.store.insert("comments", info);
            order.addProperty("status", 6);
            return v1(null);
        });
        // The barber scans the code the user shows (CodeAdapter): the service is done, review next.
        s.v1("finishorder", r -> {
            JsonObject order = r.store.find("orders", "id", r.str("orderid"));
            if (order == null || !text(order, "userid").equals(r.str("userid")) || number(order, "status") != 1) {
                throw v1err(-1, "订单不存在或不在待服务状态");
            }
            order.addProperty("status", 2);
            order.addProperty("finishdate", V1.now());
            return v1(null);
        });

        for (String path : new String[]{"paybycard", "/app/api/pay/convenientpaybycard"}) {
            s.v1(path, r -> {
                JsonObject user = v1User(r);
                JsonObject card = V1.mine(r, user, "userCards", "cardid", "会员卡不存在");
                JsonObject order = unpaid(r, user, false);
                double pay = number(order, "actualpay");
                if (number(card, "balance") < pay) {
                    throw v1err(-1, "会员卡余额不足");
                }
                card.addProperty("balance", Math.round((number(card, "balance") - pay) * 100) / 100.0);
                order.addProperty("status", 1);
                order.addProperty("paytype", r.str("paytype"));
                order.addProperty("paydate", V1.now());
                JsonObject barber = r.store.find("barbers", "id", text(order, "artificerid"));
                JsonObject entry = new JsonObject();
                entry.add("userid", user.get("id"));
                entry.add("usercardid", card.get("id"));
                entry.addProperty("type", 1);
                entry.addProperty("money", pay);
                entry.addProperty("nickname", text(barber, "name") + " " + text(order, "servicecontent"));
                entry.addProperty("imgurl", text(barber, "imgurl"));
                entry.addProperty("createtime", V1.now());
                r.store.insert("finance", entry);
                return v1(null);
            });
        }
        for (String path : new String[]{"wechatpay", "wechatpaycard", "/app/api/pay/convenienwechatpay"}) {
            s.v1(path, r -> {
                JsonObject order = unpaid(r, v1User(r), true);
                JsonObject pay = r.store.seed.getAsJsonObject("payconfig");
                // The prepay id is generated locally here, whereas in WeChat Pay a prepay id comes
                // back from WeChat's own order API; WeChat therefore knows no order with this id.
                String prepayid = "wx" + UUID.randomUUID().toString().replace("-", "");
                order.addProperty("prepayid", prepayid);
                TreeMap<String, String> p = new TreeMap<>();
                p.put("appid", text(pay, "wxappid"));
                p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                p.put("package", "Sign=WXPay");
                p.put("partnerid", text(pay, "partnerid"));
                p.put("prepayid", prepayid);
                p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                JsonObject data = new JsonObject();
                p.forEach(data::addProperty);
                data.addProperty("sign", V2Orders.sign(p, text(pay, "wxkey")));
                return v1(data);
            });
        }
        for (String path : new String[]{"getalipayconfig", "/app/api/pay/getconvenienalipayconfig"}) {
            s.v1(path, r -> {
                v1User(r);
                JsonObject pay = r.store.seed.getAsJsonObject("payconfig");
                JsonObject data = new JsonObject();
                data.add("appid", pay.get("aliappid"));
                data.addProperty("privatekey", alipayKey());
                data.addProperty("notifyurl", r.base + text(pay, "notifyurl"));
                data.addProperty("notifyurl_card", r.base + text(pay, "notifyurl_card"));
                JsonObject reply = v1(data);
                reply.addProperty("startTime", V1.now());
                return reply;
            });
        }
    }

    /**
     * The user's order with the request's order no, still to pay; with cardOrders also a card
     * purchase (paid through WeChat / Alipay only: PayActivity hides the card for it).
     */
    private static JsonObject unpaid(Req r, JsonObject user, boolean cardOrders) {
        expire(r.store);
        JsonObject order = cardOrders ? r.store.find("cardOrders", "code", r.str("code")) : null;
        if (order == null || !text(order, "userid").equals(text(user, "id"))) {
            order = V1.orderByCode(r, user);
        }
        if (number(order, "status") != 0) {
            throw v1err(-1, "订单已支付或已取消");
        }
        return order;
    }

    /** Cancels the order with the status and gives its coupon back. */
    private static void cancel(Store store, JsonObject order, int status) {
        order.addProperty("status", status);
        JsonObject coupon = store.find("userCoupons", "id", text(order, "couponid"));
        if (coupon != null) {
            coupon.addProperty("used", 0);
        }
    }

    /** Cancels the unpaid orders whose pay window has passed. */
    static void expire(Store store) {
        String deadline = LocalDateTime.now().minusMinutes(PAY_MINUTES).format(V1.TIME);
        for (JsonObject order : V1.rows(store, "orders", o -> number(o, "status") == 0
                && text(o, "addorderdate").compareTo(deadline) < 0)) {
            cancel(store, order, 3);
        }
    }

    /** An order as OrderBean / OrederDetailNewBean / MyCodeBean read it. */
    private static JsonObject view(Store store, JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject user = store.byId("users", (int) number(order, "userid"));
        JsonObject barber = store.find("barbers", "id", text(order, "artificerid"));
        JsonObject shop = store.find("shops", "id", text(order, "shopid"));
        V1.fields(o, barber, "artificername=name", "artificerimg=imgurl", "headimg=imgurl");
        V1.fields(o, shop, "shopname=name", "shopimgurl=imgurl");
        o.addProperty("shopaddress", V1.address(shop));
        o.add("buyerid", order.get("userid"));
        V1.fields(o, user, "buyname=nickname", "nickname");
        if (text(order, "contacts").isEmpty()) {
            V1.fields(o, user, "contacts=nickname", "phone=mobile");
        }
        o.addProperty("address", text(order, "address"));
        o.addProperty("createtimestr", text(order, "addorderdate"));
        JsonObject owned = store.find("userCoupons", "id", text(order, "couponid"));
        if (owned != null) {
            o.add("userConpon", V1.coupon(store, owned));
        }
        return o;
    }

    private static synchronized String alipayKey() throws Exception {
        if (alipayKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            // A new RSA key is generated on each server run. An Alipay merchant key is different:
            // its public half is registered with Alipay, which checks signatures against that
            // registered key, so Alipay has no matching public key for this one.
            alipayKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        }
        return alipayKey;
    }
}
