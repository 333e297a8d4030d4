package server;

import static server.Api.v2;
import static server.Api.v2User;
import static server.Api.v2err;
import static server.Api.viewer;
import static server.Rows.count;
import static server.Rows.must;
import static server.Rows.num;
import static server.Rows.obj;
import static server.Rows.str;
import static server.Rows.uid;
import static server.Rows.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V2 community: the posts feed and my posts, publish (pictures or a video, uploaded before through
 * Accounts' upload endpoints), delete, like posts and comments, share info, comments on posts and
 * works (with a picture), a comment's detail, its replies and replying.
 * <p>
 * Tables: posts (userid of a user, or barberid of a stylist: type 6 in the feed; type 1 pictures /
 * 2 video; images), comments (topicid, topictype 2 post / 3 work, userid or barberid, imgurl),
 * replies (commentid, replytype 1 to the comment / 2 to a reply, replyid, fromUid, toUid),
 * praises (userid, kid, type 2 post / 3 comment).
 */
public class V2Community implements BackendServer.Area {

    private static final int POST = 2;
    private static final int COMMENT = 3;

    @Override
    public void register(BackendServer s) {
        s.v2("app/follow/appFollowMessage", r -> {
            JsonObject user = r.num("type", 2) == 1 ? v2User(r) : viewer(r);
            List<JsonObject> posts = Rows.newestFirst(where(r.store, "posts", p -> r.num("type", 2) != 1 || Rows.eq(p, "userid", uid(user))));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject post : posts) {
                JsonObject author = author(r.store, post);
                JsonArray pics = new JsonArray();
                for (JsonElement url : V2Home.list(post, "images")) {
                    boolean video = url.getAsString().endsWith(".mp4");
                    pics.add(obj("imgurl", url, "thumbnail", video ? Store.FILES + "post.png" : url, "cover", video ? Store.FILES + "post.png" : url));
                }
                int barberid = num(post, "barberid");
                items.add(obj("id", post.get("id"), "headportrait", author.get("img"), "nickname", author.get("name"),
                        "honorname", author.get("honor"), "content", post.get("content"), "createtime", post.get("createtime"),
                        "praisenum", count(r.store, "likes", "kid", post.get("id"), "type", POST),
                        "commentnum", count(r.store, "topicComments", "topicid", post.get("id"), "topictype", POST),
                        "followtype", post.get("type"), "imgurl", pics, "clicktype", liked(r, post, POST),
                        "type", barberid > 0 ? 6 : 1, "barberid", barberid, "address", post.get("address"),
                        "clickfollow", V2Home.following(r, barberid)));
            }
            return v2(null, Rows.page(items, r.num("pageNum", 1), Rows.PAGE));
        });
        s.v2("app/follow/appAddFollow", r -> {
            JsonObject user = v2User(r);
            JsonArray images = new JsonArray();
            Rows.csv(r.str("imagesList")).forEach(url -> images.add(local(r, url)));
            String content = r.str("content") == null ? "" : r.str("content").trim();
            if (content.isEmpty() && images.size() == 0) {
                throw v2err(1, "请输入内容");
            }
            r.store.insert("posts", obj("userid", uid(user), "barberid", 0, "content", content,
                    "type", r.num("type", 1) == 2 ? 2 : 1, "images", images, "latitude", r.str("latitude"),
                    "longitude", r.str("longitude"), "address", null, "createtime", System.currentTimeMillis()));
            return v2("发布成功", null);
        });
        s.v2("app/follow/addAndDelAppAppPraise", r -> {
            JsonObject user = v2User(r);
            int type = r.num("type", POST) == COMMENT ? COMMENT : POST;
            JsonObject target = must(r.store, type == POST ? "posts" : "topicComments", r.str("kid"), type == POST ? "帖子" : "评论");
            boolean on = r.num("praisetype", 1) == 1;
            Rows.toggle(r.store, "likes", on, "userid", uid(user), "kid", target.get("id").getAsInt(), "type", type);
            return v2(on ? "点赞成功" : "已取消点赞", null);
        });
        s.v2("app/follow/appDelFollowCard", r -> {
            JsonObject post = must(r.store, "posts", r.str("cardid"), "帖子");
            if (!Rows.eq(post, "userid", uid(v2User(r)))) {
                throw v2err(1, "只能删除自己的帖子");
            }
            for (JsonObject comment : where(r.store, "topicComments", c -> Rows.eq(c, "topicid", post.get("id")) && num(c, "topictype") == POST)) {
                where(r.store, "replies", "commentid", comment.get("id")).forEach(r.store.table("replies")::remove);
                unlike(r.store, comment, COMMENT);
                r.store.table("topicComments").remove(comment);
            }
            unlike(r.store, post, POST);
            r.store.table("posts").remove(post);
            return v2("删除成功", null);
        });
        s.v2("app/follow/appShareComment", r -> {
            v2User(r);
            JsonObject post = must(r.store, "posts", r.str("topicid"), "帖子");
            JsonArray images = V2Home.list(post, "images");
            String content = str(post, "content");
            return v2(null, obj("title", author(r.store, post).get("name").getAsString() + "的美发分享",
                    "content", content.length() > 50 ? content.substring(0, 50) : content,
                    "url", r.base + "/app/follow/appShareComment?topicid=" + post.get("id"),
                    "img", images.size() > 0 ? images.get(0) : author(r.store, post).get("img")));
        });
        s.v2("app/follow/appGetCommentList", r -> {
            int type = r.num("type", POST) == COMMENT ? COMMENT : POST;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject comment : Rows.newestFirst(where(r.store, "topicComments", c -> Rows.eq(c, "topicid", r.str("topicId"))
                    && num(c, "topictype") == type))) {
                JsonObject author = author(r.store, comment);
                List<JsonObject> replies = where(r.store, "replies", "commentid", comment.get("id"));
                JsonArray shown = new JsonArray();
                replies.forEach(reply -> shown.add(reply(r.store, reply)));
                JsonObject item = obj("id", comment.get("id"), "clicktype", liked(r, comment, COMMENT),
                        "likeNum", count(r.store, "likes", "kid", comment.get("id"), "type", COMMENT),
                        "thumbImg", author.get("img"), "nickname", author.get("name"), "content", comment.get("content"),
                        "createTime", comment.get("createtime"), "usertype", num(comment, "barberid") > 0 ? 6 : 1,
                        "barberhonor", author.get("honor"), "barberid", comment.get("barberid"), "total", replies.size(),
                        "appCommentReplyList", shown, "imgurl", comment.get("imgurl"), "thumbnail", comment.get("imgurl"));
                items.add(item);
            }
            return v2(null, Rows.page(items, r.num("pageNum", 1), Rows.PAGE));
        });
        s.v2("app/follow/addAppComment", r -> {
            JsonObject user = v2User(r);
            int type = r.num("topicType", POST) == COMMENT ? COMMENT : POST;
            JsonObject topic = must(r.store, type == POST ? "posts" : "works", r.str("topicId"), type == POST ? "帖子" : "作品");
            r.store.insert("topicComments", obj("topicid", topic.get("id"), "topictype", type, "userid", uid(user), "barberid", 0,
                    "content", text(r), "imgurl", image(r), "createtime", System.currentTimeMillis()));
            return v2("评论成功", null);
        });
        s.v2("app/barber/selectAppCommentDetails", r -> {
            JsonObject comment = must(r.store, "topicComments", r.str("commentid"), "评论");
            if (!Rows.eq(comment, "topicid", r.str("cardid")) || num(comment, "topictype") != (r.num("type", 2) == 2 ? POST : COMMENT)) {
                throw v2err(1, "评论不存在");
            }
            JsonObject author = author(r.store, comment);
            return v2(null, obj("thumbImg", author.get("img"), "nickname", author.get("name"), "createTime", comment.get("createtime"),
                    "content", comment.get("content"), "thumbnail", comment.get("imgurl"), "imgurl", comment.get("imgurl"),
                    "userid", comment.get("userid")));
        });
        s.v2("app/barber/selectAppCommentReplyList", r -> {
            JsonArray list = new JsonArray();
            where(r.store, "replies", "commentid", must(r.store, "topicComments", r.str("commentid"), "评论").get("id"))
                    .forEach(reply -> list.add(reply(r.store, reply)));
            return v2(null, list);
        });
        s.v2("app/barber/addAppCommentReply", r -> {
            JsonObject user = v2User(r);
            JsonObject comment = must(r.store, "topicComments", r.str("commentId"), "评论");
            int replyType = r.num("replyType", 1) == 2 ? 2 : 1;
            JsonObject to = replyType == 1 ? comment : must(r.store, "replies", r.str("replyId"), "回复");
            int toUid = replyType == 1 ? num(comment, "userid") : num(to, "fromUid");
            r.store.insert("replies", obj("commentid", comment.get("id"), "replytype", replyType, "replyid", to.get("id"),
                    "fromUid", uid(user), "toUid", r.num("toUid", toUid), "content", text(r), "imgurl", image(r),
                    "createtime", System.currentTimeMillis()));
            return v2("回复成功", null);
        });
    }

    /** name, img and honor of a post's / comment's author: a user, or a stylist (barberid set). */
    private static JsonObject author(Store store, JsonObject row) {
        JsonObject barber = num(row, "barberid") > 0 ? store.byId("barbers", num(row, "barberid")) : null;
        if (barber != null) {
            return obj("name", barber.get("name"), "img", barber.get("imgurl"), "honor", barber.get("honor"));
        }
        JsonObject user = store.byId("users", num(row, "userid"));
        return obj("name", str(user, "nickname"), "img", str(user, "imgurl"), "honor", null);
    }

    private static JsonObject reply(Store store, JsonObject reply) {
        JsonObject from = store.byId("users", num(reply, "fromUid"));
        JsonObject to = store.byId("users", num(reply, "toUid"));
        return obj("id", reply.get("id"), "fromUid", reply.get("fromUid"), "fromNickname", str(from, "nickname"),
                "fromThumbImg", str(from, "imgurl"), "toNickname", str(to, "nickname"), "content", reply.get("content"),
                "thumbnail", reply.get("imgurl"), "imgurl", reply.get("imgurl"), "createTime", reply.get("createtime"));
    }

    private static int liked(Req r, JsonObject row, int type) {
        return Rows.viewerHas(r, "likes", "kid", row.get("id"), "type", type);
    }

    private static void unlike(Store store, JsonObject row, int type) {
        where(store, "likes", p -> Rows.eq(p, "kid", row.get("id")) && num(p, "type") == type).forEach(store.table("likes")::remove);
    }

    private static String text(Req r) {
        String content = r.str("content") == null ? "" : r.str("content").trim();
        if (content.isEmpty() && image(r) == null) {
            throw v2err(1, "请输入内容");
        }
        return content;
    }

    /** The comment's / reply's picture ("imgurl", an uploaded URL; a trailing "," dropped), else null. */
    private static String image(Req r) {
        List<String> urls = Rows.csv(r.str("imgurl"));
        return urls.isEmpty() ? null : local(r, urls.get(0));
    }

    /** An uploaded file's full URL back to its stored path, so replies follow the address the client uses. */
    static String local(Req r, String url) {
        return url.startsWith(r.base + Store.FILES) ? url.substring(r.base.length()) : url;
    }
}
