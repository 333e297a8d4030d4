/*
 * Robolectric tests that drive the community screens against a TestBackend started once per class
 * and shared by every test. Each test logs in a fresh user with newUser and seeds posts, comments
 * or replies straight into the backend store. It then taps through the activities, waiting with
 * TestBackend.await for asynchronous server answers, and checks both the views and the rows the
 * server stored. A post count taken before each test and a trim of the posts table after it keep
 * later feeds predictable. The helpers write photos to disk, drive the album picker, and find list
 * rows by their text by asking the adapter for freshly built row views.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.next;
import static com.lannevan.soft.beautycatclient.TestBackend.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lannevan.soft.beautycatclient.activity.community.NoteHuiFu2Activity;
import com.lannevan.soft.beautycatclient.activity.community.NoteHuiFuActivity;
import com.lannevan.soft.beautycatclient.activity.community.NotePingLunActivity;
import com.lannevan.soft.beautycatclient.activity.main.HomeActivity;
import com.lannevan.soft.beautycatclient.activity.main.MainPInglunActivity;
import com.lannevan.soft.beautycatclient.activity.person.NoteActivity;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.pili.pldroid.player.widget.PLVideoView;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

/** V2 community - publish a post, comment on it, reply, my posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Static, so it keeps counting across all tests in a run; each newUser call raises it first,
     * so the third user gets the mobile suffix 0003 and the nickname 社区3, and no two users share a
     * mobile number.
     */
    private static int users = 0;
    /**
     * The posts table size before the current test, set by countPosts and read by dropNewPosts.
     */
    private int posts;

    /**
     * The store outlives each test, which is why new posts are trimmed after every test.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void countPosts() {
        // Taken before any test step, so every post the test causes lies past this index.
        posts = TestBackend.store().table("posts").size();
    }

    /** The posts a test added go again, so that other tests' feeds show what they expect on their first page. */
    @After
    public void dropNewPosts() {
        JsonArray table = TestBackend.store().table("posts");
        // Rows are removed from the end, which relies on new posts being appended; rows added to
        // other tables, such as comments, replies, likes and users, stay.
        while (table.size() > posts) {
            table.remove(table.size() - 1);
        }
    }

    /** A new user, logged in as V2's log-in stores it (token, id, phone through UserManager). */
    private static JsonObject newUser() {
        JsonObject user = new JsonObject();
        // %04d pads the counter to four digits, e.g. 7 becomes 0007, so the numbers keep one
        // length up to 9999.
        user.addProperty("mobile", "1391100" + String.format("%04d", ++users));
        user.addProperty("nickname", "社区" + users);
        user.addProperty("imgurl", "/files/avatar.png");
        user.addProperty("sex", "2");
        user.addProperty("birthday", "");
        // The row that insert returns goes to logInV2, and tests later read id and nickname from
        // the object this returns.
        return TestBackend.logInV2(TestBackend.store().insert("users", user));
    }

    /** A camera photo (600 x 600, noisy, so it passes the album's size filters) under Pictures. */
    private static File photo(String name) throws Exception {
        // mkdirs is needed because the public Pictures directory may not exist yet in the test
        // file system.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        // Seeding with the name's hash gives the same pixels for the same name on every run, and
        // every pixel gets its own random colour.
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Picks the newest photos in the album screen the host opens, as a user taps them (and "完成" when several may be picked). */
    private static void pickPhotos(Activity host, int count) {
        // Precondition: the caller has already opened the dialog that holds the picture option,
        // e.g. by tapping the form's first grid cell or a screen's photo button.
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.picture));
        // This consumes the started intent, and the same intent is handed back in receiveResult so
        // the host sees its own request answered.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, pick).setup().get();
        // The picker's layout is walked by child index: child 1 of its first content child is
        // taken as the photo list, and a third child, when there is one, as the finish control.
        ViewGroup album = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < count; i++) {
            ((ListView) album.getChildAt(1)).performItemClick(null, i, i);
        }
        if (album.getChildCount() > 2) {
            TestBackend.click(album.getChildAt(2));
        }
        // The picker's own result intent goes back to the host as RESULT_OK, as if the picker had
        // finished normally.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The position in the list of the row showing the text in the given view (rows as the list's adapter makes them), else -1. */
    private static int at(ListView list, int textId, String text) {
        // The null check runs on every pass, so with no adapter yet this returns -1, and await
        // keeps polling instead of failing. A null convertView makes the adapter build a new row,
        // so rows that are off screen are checked too. The match uses contains, so a row such as
        // "回复 name：text" is found by its text alone.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (text(list.getAdapter().getView(i, null, list), textId).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The returned view is built anew by the adapter, not the one on screen; taps on it reach
     * whatever listeners the adapter sets while building it.
     */
    private static View row(ListView list, int textId, String text) {
        int i = at(list, textId, text);
        return i < 0 ? null : list.getAdapter().getView(i, null, list);
    }

    /** The user's posts the server holds. */
    private static List<JsonObject> mine(JsonObject user) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement post : TestBackend.store().table("posts")) {
            // JsonElement equality is used here: a numeric id matches a numeric userid even when
            // one is stored as an int and the other as a long, but it does not match a string.
            // Posts come back in table order, so the last one is the newest.
            if (post.getAsJsonObject().get("userid").equals(user.get("id"))) {
                posts.add(post.getAsJsonObject());
            }
        }
        return posts;
    }

    private static String text(View root, int id) {
        // Throws if the view has no child with that id or the child is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** From the community tab, a post with two picked, cropped photos and a sex tag is uploaded and shows in the feed. */
    @Test
    public void publishedPostAppearsInTheFeed() throws Exception {
        JsonObject user = newUser();
        List<String> picked = Arrays.asList(photo("beach.jpg").getPath(), photo("street.jpg").getPath());
        // The form lives inside HomeActivity's window, so its views are reached from home through
        // the root view.
        HomeActivity home = openForm();
        View form = home.findViewById(R.id.push_edit).getRootView();

        AdapterView<?> grid = form.findViewById(R.id.push_grdiview);
        // Tapping the first cell opens the dialog whose picture option pickPhotos then taps.
        grid.performItemClick(null, 0, 0);
        pickPhotos(home, 2);
        List<String> sent = new ArrayList<>();
        Set<Uri> outputs = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Each picked photo opens the crop screen, which writes the cropped picture (here: as picked) where asked.
            Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
            Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            sent.add(((Uri) crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
            // The picked file is copied to the output the crop screen asked for, standing in for
            // the crop; REPLACE_EXISTING lets a repeated run overwrite an earlier file.
            Files.copy(new File(sent.get(i)).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            outputs.add(output);
            shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        }
        // Compared as sets because the crop screens may come in a different order from the picks.
        assertEquals(new HashSet<>(picked), new HashSet<>(sent));
        // Two distinct output URIs show that the second crop does not overwrite the first.
        assertEquals(2, outputs.size());
        // Two cropped photos give three cells, so the grid keeps one cell beside the pictures.
        assertEquals(3, grid.getAdapter().getCount());

        publish(form, "海边拍的新发型");
        // Publishing first shows a confirmation popup, and its OK button sends the post.
        TestBackend.click(popup().findViewById(R.id.push_remind_ok));
        TestBackend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // The user is new, so the post this test made is the only one that is theirs.
        JsonObject post = mine(user).get(0);
        // The stored content is the typed text followed by a bracketed part that starts with the
        // sex chosen in publish (女 for the girl option).
        assertTrue(post.get("content").getAsString().startsWith("海边拍的新发型(性别: 女, "));
        JsonArray images = post.getAsJsonArray("images");
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            // The newest crop shows first, and the pictures go up in the order shown.
            try (InputStream served = new URL(System.getProperty("beautycat.host") + images.get(i).getAsString()).openStream()) {
                // sent.get(1 - i) reverses the crop order: the first served image must match the
                // second crop, and the second must match the first.
                assertArrayEquals(Files.readAllBytes(new File(sent.get(1 - i)).toPath()), served.readAllBytes());
            }
        }
        ListView feed = home.findViewById(R.id.note_listview);
        TestBackend.await(() -> row(feed, R.id.note_item_content, "海边拍的新发型") != null);
        assertEquals(user.get("nickname").getAsString(), text(row(feed, R.id.note_item_content, "海边拍的新发型"), R.id.note_item_name));
    }

    /** A picked video over 15 seconds is refused and left out; a short one is uploaded and published as a video post. */
    @Test
    public void publishAVideo() throws Exception {
        JsonObject user = newUser();
        HomeActivity home = openForm();
        // 20000 ms is over the 15-second limit, so the video area stays hidden and nothing is
        // attached.
        View form = pickVideo(home, "20000");
        assertEquals(View.GONE, form.findViewById(R.id.push_video_layout).getVisibility());
        // With the clip refused, the post goes up as type 1 with no images.
        JsonObject post = published(form, "只有文字", user);
        assertEquals(1, post.get("type").getAsInt());
        assertEquals(0, post.getAsJsonArray("images").size());

        // The same form is reused, and an 8000 ms clip is accepted, so the video area shows.
        pickVideo(home, "8000");
        assertEquals(View.VISIBLE, form.findViewById(R.id.push_video_layout).getVisibility());
        post = published(form, "三分钟吹出蓬松感", user);
        assertEquals(2, post.get("type").getAsInt());
        // The clip is uploaded, and the post's first image is the stored path of a server-named
        // .mp4 file.
        assertTrue(post.getAsJsonArray("images").get(0).getAsString().matches("/files/up\\d+\\.mp4"));
        ListView feed = home.findViewById(R.id.note_listview);
        TestBackend.await(() -> row(feed, R.id.note_item_content, "三分钟吹出蓬松感") != null);
        assertEquals(View.VISIBLE, row(feed, R.id.note_item_content, "三分钟吹出蓬松感").findViewById(R.id.note_item_video_layout).getVisibility());
    }

    /** Publishes the form with the text, confirms, and returns the user's newest stored post. */
    private static JsonObject published(View form, String text, JsonObject user) {
        // The toast is reset so that the await below cannot pass on the "发布成功" toast from an
        // earlier publish on the same form.
        ShadowToast.reset();
        publish(form, text);
        TestBackend.click(popup().findViewById(R.id.push_remind_ok));
        TestBackend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> posts = mine(user);
        // The last of the user's posts is taken, since new rows are appended.
        return posts.get(posts.size() - 1);
    }

    /** Picks a clip of the given length in ms from the form's video option; returns the form. */
    private static View pickVideo(HomeActivity home, String duration) throws Exception {
        // The file name carries the duration, so each length gets its own path and its own
        // metadata entry.
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "blow" + duration + ".mp4");
        clip.getParentFile().mkdirs();
        // Only a few bytes are written; the length the app reads comes from the metadata
        // registered for this path in the next step.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
        View form = home.findViewById(R.id.push_edit).getRootView();
        ((AdapterView<?>) form.findViewById(R.id.push_grdiview)).performItemClick(null, 0, 0);
        // The same grid dialog is used, but through its video option instead of the picture
        // option.
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.take_video));
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The clip goes back as a file URI in the result's data, as a picker would return it.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        return form;
    }

    /** Publishing with no text is refused before anything is sent. */
    @Test
    public void publishingWithNoTextIsRefused() {
        JsonObject user = newUser();
        HomeActivity home = openForm();
        // A text of only spaces counts as empty, so the check looks past whitespace.
        publish(home.findViewById(R.id.push_edit).getRootView(), "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The latest popup is not showing, so the confirmation step was never reached.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(mine(user).isEmpty());
    }

    /** The publish form, opened as a user does: the community tab's edit icon. */
    private static HomeActivity openForm() {
        // setup runs the activity through create, start and resume, so its views and first loads
        // are in place.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.click(home.findViewById(R.id.home_tab_community));
        // On the community tab, the title bar's right image opens the publish form.
        TestBackend.click(home.findViewById(R.id.main_title_right_img));
        return home;
    }

    /** Fills the form (a woman of 25, 165 cm, 50 kg, and the text) and taps publish. */
    private static void publish(View form, String text) {
        // The sex is chosen first, through its own popup, before the text fields are filled.
        TestBackend.click(form.findViewById(R.id.txt_sex));
        TestBackend.click(popup().findViewById(R.id.sex_girl));
        type(form, R.id.txt_age, "25");
        type(form, R.id.txt_height, "165");
        type(form, R.id.txt_weight, "50");
        type(form, R.id.push_edit, text);
        TestBackend.click(form.findViewById(R.id.push));
    }

    /** A post's comments screen, opened from the feed, likes a comment and posts a comment with a photo. */
    @Test
    public void likeACommentAndCommentWithAPhoto() throws Exception {
        JsonObject user = newUser();
        // The photo is created only so the album has a picture to pick.
        photo("comment.jpg");
        // The post's author is user 2, not the new user, so the like and the comment come from
        // someone else.
        JsonObject post = TestBackend.store().insert("posts", post(2, "周末烫了卷发", "/files/post.png"));
        // The comment is by user 3 on the post, with topictype 2, as the comments screen of a post
        // lists it.
        JsonObject first = TestBackend.store().insert("topicComments", fields("topicid", post.get("id"), "topictype", 2, "userid", 3,
                "barberid", 0, "content", "卷度刚好", "createtime", System.currentTimeMillis()));
        NotePingLunActivity comments = openComments("周末烫了卷发");
        ListView list = comments.findViewById(R.id.pinglun_listview);
        TestBackend.await(() -> row(list, R.id.pinglun_item_content, "卷度刚好") != null);
        TestBackend.click(row(list, R.id.pinglun_item_content, "卷度刚好").findViewById(R.id.pinglun_item_layout_zan));
        // The like count in the row becomes "1" only after the server has answered, so the test
        // waits for it.
        TestBackend.await(() -> "1".equals(text(row(list, R.id.pinglun_item_content, "卷度刚好"), R.id.pinglun_item_txt_zan)));
        // A like on a comment is stored with type 3, while a like on a post is stored with type 2
        // (see manageMyPosts).
        assertTrue(liked(user, first, 3));

        assertEquals("周末烫了卷发", text(comments.getWindow().getDecorView(), R.id.pinglun_content));
        // The photo button opens the dialog that pickPhotos expects.
        TestBackend.click(comments.findViewById(R.id.pinglun_photo));
        pickPhotos(comments, 1);
        type(comments.getWindow().getDecorView(), R.id.edit, "颜色很显白");
        TestBackend.click(comments.findViewById(R.id.pinglun_ok));
        TestBackend.await(() -> row(list, R.id.pinglun_item_content, "颜色很显白") != null);
        JsonObject comment = TestBackend.store().find("topicComments", "content", "颜色很显白");
        assertEquals(post.get("id"), comment.get("topicid"));
        // An uploaded picture is stored under a path that starts with /files/up.
        assertTrue(comment.get("imgurl").getAsString().startsWith("/files/up"));
        assertEquals(View.VISIBLE, row(list, R.id.pinglun_item_content, "颜色很显白").findViewById(R.id.pinglun_item_photo).getVisibility());
    }

    /** From the community tab: the feed shows the post, and its comment entry opens the post's comments screen. */
    private static NotePingLunActivity openComments(String content) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.click(home.findViewById(R.id.home_tab_community));
        ListView feed = home.findViewById(R.id.note_listview);
        TestBackend.await(() -> row(feed, R.id.note_item_content, content) != null);
        TestBackend.click(row(feed, R.id.note_item_content, content).findViewById(R.id.note_item_layout_pinglun));
        // next yields the NotePingLunActivity that the tap started from home.
        return next(home, NotePingLunActivity.class);
    }

    /** A comment opened from its post shows its replies; a reply to another's reply, with a photo, is listed there. */
    @Test
    public void replyToACommentsReplyWithAPhoto() throws Exception {
        JsonObject user = newUser();
        photo("reply.jpg");
        JsonObject post = TestBackend.store().insert("posts", post(2, "第一次染发", "/files/post.png"));
        // The comment is by user 2, and the reply below is from user 3 to user 2.
        JsonObject comment = TestBackend.store().insert("topicComments", fields("topicid", post.get("id"), "topictype", 2, "userid", 2,
                "barberid", 0, "content", "颜色选得好", "createtime", System.currentTimeMillis()));
        // replytype 1 with replyid equal to the comment id marks a reply made straight to the
        // comment.
        JsonObject reply = TestBackend.store().insert("replies", fields("commentid", comment.get("id"), "replytype", 1,
                "replyid", comment.get("id"), "fromUid", 3, "toUid", 2, "content", "我也想染这个色", "createtime", System.currentTimeMillis()));
        NotePingLunActivity comments = openComments("第一次染发");
        ListView list = comments.findViewById(R.id.pinglun_listview);
        TestBackend.await(() -> row(list, R.id.pinglun_item_content, "颜色选得好") != null);
        // The post is new, so its only comment sits at position 0.
        list.performItemClick(null, 0, 0);
        NoteHuiFuActivity replies = next(comments, NoteHuiFuActivity.class);
        ListView shown = replies.findViewById(R.id.huifu_listview);
        // The header and the reply list load separately, so both are awaited together.
        TestBackend.await(() -> "颜色选得好".equals(text(replies.getWindow().getDecorView(), R.id.huifu_content))
                && row(shown, R.id.huifu_item_huifu, "我也想染这个色") != null);

        // Tapping a reply row makes its author the target, and the hint names the author of the
        // seeded reply (user 3).
        shown.performItemClick(null, 0, 0);
        assertEquals("回复：小雨", ((EditText) replies.findViewById(R.id.edit)).getHint().toString());
        TestBackend.click(replies.findViewById(R.id.huifu_photo));
        pickPhotos(replies, 1);
        type(replies.getWindow().getDecorView(), R.id.edit, "去楼下那家店");
        TestBackend.click(replies.findViewById(R.id.huifu_ok));
        // A sent reply is listed as "回复 <target name>：<text>".
        TestBackend.await(() -> row(shown, R.id.huifu_item_huifu, "回复 小雨：去楼下那家店") != null);
        JsonObject sent = TestBackend.store().find("replies", "content", "去楼下那家店");
        // A reply to a reply gets replytype 2, with replyid pointing at the tapped reply.
        assertEquals(2, sent.get("replytype").getAsInt());
        assertEquals(reply.get("id"), sent.get("replyid"));
        assertEquals(user.get("id"), sent.get("fromUid"));
        assertTrue(sent.get("imgurl").getAsString().startsWith("/files/up"));

        // After a send, the target goes back to the comment and its author, user 2, and the photo
        // is not kept. The next reply is therefore type 1 and has no image.
        type(replies.getWindow().getDecorView(), R.id.edit, "谢谢");
        TestBackend.click(replies.findViewById(R.id.huifu_ok));
        TestBackend.await(() -> row(shown, R.id.huifu_item_huifu, "回复 阿杰：谢谢") != null);
        JsonObject plain = TestBackend.store().find("replies", "content", "谢谢");
        assertEquals(1, plain.get("replytype").getAsInt());
        assertTrue(plain.get("imgurl").isJsonNull());
    }

    /** From all comments of a work, a comment opens and a reply to it is listed. */
    @Test
    public void replyToAWorkComment() {
        JsonObject user = newUser();
        // topictype 3 with topicid 2 makes this a comment on work 2, which is the id the screen
        // below is opened with.
        TestBackend.store().insert("topicComments", fields("topicid", 2, "topictype", 3, "userid", 2, "barberid", 0,
                "content", "这款好打理吗", "createtime", System.currentTimeMillis()));
        MainPInglunActivity all = Robolectric.buildActivity(MainPInglunActivity.class, new Intent().putExtra("id", 2)).setup().get();
        ListView list = all.findViewById(R.id.pinglun_listview);
        TestBackend.await(() -> at(list, R.id.pinglun_item_content, "这款好打理吗") >= 0);
        // Other comments on the work may come first, so the position is looked up instead of
        // assuming 0.
        list.performItemClick(null, at(list, R.id.pinglun_item_content, "这款好打理吗"), 0);
        NoteHuiFu2Activity replies = next(all, NoteHuiFu2Activity.class);
        TestBackend.await(() -> "这款好打理吗".equals(text(replies.getWindow().getDecorView(), R.id.huifu_content)));
        type(replies.getWindow().getDecorView(), R.id.edit, "每天吹五分钟就行");
        TestBackend.click(replies.findViewById(R.id.huifu_ok));
        ListView shown = replies.findViewById(R.id.huifu_listview);
        // The reply is addressed to the comment's author, user 2.
        TestBackend.await(() -> row(shown, R.id.huifu_item_huifu, "回复 阿杰：每天吹五分钟就行") != null);
        assertEquals(user.get("id"), TestBackend.store().find("replies", "content", "每天吹五分钟就行").get("fromUid"));
    }

    /** My posts, opened from my tab, are liked, played (the video) and deleted. */
    @Test
    public void manageMyPosts() {
        JsonObject user = newUser();
        // Both posts are by the new user, so both show on their own posts screen.
        JsonObject photo = TestBackend.store().insert("posts", post(user.get("id").getAsInt(), "我的短发照", "/files/post.png"));
        // The file returned by saveFile ends in .mp4, so post() stores this one as a type 2 video
        // post.
        String clip = TestBackend.store().saveFile("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        TestBackend.store().insert("posts", post(user.get("id").getAsInt(), "我的吹发视频", clip));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.click(home.findViewById(R.id.home_tab_person));
        // The person tab shows the nickname only after the user data loads, and the posts entry is
        // opened only after that.
        TestBackend.await(() -> user.get("nickname").getAsString().equals(text(home.getWindow().getDecorView(), R.id.p_name)));
        TestBackend.click(home.findViewById(R.id.p_tiezi));
        NoteActivity mine = next(home, NoteActivity.class);
        ListView list = mine.findViewById(R.id.note_listview);
        TestBackend.await(() -> row(list, R.id.note_item_content, "我的短发照") != null && row(list, R.id.note_item_content, "我的吹发视频") != null);
        assertEquals(user.get("nickname").getAsString(), text(mine.getWindow().getDecorView(), R.id.note_txt_name));

        TestBackend.click(row(list, R.id.note_item_content, "我的短发照").findViewById(R.id.note_item_layout_zan));
        TestBackend.await(() -> "1".equals(text(row(list, R.id.note_item_content, "我的短发照"), R.id.note_item_txt_dianzan)));
        // The like is stored with type 2 and with kid set to the post id.
        assertTrue(liked(user, photo, 2));

        // Tapping the video area starts the player, and the overlay shows at first, then hides.
        TestBackend.click(row(list, R.id.note_item_content, "我的吹发视频").findViewById(R.id.note_item_video_layout));
        PLVideoView player = mine.findViewById(R.id.pl_video);
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.relative).getVisibility());
        TestBackend.await(() -> mine.findViewById(R.id.relative).getVisibility() == View.GONE);

        TestBackend.click(row(list, R.id.note_item_content, "我的短发照").findViewById(R.id.note_item_layout_delete));
        // Deleting asks for confirmation in an AlertDialog, and its positive button sends the
        // delete.
        TestBackend.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.await(() -> row(list, R.id.note_item_content, "我的短发照") == null);
        assertEquals(1, mine(user).size());
        // Deleting the post also removes its like from the store.
        assertFalse(liked(user, photo, 2));
    }

    /** A row of the given name / value pairs. */
    private static JsonObject fields(Object... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        return row;
    }

    /** A picture post by the user, written now. */
    private static JsonObject post(int userid, String content, String image) {
        JsonArray images = new JsonArray();
        images.add(image);
        return fields("userid", userid, "barberid", 0, "content", content, "type", image.endsWith(".mp4") ? 2 : 1,
                "images", images, "createtime", System.currentTimeMillis());
    }

    /**
     * True if any like row has this user, kid equal to the row's id and the given type (3 for a
     * comment, 2 for a post in these tests). The ids are compared as JsonElements.
     */
    private static boolean liked(JsonObject user, JsonObject row, int type) {
        for (JsonElement like : TestBackend.store().table("likes")) {
            JsonObject l = like.getAsJsonObject();
            if (l.get("userid").equals(user.get("id")) && l.get("kid").equals(row.get("id")) && l.get("type").getAsInt() == type) {
                return true;
            }
        }
        return false;
    }
}
