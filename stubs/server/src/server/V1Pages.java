package server;

import static server.V1.number;
import static server.V1.text;
import static server.V1.where;

import com.google.gson.JsonObject;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V1 H5 pages: BaseWebview's text pages (R.string.single ?type=217 about, 218 user agreement,
 * 221 / 222 invite rules; texts in seed.json "pages"; V2's /APPH5/about.html and user.html), the
 * barber and shop pages WebActivity shows, and the share pages (invite a barber / a user, a
 * work). Pages opened in WebActivity talk to its JS bridge "android": back(), alert(text) and
 * yyshop(shopid) (book at this barber's shop); isshowbtn=0 hides the page's own booking button
 * (WebActivity then shows showbtnstr itself).
 */
public class V1Pages implements BackendServer.Area {

    @Override
    public void register(BackendServer s) {
        s.page("/app/api/single", r -> single(r, String.valueOf(r.str("type"))));
        // V2's h5 pages (net/HttpUtil): the same about and user agreement texts.
        s.page("/APPH5/about.html", r -> single(r, "217"));
        s.page("/APPH5/user.html", r -> single(r, "218"));
        s.page("/app/view/artificerdetail", r -> {
            JsonObject barber = r.store.find("barbers", "id", r.str("id"));
            if (barber == null) {
                return html("技师", "<script>android.alert('该技师不存在')</script>");
            }
            JsonObject shop = V1.shopOf(r.store, barber);
            StringBuilder b = new StringBuilder(person(text(barber, "imgurl"), text(barber, "name"), text(barber, "honor")));
            b.append("<p>").append(esc(text(shop, "name"))).append(" · ").append(esc(V1.address(shop))).append("</p>");
            b.append("<h3>服务项目</h3><ul>");
            for (JsonObject offer : where(r.store, "barberServices", "barberid", text(barber, "id"))) {
                b.append("<li>").append(esc(V1.serviceName(r.store, offer))).append(" ￥").append(text(offer, "price")).append("</li>");
            }
            b.append("</ul><h3>作品</h3>");
            for (JsonObject w : where(r.store, "works", "barberid", text(barber, "id"))) {
                b.append(work(w));
            }
            b.append("<h3>评价</h3>");
            for (JsonObject c : where(r.store, "comments", "barberid", text(barber, "id"))) {
                b.append("<p>").append("★".repeat((int) number(c, "technology"))).append(' ')
                        .append(esc(text(c, "jscontent"))).append("</p>");
            }
            return html(text(barber, "name"), b + button(r, text(shop, "id")));
        });
        s.page("/app/view/user/shopdetail", r -> {
            JsonObject shop = r.store.find("shops", "id", r.str("id"));
            if (shop == null) {
                return html("门店", "<script>android.alert('该店铺不存在')</script>");
            }
            StringBuilder b = new StringBuilder(person(text(shop, "imgurl"), text(shop, "name"), V1.address(shop)));
            b.append("<p>电话 ").append(esc(text(shop, "phone"))).append("</p><h3>发型师</h3>");
            for (JsonObject barber : where(r.store, "barbers", "shopid", text(shop, "id"))) {
                b.append(person(text(barber, "imgurl"), text(barber, "name"), text(barber, "honor")));
            }
            return html(text(shop, "name"), b + button(r, text(shop, "id")));
        });
        s.page("/app/view/ditech", r -> invite(r, r.str("uid"), "221", "邀请您成为平台技师"));
        s.page("/app/view/diusers", r -> invite(r, r.str("uid"), "222", "邀请您一起来预约美发"));
        // V2's invite link (InvitationActivity's share): the inviter is "id".
        s.page("/APPH5/registered_users.html", r -> invite(r, r.str("id"), "222", "邀请您一起来预约美发"));
        s.page("/app/view/workdetailsshare", r -> {
            JsonObject w = r.store.find("works", "id", r.str("id"));
            if (w == null) {
                return html("作品", "<p>作品不存在</p>");
            }
            JsonObject barber = r.store.find("barbers", "id", text(w, "barberid"));
            return html(text(w, "title"), work(w) + "<p>" + esc(text(w, "content")) + "</p>"
                    + person(text(barber, "imgurl"), text(barber, "name"), text(barber, "honor")));
        });
    }

    private static String single(Req r, String type) {
        JsonObject page = r.store.seed.getAsJsonObject("pages").getAsJsonObject(type);
        return page == null ? html("页面不存在", "<p>页面不存在</p>")
                : html(text(page, "title"), "<p>" + esc(text(page, "body")) + "</p>");
    }

    private static String invite(Req r, String uid, String rules, String headline) {
        JsonObject user = r.store.find("users", "id", uid);
        JsonObject page = r.store.seed.getAsJsonObject("pages").getAsJsonObject(rules);
        return html(headline, (user == null ? "" : person(text(user, "imgurl"), text(user, "nickname"), headline))
                + "<h3>" + esc(text(page, "title")) + "</h3><p>" + esc(text(page, "body")) + "</p>");
    }

    private static String person(String imgurl, String name, String line) {
        return "<div><img src=\"" + esc(imgurl) + "\" width=\"64\" height=\"64\"> <b>"
                + esc(name) + "</b> " + esc(line) + "</div>";
    }

    private static String work(JsonObject w) {
        return "<div><img src=\"" + esc(text(w, "imgurl")) + "\" width=\"120\"><br>" + esc(text(w, "title"))
                + " · 浏览 " + text(w, "browse") + " · 赞 " + text(w, "praise") + "</div>";
    }

    /** The page's own booking button (not when isshowbtn=0): books at the shop through the bridge. */
    private static String button(Req r, String shopid) {
        String label = r.str("showbtnstr") == null ? "立即预约" : r.str("showbtnstr");
        return "0".equals(r.str("isshowbtn")) ? "" : "<p><button onclick=\"android.yyshop('" + esc(shopid) + "')\">"
                + esc(label) + "</button></p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body
                + "<p><a href=\"javascript:window.android&&android.back()\">返回</a></p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
