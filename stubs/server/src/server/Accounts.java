/*
 * Registers one handler per endpoint path with BackendServer, through s.v1 or s.v2, and each
 * handler is a lambda over the request r. It reads fields with r.str or r.num, looks up or inserts
 * rows in the Store r.store, and answers with the v1 or v2 reply builders. A failure leaves the
 * handler by throwing what v1err or v2err builds, so no step after the throw runs. The private
 * helpers hold the steps that several handlers share: making a user row, checking an SMS code, and
 * building the login reply around the token from store.login.
 */
package server;

import static server.Api.v1;
import static server.Api.v1User;
import static server.Api.v1err;
import static server.Api.v2;
import static server.Api.v2User;
import static server.Api.v2err;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * Account endpoints of both layers: SMS codes, register, log in (password, SMS code, third-party
 * id), bind a phone, forgot / change password, change phone, read and update the user's info,
 * uploads, feedback and the version check.
 * <p>
 * A user row ("users" table): id, mobile, password, nickname, imgurl, sex ("1" male, "2" female,
 * "" unset), birthday ("yyyy-MM-dd" or ""), synopsis, wopenid / qopenid (WeChat / QQ id), qrcode (the path
 * of the user's QR picture, made at the first selectuserinfo).
 */
public class Accounts implements BackendServer.Area {

    private static final String[] V1_FIELDS = {"nickname", "synopsis", "sex", "birthday", "imgurl"};

    @Override
    public void register(BackendServer s) {
        // ---- V1 (bill/UserInfoBill, bill/CommBill) ----
        s.v1("sendnew", r -> {
            String phone = Rsa.decrypt(r.str("ph"));
            if (phone == null) {
                throw v1err(-1, "手机号有误");
            }
            System.out.println("[backend] sendnew from device " + Rsa.decrypt(r.str("sn")));
            boolean known = r.store.find("users", "mobile", phone) != null;
            String smstype = String.valueOf(r.str("smstype"));
            if ("0".equals(smstype) && known) {
                throw v1err(-1, "该手机号已注册");
            }
            if (!known && !"0".equals(smstype) && !"2".equals(smstype)) {
                throw v1err(-1, "该手机号未注册");
            }
            if (!r.store.sendSms(phone)) {
                throw v1err(-104, "今日验证码发送次数已达上限");
            }
            return v1(null);
        });
        s.v1("register", r -> {
            String mobile = r.str("mobile");
            String openid = r.str("openid");
            JsonObject user = r.store.find("users", "mobile", mobile);
            if (user != null && openid == null) {
                throw v1err(-1, "该手机号已注册");
            }
            useV1Code(r, mobile);
            if (user == null) {
                user = newUser(r.store, mobile);
                setIfGiven(user, "password", r.str("password"));
                setIfGiven(user, "nickname", r.str("nikename"));
                setIfGiven(user, "imgurl", r.str("imgurl"));
            }
            if (openid != null) {
                user.addProperty(openidField(r.str("dtype")), openid);
            }
            return v1WithToken(r.store, user, null);
        });
        s.v1("login", r -> {
            JsonObject user = v1Registered(r, r.str("name"));
            String password = user.get("password").getAsString();
            if (password.isEmpty() || !password.equals(r.str("pwd"))) {
                throw v1err(-1, "密码错误");
            }
            return v1WithToken(r.store, user, null);
        });
        s.v1("loginByPhone", r -> {
            JsonObject user = v1Registered(r, r.str("mobile"));
            useV1Code(r, r.str("mobile"));
            return v1WithToken(r.store, user, null);
        });
        s.v1("thirdlogin", r -> {
            JsonObject user = r.store.find("users", openidField(r.str("dtype")), r.str("openid"));
            if (user == null) {
                throw v1err(-104, "请先绑定手机号");
            }
            JsonObject data = new JsonObject();
            data.add("phone", user.get("mobile"));
            return v1WithToken(r.store, user, data);
        });
        s.v1("findpwd", r -> {
            JsonObject user = v1Registered(r, r.str("mobile"));
            useV1Code(r, r.str("mobile"));
            setIfGiven(user, "password", r.str("password"));
            return v1(null);
        });
        s.v1("updatepwd", r -> {
            JsonObject user = v1User(r);
            useV1Code(r, user.get("mobile").getAsString());
            setIfGiven(user, "password", r.str("pwd"));
            return v1(null);
        });
        s.v1("updateuserinfo", r -> {
            JsonObject user = v1User(r);
            String mobile = r.str("mobile");
            if (mobile != null) {
                // The code went to the current number (ChangePhoneActivity).
                if (r.store.find("users", "mobile", mobile) != null) {
                    throw v1err(-1, "该手机号已被使用");
                }
                useV1Code(r, user.get("mobile").getAsString());
                user.addProperty("mobile", mobile);
            }
            for (String field : V1_FIELDS) {
                setIfGiven(user, field, r.str(field));
            }
            return v1(null);
        });
        s.v1("selectuserinfo", r -> {
            JsonObject user = v1User(r);
            if (user.get("qrcode").getAsString().isEmpty()) {
                // My QR code (MyCodeActivity): the invitation page NewUserActivity shares, made once.
                String id = user.get("id").getAsString();
                user.addProperty("qrcode", r.store.qrFile("qr-" + id + ".png", r.base + "/app/view/diusers?uid=" + id + "&saleid=1"));
            }
            JsonObject data = user.deepCopy();
            data.remove("password");
            return v1(data);
        });
        s.v1("upload", r -> {
            v1User(r);
            JsonArray urls = new JsonArray();
            for (Req.Upload file : r.files) {
                urls.add(r.store.saveFile(file.filename, file.data));
            }
            if (urls.size() == 0) {
                throw v1err(-1, "请选择图片");
            }
            return v1(urls);
        });
        s.v1("feedbackadd", r -> {
            addFeedback(r, v1User(r), r.str("mobile"));
            return v1(null);
        });
        s.v1("checkVersion", r -> v1(r.store.seed.get("version")));
        s.v1("delayheartbeat", r -> {
            v1User(r);
            return v1(null);
        });

        // ---- V2 (net/BlogService) ----
        s.v2("app/sms/sendRegister", r -> {
            String phone = Rsa.decrypt(r.str("ph"));
            if (phone == null) {
                throw v2err(1, "手机号有误");
            }
            if (!r.store.sendSms(phone)) {
                throw v2err(1, "今日验证码发送次数已达上限");
            }
            return v2("验证码已发送", null);
        });
        s.v2("app/login/loginByPhone", r -> {
            String mobile = r.str("mobile");
            useV2Code(r, mobile);
            JsonObject user = r.store.find("users", "mobile", mobile);
            return v2Login(r.store, user != null ? user : newUser(r.store, mobile));
        });
        s.v2("app/login/thirdLogin", r -> {
            JsonObject user = r.store.find("users", openidField(r.str("dtype")), r.str("openid"));
            if (user != null) {
                return v2Login(r.store, user);
            }
            // Unknown id: a temporary token that app/login/bundling turns into an account.
            JsonObject bind = new JsonObject();
            bind.addProperty("token", java.util.UUID.randomUUID().toString().replace("-", ""));
            bind.addProperty("openid", r.str("openid"));
            bind.addProperty("dtype", r.str("dtype"));
            r.store.insert("thirdBinds", bind);
            return v2(105, "请绑定手机号", bind.get("token").getAsString());
        });
        s.v2("app/login/bundling", r -> {
            JsonObject bind = r.store.find("thirdBinds", "token", r.str("token"));
            if (bind == null) {
                throw v2err(1, "授权已失效，请重新登录");
            }
            String mobile = r.str("mobile");
            useV2Code(r, mobile);
            JsonObject user = r.store.find("users", "mobile", mobile);
            if (user == null) {
                user = newUser(r.store, mobile);
            }
            user.add(openidField(bind.get("dtype").getAsString()), bind.get("openid"));
            r.store.table("thirdBinds").remove(bind);
            return v2Login(r.store, user);
        });
        s.v2("app/login/appHeartbeat", r -> {
            v2User(r);
            return v2(null, null);
        });
        s.v2("app/user/appLoginOut", r -> {
            v2User(r);
            r.store.logout(r.str("token"));
            return v2("退出成功", null);
        });
        s.v2("app/user/appAppUsersInfoByToken", r -> {
            JsonObject user = v2User(r);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"id", "imgurl", "nickname", "mobile"}) {
                data.add(field, user.get(field));
            }
            String sex = user.get("sex").getAsString();
            data.addProperty("sex", "1".equals(sex) ? 1 : "2".equals(sex) ? 0 : 2);
            String birthday = user.get("birthday").getAsString();
            if (!birthday.isEmpty()) {
                data.addProperty("birthday", Rows.ms(LocalDate.parse(birthday)));
            }
            return v2(null, data);
        });
        s.v2("app/user/appUpdateAppUsersInfo", r -> {
            JsonObject user = v2User(r);
            String value = r.str("object");
            switch (r.num("type", 0)) {
                case 1:
                    // The app sends back the URL the upload answered: keep the stored path.
                    user.addProperty("imgurl", V2Community.local(r, value));
                    break;
                case 2:
                    user.addProperty("nickname", value);
                    break;
                case 4:
                    // The code went to the new number (PhoneUpdateNewActivity).
                    if (r.store.find("users", "mobile", value) != null) {
                        throw v2err(1, "该手机号已被使用");
                    }
                    useV2Code(r, value);
                    user.addProperty("mobile", value);
                    break;
                case 7:
                    user.addProperty("birthday", value);
                    break;
                case 8:
                    user.addProperty("sex", "1".equals(value) ? "1" : "2");
                    break;
                default:
                    throw v2err(1, "参数错误");
            }
            return v2("修改成功", null);
        });
        s.v2("app/user/appValidateOldPhone", r -> {
            useV2Code(r, v2User(r).get("mobile").getAsString());
            return v2(null, null);
        });
        s.v2("app/user/appUpdateAppUsersImgurl", r -> {
            String url = v2Upload(r);
            return v2(url, url);
        });
        s.v2("app/follow/addVideo", r -> v2("上传成功", v2Upload(r)));
        s.v2("app/image/appBatchUploadAndroid", r -> {
            v2User(r);
            StringBuilder urls = new StringBuilder();
            for (Req.Upload file : r.files) {
                urls.append(r.base).append(r.store.saveFile(file.filename, file.data)).append(',');
            }
            return v2("上传成功", urls.toString());
        });
        s.v2("app/feedback/appAddFeedback", r -> {
            JsonObject user = v2User(r);
            addFeedback(r, user, user.get("mobile").getAsString());
            return v2("提交成功", null);
        });
        s.v2("app/appVersion/appVersionInfo", r -> v2(null, r.store.seed.get("version")));
    }

    private static JsonObject newUser(Store store, String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("imgurl", Store.FILES + "avatar.png");
        for (String field : new String[]{"sex", "birthday", "synopsis", "wopenid", "qopenid", "qrcode"}) {
            user.addProperty(field, "");
        }
        return store.insert("users", user);
    }

    private static void setIfGiven(JsonObject user, String field, String value) {
        if (value != null && !value.isEmpty()) {
            user.addProperty(field, value);
        }
    }

    /** dtype "1" is QQ, else WeChat. */
    static String openidField(String dtype) {
        return "1".equals(dtype) ? "qopenid" : "wopenid";
    }

    private static JsonObject v1Registered(Req r, String mobile) {
        JsonObject user = r.store.find("users", "mobile", mobile);
        if (user == null) {
            throw v1err(-1, "该手机号未注册");
        }
        return user;
    }

    private static void useV1Code(Req r, String phone) {
        if (!r.store.useSms(phone, r.str("sms"))) {
            throw v1err(-1, "验证码错误");
        }
    }

    private static void useV2Code(Req r, String phone) {
        if (!r.store.useSms(phone, r.str("sms"))) {
            throw v2err(1, "验证码错误");
        }
    }

    /** V1 login reply: the token at the top level. */
    private static JsonObject v1WithToken(Store store, JsonObject user, Object data) {
        JsonObject reply = v1(data);
        reply.addProperty("token", store.login(user));
        return reply;
    }

    /** V2 login reply: the token in message, the user id (as text) in data. */
    private static JsonObject v2Login(Store store, JsonObject user) {
        return v2(store.login(user), user.get("id").getAsString());
    }

    private static String v2Upload(Req r) {
        v2User(r);
        if (r.files.isEmpty()) {
            throw v2err(1, "请选择文件");
        }
        Req.Upload file = r.files.get(0);
        return r.store.saveFile(file.filename, file.data);
    }

    private static void addFeedback(Req r, JsonObject user, String mobile) {
        JsonObject feedback = new JsonObject();
        feedback.add("userid", user.get("id"));
        feedback.addProperty("mobile", mobile);
        feedback.addProperty("content", r.str("content"));
        feedback.addProperty("type", r.str("type"));
        feedback.addProperty("createtime", System.currentTimeMillis());
        r.store.insert("feedback", feedback);
    }
}
