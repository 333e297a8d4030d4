package server;

import static server.Api.v1;
import static server.Api.v1User;
import static server.Api.v1err;
import static server.V1.given;
import static server.V1.text;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V1 "me" pages (bill/MySelfBill, OrderBill addresses and places, PayBill.buycard): followed
 * barbers, messages, member cards (the buyable list, buying one, the user's card and its
 * statement), third-party account binding, contact addresses and the province / city / area
 * list. Buying a card makes a card order ("cardOrders") that is paid through WeChat / Alipay.
 */
public class V1Me implements BackendServer.Area {

    private static final String[] ADDRESS_FIELDS = {"name", "provincename", "provincecode", "cityname", "citycode",
            "areaname", "areacode", "address", "latitude", "longitude"};

    @Override
    public void register(BackendServer s) {
        s.v1("getcollectlist", r -> {
            JsonObject user = v1User(r);
            return v1(V1.page(r, V1.where(r.store, "collections", "userid", text(user, "id")), c -> {
                return V1.fields(new JsonObject(), r.store.find("barbers", "id", text(c, "barberid")),
                        "barberid=id", "headImg=imgurl", "honor", "nikeName=name");
            }));
        });
        s.v1("delcollect", r -> {
            JsonObject user = v1User(r);
            List<JsonObject> follows = V1.rows(r.store, "collections", c -> text(c, "userid").equals(text(user, "id"))
                    && text(c, "barberid").equals(r.str("id")));
            if (follows.isEmpty()) {
                throw v1err(-1, "未关注该技师");
            }
            follows.forEach(r.store.table("collections")::remove);
            return v1(null);
        });
        s.v1("getmessageslist", r -> {
            JsonObject user = v1User(r);
            List<JsonObject> messages = V1.rows(r.store, "messages", m -> text(m, "type").equals(r.str("type"))
                    && (text(m, "userid").equals("0") || text(m, "userid").equals(text(user, "id"))));
            Collections.reverse(messages);
            return v1(V1.page(r, messages));
        });

        s.v1("getcardlist", r -> v1(V1.page(r, V1.rows(r.store, "cards", c -> true))));
        s.v1("getcarddetail", r -> v1(V1.need(r, "cards", "id", "会员卡不存在")));
        s.v1("buycard", r -> {
            JsonObject user = v1User(r);
            JsonObject card = V1.need(r, "cards", "cardid", "会员卡不存在");
            JsonObject order = new JsonObject();
            order.addProperty("code", "CARD" + System.currentTimeMillis() + r.store.table("cardOrders").size());
            order.add("userid", user.get("id"));
            order.add("cardid", card.get("id"));
            order.add("actualpay", card.get("cprice"));
            order.addProperty("status", 0);
            order.addProperty("addorderdate", V1.now());
            return v1(text(r.store.insert("cardOrders", order), "code"));
        });
        s.v1("getusercard", r -> {
            List<JsonObject> cards = V1.where(r.store, "userCards", "userid", text(v1User(r), "id"));
            if (cards.isEmpty()) {
                return v1(null);  // no card: MyCardActivity offers one
            }
            JsonObject card = r.store.find("cards", "id", text(cards.get(0), "cardid")).deepCopy();
            card.add("id", cards.get(0).get("id"));
            card.add("balance", cards.get(0).get("balance"));
            return v1(card);
        });
        s.v1("getuserfinance", r -> {
            List<JsonObject> entries = V1.where(r.store, "finance", "userid", text(v1User(r), "id"));
            Collections.reverse(entries);
            return v1(V1.page(r, entries));
        });

        s.v1("unbundling", r -> {
            v1User(r).addProperty(Accounts.openidField(r.str("dtype")), "");
            return v1(null);
        });
        s.v1("bundling", r -> {
            JsonObject user = v1User(r);
            String openid = given(r, "openid");
            JsonObject other = r.store.find("users", Accounts.openidField(r.str("dtype")), openid);
            if (openid == null || other != null && other != user) {
                throw v1err(-1, "该账号已绑定其他用户");
            }
            user.addProperty(Accounts.openidField(r.str("dtype")), openid);
            return v1(null);
        });

        s.v1("getcontactaddr", r -> v1(V1.page(r, V1.where(r.store, "addresses", "userid", text(v1User(r), "id")))));
        s.v1("getplaces", r -> v1(r.store.table("places")));
        s.v1("editaddr", r -> {
            JsonObject user = v1User(r);
            JsonObject info = V1.info(r);
            String id = text(info, "id");
            JsonObject address;
            if (id.isEmpty() || "0".equals(id)) {
                address = new JsonObject();
                address.add("userid", user.get("id"));
                r.store.insert("addresses", address);
            } else {
                address = V1.owned(r.store.find("addresses", "id", id), user, "地址不存在");
            }
            for (String field : ADDRESS_FIELDS) {
                address.addProperty(field, text(info, field));
            }
            address.addProperty("mobile", text(info, "phone"));
            address.addProperty("sex", text(info, "sex").isEmpty() ? 1 : Integer.parseInt(text(info, "sex")));
            return v1(text(address, "id"));
        });
    }
}
