package server;

import static server.Api.v2;
import static server.Api.v2User;
import static server.Api.v2err;
import static server.Rows.first;
import static server.Rows.num;
import static server.Rows.obj;
import static server.Rows.str;
import static server.Rows.uid;
import static server.Rows.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V2 wallet, bank cards, invitations and messages: the balance with the bound cards and Alipay,
 * withdraw (to a bank card or Alipay; lowers the balance at once, arrives after {@link #ARRIVAL}),
 * the withdrawal in progress, balance records by type and month, card number look-up, bind a card
 * (the holder's ID number is checked), list / delete cards, invitation earnings, invitees with their
 * orders (both ten a page), the invite QR code, and the news list.
 * <p>
 * Tables: finance (userid, type 1 income / 2 withdraw, financeName, money, paytype 1-5, bindingid,
 * status 1 arrived / 2 processing / 3 failed, autotime) - the balance is income minus withdrawals that
 * did not fail; bankCards (type 1 bank / 2 Alipay, iskeep "2" = pays without password); cardBins;
 * invites (userid invited inviteeid); messages (userid 0 = everyone).
 */
public class V2Wallet implements BackendServer.Area {

    static final long ARRIVAL = 2 * 60 * 60 * 1000;
    static final BigDecimal MAX_WITHDRAW = new BigDecimal(10000);
    private static final int ALIPAY = 5;

    @Override
    public void register(BackendServer s) {
        s.v2("app/bindingpurse/appBindingPurseDto", r -> {
            JsonObject user = v2User(r);
            JsonObject alipay = first(r.store, "bankCards", "userid", uid(user), "type", 2);
            return v2(null, obj("balance", balance(r.store, uid(user)), "bindingPurseList", cards(r.store, user),
                    "alipaycard", str(alipay, "bankcard"), "alipayid", alipay == null ? null : alipay.get("id")));
        });
        s.v2("app/bindingpurse/appAppFinance", r -> {
            List<JsonObject> withdrawals = Rows.newestFirst(records(r.store, uid(v2User(r)), f -> num(f, "type") == 2));
            JsonObject last = withdrawals.isEmpty() || num(withdrawals.get(0), "status") == 1 ? null : withdrawals.get(0).deepCopy();
            if (last != null) {
                // MoneyStatus retries a failed withdrawal with "type" as the pay type.
                last.add("type", last.get("paytype"));
            }
            return v2(null, last);
        });
        s.v2("app/bindingpurse/appAddAppFinance", r -> {
            JsonObject user = v2User(r);
            BigDecimal money;
            try {
                money = new BigDecimal(String.valueOf(r.str("money")).trim());
            } catch (NumberFormatException e) {
                throw v2err(1, "请输入正确的金额");
            }
            if (money.signum() <= 0 || money.scale() > 2 || money.compareTo(MAX_WITHDRAW) > 0) {
                throw v2err(1, "单次提现金额为0.01-10000元");
            }
            if (money.compareTo(balance(r.store, uid(user))) > 0) {
                throw v2err(1, "余额不足");
            }
            int paytype = r.num("paytype", 0);
            JsonObject card = first(r.store, "bankCards", "id", r.str("bindingid"), "userid", uid(user), "type", paytype == ALIPAY ? 2 : 1);
            if (card == null || paytype < 1 || paytype > ALIPAY) {
                throw v2err(1, "请选择提现账户");
            }
            long now = System.currentTimeMillis();
            r.store.insert("wallet", obj("userid", uid(user), "type", 2, "financeName", "提现到" + card.get("bankname").getAsString(),
                    "money", money, "paytype", paytype, "bindingid", card.get("id"), "status", 2, "createtime", now,
                    "autotime", now + ARRIVAL));
            return v2("提现申请已提交", null);
        });
        s.v2("app/bindingpurse/appFinanceDto", r -> {
            int type = r.num("type", 0);
            String month = r.str("createtime");
            List<JsonObject> list = Rows.newestFirst(records(r.store, uid(v2User(r)), f -> (type == 0 || num(f, "type") == type)
                    && (month == null || month.isEmpty() || YearMonth.from(Rows.day(f.get("createtime").getAsLong())).toString().equals(month))));
            return v2(null, Rows.page(list, r.num("pageNum", 1), Rows.PAGE));
        });
        s.v2("app/bindingpurse/appCardInfoUtil", r -> {
            v2User(r);
            String number = String.valueOf(r.str("cardNo")).replace(" ", "");
            JsonObject bin = number.matches("\\d{16,19}") ? Rows.where(r.store, "cardBins", b -> number.startsWith(str(b, "bin")))
                    .stream().findFirst().orElse(null) : null;
            if (bin == null) {
                throw v2err(1, "无法识别该卡号，请核对");
            }
            return v2(null, obj("cardAttr", bin.get("cardAttr"), "issAbbr", bin.get("issAbbr"), "issNm", bin.get("issNm"),
                    "cardMedia", "1", "cardBrand", "银联"));
        });
        s.v2("app/bindingpurse/appAddBindingPurse", r -> {
            JsonObject user = v2User(r);
            String number = String.valueOf(r.str("bankcard")).replace(" ", "");
            String name = r.str("name") == null ? "" : r.str("name").trim();
            if (name.isEmpty() || !idCard(String.valueOf(r.str("idcard")))) {
                throw v2err(1, "持卡人姓名或身份证号有误");
            }
            if (!String.valueOf(r.str("phone")).matches("1\\d{10}")) {
                throw v2err(1, "请输入正确的手机号");
            }
            if (!number.matches("\\d{16,19}") || first(r.store, "bankCards", "userid", uid(user), "bankcard", number) != null) {
                throw v2err(1, "卡号有误或已绑定");
            }
            r.store.insert("bankCards", obj("userid", uid(user), "type", 1, "bankname", r.str("bankname"), "bankcard", number,
                    "bankattr", r.str("bankattr"), "name", name, "idcard", r.str("idcard"), "phone", r.str("phone"),
                    "iskeep", "1", "cardm", "1"));
            return v2("绑定成功", null);
        });
        s.v2("app/bindingpurse/appBindingPurse", r -> v2(null, cards(r.store, v2User(r))));
        s.v2("app/bindingpurse/appdelBindingPurse", r -> {
            JsonObject card = first(r.store, "bankCards", "id", r.str("bindingPurseid"), "userid", uid(v2User(r)), "type", 1);
            if (card == null) {
                throw v2err(1, "银行卡不存在");
            }
            r.store.table("bankCards").remove(card);
            return v2("删除成功", null);
        });
        s.v2("app/userMoney/selectUserMoneyCount", r -> {
            int user = uid(v2User(r));
            return v2(null, obj("ljmoney", total(records(r.store, user, f -> num(f, "type") == 1)), "ktxmoney", balance(r.store, user),
                    "usernum", where(r.store, "invites", "userid", user).size()));
        });
        s.v2("app/userMoney/facetInvitation", r -> {
            JsonObject user = v2User(r);
            // The same page as the share link (InvitationActivity): sign up invited by this user.
            String link = r.base + "/APPH5/registered_users.html?id=" + uid(user);
            return v2(link, r.store.qrFile("invite-" + uid(user) + ".png", link));
        });
        s.v2("app/userMoney/selectUserRequestList", r -> {
            int user = uid(v2User(r));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject invite : Rows.newestFirst(where(r.store, "invites", "userid", user))) {
                JsonObject invitee = r.store.byId("users", num(invite, "inviteeid"));
                if (Rows.mentions(r.str("name"), invitee, "nickname", "mobile")) {
                    BigDecimal earned = total(records(r.store, user, f -> Rows.eq(f, "inviteeid", invitee.get("id"))));
                    list.add(obj("id", invitee.get("id"), "imgurl", invitee.get("imgurl"), "nickname", invitee.get("nickname"),
                            "createtime", invite.get("createtime"), "price", earned));
                }
            }
            return v2(null, Rows.page(list, r.num("pageNum", 1), Rows.PAGE));
        });
        s.v2("app/userMoney/selectUserOrderHistoryList", r -> {
            int user = uid(v2User(r));
            if (first(r.store, "invites", "userid", user, "inviteeid", r.str("userid")) == null) {
                throw v2err(1, "该用户不是您邀请的好友");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : Rows.newestFirst(where(r.store, "bookings", "userid", r.str("userid")))) {
                JsonObject income = first(r.store, "wallet", "userid", user, "orderid", order.get("id"));
                list.add(obj("servername", order.get("servername"), "ylTime", order.get("yltime"), "price", order.get("price"),
                        "ylDate", Rows.ms(java.time.LocalDate.parse(str(order, "yldate"))),
                        "serverprice", income == null ? BigDecimal.ZERO : income.get("money"), "orderstatus", order.get("status")));
            }
            return v2(null, Rows.page(list, r.num("pageNum", 1), Rows.PAGE));
        });
        s.v2("app/shop/appMessages", r -> {
            int user = uid(v2User(r));
            int type = r.num("type", 2);
            List<JsonObject> news = where(r.store, "news", m -> (Rows.eq(m, "userid", user) || Rows.eq(m, "userid", 0))
                    && (type != 1 || num(m, "type") == 1));
            news.sort((a, b) -> Long.compare(b.get("sendtime").getAsLong(), a.get("sendtime").getAsLong()));
            return v2(null, Rows.page(news, r.num("pageNum", 1), Rows.PAGE));
        });
    }

    /** The user's finance rows passing the test; processing withdrawals past their arrival time arrive. */
    private static List<JsonObject> records(Store store, int user, Predicate<JsonObject> test) {
        List<JsonObject> rows = where(store, "wallet", f -> Rows.eq(f, "userid", user) && test.test(f));
        for (JsonObject row : rows) {
            if (num(row, "status") == 2 && row.get("autotime").getAsLong() <= System.currentTimeMillis()) {
                row.addProperty("status", 1);
            }
        }
        return rows;
    }

    /** The rows' money added up. */
    private static BigDecimal total(List<JsonObject> rows) {
        return rows.stream().map(f -> f.get("money").getAsBigDecimal()).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** Income minus the withdrawals that did not fail. */
    static BigDecimal balance(Store store, int user) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject f : records(store, user, f -> num(f, "status") != 3)) {
            BigDecimal money = f.get("money").getAsBigDecimal();
            balance = num(f, "type") == 1 ? balance.add(money) : balance.subtract(money);
        }
        return balance;
    }

    private static JsonArray cards(Store store, JsonObject user) {
        JsonArray cards = new JsonArray();
        for (JsonObject card : where(store, "bankCards", c -> Rows.eq(c, "userid", uid(user)) && num(c, "type") == 1)) {
            cards.add(obj("id", card.get("id"), "bankname", card.get("bankname"), "bankcard", card.get("bankcard"),
                    "bankattr", card.get("bankattr"), "cardm", card.get("cardm"), "iskeep", card.get("iskeep")));
        }
        return cards;
    }

    /** A mainland ID number: 18 characters whose last one is the ISO 7064 MOD 11-2 check character. */
    static boolean idCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
