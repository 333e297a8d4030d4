package server;

import static server.Api.v2;
import static server.Api.v2User;
import static server.Api.viewer;
import static server.Rows.count;
import static server.Rows.csv;
import static server.Rows.distanceTo;
import static server.Rows.first;
import static server.Rows.must;
import static server.Rows.num;
import static server.Rows.obj;
import static server.Rows.page;
import static server.Rows.str;
import static server.Rows.uid;
import static server.Rows.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V2 home, works, stylists and shops: the home tag grid and work lists, work details and their
 * services, stylist and shop pages (services, ratings, the shop's stylists and facilities), follow,
 * search with a per-user history, the city list and the language setting.
 * <p>
 * Tables: works (+ workDetails: tags, services, pics, face/recommend types), tags (sex 0 women / 1
 * men / 2 both, hot), serverItems (levels 1-3 by pid), barbers (+ barberProfiles), shops (+
 * shopProfiles, shopConfigs), follows, ratings, searches, cities, languages.
 */
public class V2Home implements BackendServer.Area {

    /** Search history entries kept per user. */
    static final int HISTORY = 10;

    @Override
    public void register(BackendServer s) {
        s.v2("app/home/selectHomePageConstDto", r -> {
            int type = r.num("type", 1);
            JsonArray grid = new JsonArray();
            for (JsonObject tag : where(r.store, "tags", t -> type == 1 ? num(t, "hot") == 1
                    : num(t, "sex") == 2 || num(t, "sex") == (type == 2 ? 0 : 1))) {
                grid.add(obj("id", tag.get("id"), "name", tag.get("name")));
            }
            return v2(null, grid);
        });
        s.v2("app/home/selectUserWorksDto", r -> {
            int objType = r.num("objType", 1);
            List<String> names = csv(r.str("objName"));
            List<JsonObject> works = where(r.store, "works", w -> (objType != 2 && objType != 3
                    || num(w, "sex") == (objType == 2 ? 0 : 1)) && (names.isEmpty() || anyIn(tagNames(r.store, w), names)));
            works.sort(Comparator.comparingInt((JsonObject w) -> num(w, "browse")).reversed());
            return workList(r, works);
        });
        s.v2("app/appUsersFollow/selectAppFollowBarberList", r -> {
            int user = uid(v2User(r));
            List<JsonObject> works = where(r.store, "works", w -> first(r.store, "follows", "userid", user,
                    "barberid", num(w, "barberid")) != null);
            works.sort(Comparator.comparingLong((JsonObject w) -> createtime(r.store, w)).reversed());
            return workList(r, works);
        });
        s.v2("app/work/appUserAllWorksDto", r -> {
            List<JsonObject> works = where(r.store, "works", "barberid", r.num("barberid", 0));
            works.sort(Comparator.comparingLong((JsonObject w) -> createtime(r.store, w)).reversed());
            return workList(r, works);
        });
        s.v2("app/work/appUserWorksDetailsDto", r -> {
            JsonObject work = must(r.store, "works", r.str("workid"), "作品");
            work.addProperty("browse", num(work, "browse") + 1);
            JsonObject detail = detail(r.store, work);
            JsonObject barber = r.store.byId("barbers", num(work, "barberid"));
            JsonObject shop = r.store.byId("shops", num(barber, "shopid"));
            JsonArray hairstyles = new JsonArray();
            for (JsonObject tag : tags(r.store, work)) {
                hairstyles.add(obj("fname", tag.get("fname"), "name", tag.get("name")));
            }
            List<String> names = tagNames(r.store, work);
            JsonObject data = obj("id", work.get("id"), "barberid", barber.get("id"), "shopid", shop.get("id"),
                    "shopname", shop.get("name"), "latitude", shop.get("latitude"), "longitude", shop.get("longitude"),
                    "sex", work.get("sex"), "worktype", worktype(detail), "imgLists", pics(work, detail),
                    "isindex", num(detail, "isindex"), "worktitle", work.get("title"),
                    "servername", String.join(",", serviceNames(r.store, detail)), "barberimg", barber.get("imgurl"),
                    "barbername", barber.get("name"), "barberhonorid", barber.get("honor"),
                    "barbercontent", str(profile(r.store, barber), "synopsis"), "title", names.isEmpty() ? "" : names.get(0),
                    "consumerProtectionList", r.store.table("consumerProtections"), "shopAddress", address(shop),
                    "distance", distanceTo(r, shop), "hairstyleList", hairstyles,
                    "barberIsfollow", following(r, barber.get("id")), "faceTypeList", list(detail, "faceTypes"),
                    "recommendTypeList", list(detail, "recommendTypes"));
            return v2(null, data);
        });
        s.v2("app/home/selectByworkid", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement id : list(detail(r.store, must(r.store, "works", r.str("workid"), "作品")), "services")) {
                JsonObject item = r.store.byId("serverItems", id.getAsInt());
                items.add(obj("serviceid", item.get("id"), "servername", itemName(r.store, item), "price", item.get("serverprice")));
            }
            return v2(null, items);
        });
        s.v2("app/work/selectApiBarberMessAndCountData", r -> {
            JsonObject barber = must(r.store, "barbers", r.str("barberid"), "发型师");
            JsonObject shop = r.store.byId("shops", num(barber, "shopid"));
            YearMonth month = YearMonth.now();
            List<JsonObject> served = where(r.store, "bookings", o -> num(o, "barberid") == num(barber, "id")
                    && V2Orders.PAID.contains(num(o, "status")));
            long thisMonth = served.stream().filter(o -> YearMonth.from(Rows.day(o.get("createtime").getAsLong())).equals(month)).count();
            return v2(null, obj("id", barber.get("id"), "shopid", barber.get("shopid"), "barberimg", barber.get("imgurl"),
                    "barbername", barber.get("name"), "barberlike", str(profile(r.store, barber), "like"),
                    "barberhonor", barber.get("honor"), "barbersynopsis", str(profile(r.store, barber), "synopsis"),
                    "barberfollowernum", count(r.store, "follows", "barberid", barber.get("id")),
                    "barberordermonthnum", thisMonth, "barberorderallnum", served.size(),
                    "barberIsfollow", following(r, barber.get("id")), "shopName", str(shop, "name"), "shopImg", str(shop, "imgurl"),
                    "shopAddress", address(shop), "shopDistance", distanceTo(r, shop)));
        });
        s.v2("app/work/appSeleBarberServerDataOne", r -> {
            must(r.store, "barbers", r.str("barberid"), "发型师");
            JsonArray tree = new JsonArray();
            for (JsonObject one : where(r.store, "serverItems", "pid", 0)) {
                JsonObject top = obj("id", one.get("id"), "serverName", one.get("serverName"), "serverprice", one.get("serverprice"));
                JsonArray twolist = new JsonArray();
                for (JsonObject two : where(r.store, "serverItems", "pid", one.get("id").getAsInt())) {
                    JsonObject second = two.deepCopy();
                    JsonArray threelist = new JsonArray();
                    where(r.store, "serverItems", "pid", two.get("id").getAsInt()).forEach(threelist::add);
                    second.add("threelist", threelist);
                    twolist.add(second);
                }
                top.add("twolist", twolist);
                tree.add(top);
            }
            return v2(null, tree);
        });
        s.v2("app/barber/appSelectBarberPublicBraise", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject rating : ratings(r.store, "barberid", must(r.store, "barbers", r.str("barberid"), "发型师"))) {
                list.add(rater(r.store, rating, "attitude", "technology", "jscontent"));
            }
            return v2(null, obj("ordersCommentList", list));
        });
        s.v2("app/shop/appSelectShopPublicBraise", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject rating : ratings(r.store, "shopid", must(r.store, "shops", r.str("shopid"), "门店"))) {
                list.add(rater(r.store, rating, "facilities", "environment", "dpcontent"));
            }
            return v2(null, list);
        });
        s.v2("app/work/addAndDelAppFollow", r -> {
            JsonObject user = v2User(r);
            JsonObject barber = must(r.store, "barbers", r.str("barberid"), "发型师");
            boolean on = r.num("followtype", 1) == 1;
            Rows.toggle(r.store, "follows", on, "userid", uid(user), "barberid", barber.get("id").getAsInt());
            return v2(on ? "关注成功" : "已取消关注", null);
        });
        s.v2("app/shop/appShopDetailsAPP", r -> {
            JsonObject shop = must(r.store, "shops", r.str("shopId"), "门店");
            JsonObject profile = first(r.store, "shopProfiles", "shopid", shop.get("id"));
            JsonArray images = new JsonArray();
            for (JsonElement url : list(profile, "images")) {
                images.add(obj("imgurl", url));
            }
            return v2(null, obj("appImagesList", images, "shopName", shop.get("name"), "provincename", shop.get("provincename"),
                    "cityname", shop.get("cityname"), "areaname", shop.get("areaname"), "street", shop.get("street"),
                    "shopDistance", distanceTo(r, shop), "shopIntroduce", str(profile, "introduce"),
                    "shopRouteplan", str(profile, "routeplan"), "shopConfigure", str(profile, "configure"),
                    "shoplatitude", shop.get("latitude"), "shoplongitude", shop.get("longitude"), "shopPhone", shop.get("phone")));
        });
        s.v2("app/shop/appShopConfigure", r -> v2(null, r.store.table("shopConfigs")));
        s.v2("app/shop/appShareShop", r -> {
            JsonArray barbers = new JsonArray();
            for (JsonObject barber : where(r.store, "barbers", "shopid", must(r.store, "shops", r.str("shopId"), "门店").get("id"))) {
                barbers.add(obj("barberId", barber.get("id"), "barberImgurl", barber.get("imgurl"), "barberName", barber.get("name"),
                        "barberHonor", barber.get("honor"), "barberLike", str(profile(r.store, barber), "like"),
                        "barberIsFollow", following(r, barber.get("id"))));
            }
            return v2(null, barbers);
        });
        s.v2("app/home/getAllCity", r -> v2(null, r.store.table("cities")));
        s.v2("app/home/selectSearchHistory", r -> {
            JsonArray texts = new JsonArray();
            Rows.newestFirst(where(r.store, "searches", "userid", uid(v2User(r)))).forEach(h -> texts.add(h.get("text")));
            return v2(null, texts);
        });
        s.v2("app/home/delSearchHistory", r -> {
            where(r.store, "searches", "userid", uid(v2User(r))).forEach(r.store.table("searches")::remove);
            return v2("已清空", null);
        });
        s.v2("app/home/selectHomePageBarberDto", r -> {
            String text = search(r);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject barber : where(r.store, "barbers", b -> true)) {
                Set<String> styles = new LinkedHashSet<>();
                where(r.store, "works", "barberid", barber.get("id")).forEach(w -> styles.addAll(tagNames(r.store, w)));
                if (!Rows.mentions(text, barber, "name", "honor") && !Rows.mentions(text, profile(r.store, barber), "like", "synopsis")
                        && styles.stream().noneMatch(style -> style.contains(text))) {
                    continue;
                }
                JsonArray styleList = new JsonArray();
                styles.forEach(name -> styleList.add(obj("name", name)));
                hits.add(obj("barberId", barber.get("id"), "barberCover", barber.get("imgurl"), "barberName", barber.get("name"),
                        "honorName", barber.get("honor"), "likename", str(profile(r.store, barber), "like"),
                        "synopsis", str(profile(r.store, barber), "synopsis"),
                        "distance", distanceTo(r, r.store.byId("shops", num(barber, "shopid"))), "styleList", styleList));
            }
            return nearestFirst(r, hits);
        });
        s.v2("app/home/selectHomePageShopDto", r -> {
            String text = search(r);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject shop : where(r.store, "shops", sh -> Rows.mentions(text, sh, "name", "cityname", "areaname", "street"))) {
                hits.add(obj("shopId", shop.get("id"), "shopCover", shop.get("imgurl"), "shopName", shop.get("name"),
                        "distance", distanceTo(r, shop), "shopAddress", address(shop)));
            }
            return nearestFirst(r, hits);
        });
        s.v2("app/home/selectHomePageUserWorksDto", r -> {
            String text = search(r);
            List<JsonObject> works = where(r.store, "works", w -> Rows.mentions(text, w, "title")
                    || Rows.mentions(text, r.store.byId("barbers", num(w, "barberid")), "name")
                    || tagNames(r.store, w).stream().anyMatch(name -> name.contains(text.trim())));
            return workList(r, works);
        });
        s.v2("app/login/languageSwitching", r -> {
            JsonObject device = first(r.store, "languages", "cellPhoneLogo", r.str("cellPhoneLogo"));
            if (device == null) {
                device = r.store.insert("languages", obj("cellPhoneLogo", r.str("cellPhoneLogo")));
            }
            device.addProperty("language", r.num("language", 11));
            return v2(null, null);
        });
    }

    /** The page of works as MainListBean items (page size "pageSize", else {@link Rows#PAGE}). */
    private static JsonObject workList(Req r, List<JsonObject> works) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject work : works) {
            JsonObject detail = detail(r.store, work);
            JsonObject barber = r.store.byId("barbers", num(work, "barberid"));
            JsonArray pics = pics(work, detail);
            items.add(obj("id", work.get("id"), "worktype", worktype(detail),
                    "thumbnail", pics.get(0).getAsJsonObject().get("thumbnail"), "userimg", barber.get("imgurl"),
                    "title", work.get("title"), "nickname", barber.get("name"), "browse", num(work, "browse"),
                    "distance", distanceTo(r, r.store.byId("shops", num(barber, "shopid")))));
        }
        return v2(null, page(items, r.num("pageNum", 1), r.num("pageSize", Rows.PAGE)));
    }

    private static JsonObject nearestFirst(Req r, List<JsonObject> hits) {
        hits.sort(Comparator.comparingDouble(h -> h.get("distance").getAsDouble()));
        return v2(null, page(hits, r.num("pageNum", 1), Rows.PAGE));
    }

    /** The search text ("objName"); a signed-in caller's non-empty search goes to the top of the history. */
    private static String search(Req r) {
        String text = r.str("objName") == null ? "" : r.str("objName").trim();
        JsonObject user = viewer(r);
        if (user != null && !text.isEmpty()) {
            Rows.toggle(r.store, "searches", false, "userid", uid(user), "text", text);
            Rows.toggle(r.store, "searches", true, "userid", uid(user), "text", text);
            List<JsonObject> history = Rows.newestFirst(where(r.store, "searches", "userid", uid(user)));
            history.subList(Math.min(HISTORY, history.size()), history.size()).forEach(r.store.table("searches")::remove);
        }
        return text;
    }

    static JsonObject detail(Store store, JsonObject work) {
        JsonObject detail = first(store, "workDetails", "workid", work.get("id"));
        return detail != null ? detail : new JsonObject();
    }

    private static long createtime(Store store, JsonObject work) {
        JsonObject detail = detail(store, work);
        return detail.has("createtime") ? detail.get("createtime").getAsLong() : 0;
    }

    /** 2 (video) when the first picture is a video file, else 1 (pictures). */
    private static int worktype(JsonObject detail) {
        JsonArray pics = list(detail, "pics");
        return pics.size() > 0 && String.valueOf(str(pics.get(0).getAsJsonObject(), "imgurl")).endsWith(".mp4") ? 2 : 1;
    }

    private static JsonArray pics(JsonObject work, JsonObject detail) {
        JsonArray pics = list(detail, "pics");
        if (pics.size() == 0) {
            pics.add(obj("imgurl", work.get("imgurl"), "thumbnail", work.get("imgurl"), "cover", work.get("imgurl")));
        }
        return pics;
    }

    /** The array field of a row (a copy), empty when absent. */
    static JsonArray list(JsonObject row, String field) {
        return row != null && row.has(field) ? row.getAsJsonArray(field).deepCopy() : new JsonArray();
    }

    private static List<JsonObject> tags(Store store, JsonObject work) {
        List<JsonObject> tags = new ArrayList<>();
        list(detail(store, work), "tags").forEach(id -> tags.add(store.byId("tags", id.getAsInt())));
        return tags;
    }

    private static List<String> tagNames(Store store, JsonObject work) {
        List<String> names = new ArrayList<>();
        tags(store, work).forEach(tag -> names.add(tag.get("name").getAsString()));
        return names;
    }

    private static boolean anyIn(List<String> have, List<String> wanted) {
        return have.stream().anyMatch(wanted::contains);
    }

    private static List<String> serviceNames(Store store, JsonObject detail) {
        List<String> names = new ArrayList<>();
        list(detail, "services").forEach(id -> names.add(itemName(store, store.byId("serverItems", id.getAsInt()))));
        return names;
    }

    /** A service item's name, under its parents' ("染发(短发)"). */
    private static String itemName(Store store, JsonObject item) {
        JsonObject parent = store.byId("serverItems", num(item, "pid"));
        String name = item.get("serverName").getAsString();
        return parent == null ? name : itemName(store, parent) + "(" + name + ")";
    }

    static JsonObject profile(Store store, JsonObject barber) {
        return first(store, "barberProfiles", "barberid", barber.get("id"));
    }

    /** 1 when the caller follows the barber, else 0. */
    static int following(Req r, Object barberid) {
        return Rows.viewerHas(r, "follows", "barberid", barberid);
    }

    static String address(JsonObject shop) {
        return shop == null ? null : str(shop, "cityname") + str(shop, "areaname") + str(shop, "street");
    }

    private static List<JsonObject> ratings(Store store, String field, JsonObject of) {
        return Rows.newestFirst(where(store, "ratings", field, of.get("id")));
    }

    /** One rating as the stylist's / shop's page shows it: two scores, the text, the rater (or anonymous). */
    private static JsonObject rater(Store store, JsonObject rating, String score1, String score2, String text) {
        JsonObject user = num(rating, "anonymous") == 1 ? null : store.byId("users", num(rating, "userid"));
        return obj(score1, rating.get(score1), score2, rating.get(score2), text, rating.get(text),
                "userimage", user == null ? Store.FILES + "avatar.png" : user.get("imgurl"),
                "username", user == null ? "匿名用户" : user.get("nickname"),
                "createtime", Rows.time(rating.get("createtime").getAsLong()));
    }
}
