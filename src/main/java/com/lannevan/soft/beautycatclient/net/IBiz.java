/*
 * Wraps the app's server API so that screens can make each request with a single call. Most public
 * methods follow one path: check that `UserManager` holds a token, build a Retrofit call through a
 * fresh `HttpUtil`, pass the token first, and `enqueue` it so the outcome reaches the given
 * `RetrofitCallBack` asynchronously. When there is no token, these methods show a "logged out"
 * toast and call `UserManager.logout()`, and they never touch the callback. Methods that send JSON
 * bodies share one `Gson` and one JSON media type: they fill a `HashMap`, serialize it, and wrap
 * it as a `RequestBody`. Location-aware requests read the stored latitude and longitude through
 * `Constant` at the moment of the call.
 */
package com.lannevan.soft.beautycatclient.net;

import com.google.gson.Gson;
import com.lannevan.soft.beautycatclient.callback.RetrofitCallBack;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * @功能:网络请求类
 */
public class IBiz {

    /**
     * 请求json化
     */
    private MediaType mMediaType = MediaType.parse("application/json;charset=UTF-8");
    /**
     * Shared by every JSON-body method below: a `HashMap` goes through `toJson`, and the result is
     * wrapped with the UTF-8 JSON media type above. With default `Gson` settings, a map entry
     * whose value is null is left out of the output entirely, so a null String argument makes that
     * key disappear rather than appear as `null`. Key order in the output follows `HashMap`
     * iteration, not the order of the `put` calls.
     */
    private Gson mGson = new Gson();


    /**
     * One of the few methods with no token guard, so the request is made whether or not a user is
     * logged in.
     */
    public void language(String  langId,int page,RetrofitCallBack callBack){
        // `66` is a fixed second argument and `page` is passed through unchanged, so
        // `language("3", 2, cb)` calls `language("3", 66, 2)`.
        new HttpUtil().getRetrofit().language(langId,66,page).enqueue(callBack);
    }


    /**
     * 医院订单详情
     *
     * @param callBack
     */
    public void hospitalOrderDetail(int id,RetrofitCallBack callBack) {
        // Token guard used by most methods here. It only tests for null, so an empty-string token
        // still passes and is sent to the server.
        if (UserManager.getInstance().getToken() != null) {
           // The token is read a second time rather than cached. Each call builds a new `HttpUtil`
           // before asking it for the Retrofit service. `enqueue` returns at once, and the
           // response or failure arrives later through `callBack`.
           new HttpUtil().getRetrofit().hospitalOrderDetail(UserManager.getInstance().getToken(),id).enqueue(callBack);

        } else {
           // The toast reads "account is offline, please log in again". In this branch `callBack`
           // is never invoked, so a caller that shows a loading state must not rely on the
           // callback to clear it.
           ToastUtil.showToast("账号已下线，请重新登录");
            // Runs after the toast. From here on every guarded method in this class takes this
            // same branch until a token is stored again.
            UserManager.getInstance().logout();
        }
    }



    /**
     * 医院订单列表
     *
     * @param callBack
     */
    public void hospitalOrderList(int page,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // The third argument is the fixed literal `10`, not a parameter, so
           // `hospitalOrderList(3, cb)` always sends `(token, 3, 10)`.
           new HttpUtil().getRetrofit().hospitalOrderList(UserManager.getInstance().getToken(),page,10).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }





    /**
     * 医院订单微信支付回调
     *
     * @param callBack
     */
    public void hospitalPayWxBack(int orderId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // Same shape as `hospitalPayWx` below: only the order id follows the token, and only
           // the endpoint called differs.
           new HttpUtil().getRetrofit().hospitalPayWxBack(UserManager.getInstance().getToken(),orderId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 医院订单微信支付
     *
     * @param callBack
     */
    public void hospitalPayWx(int orderId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // The response shape is defined by the service interface and handled entirely in
           // `callBack`. This method only chooses the endpoint and passes the id.
           new HttpUtil().getRetrofit().hospitalPayWx(UserManager.getInstance().getToken(),orderId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 医院预约下单
     *
     * @param callBack
     */
    public void hospitalMakeOrder(String imgurl, int hospitalId, int projectId, String name, String phone,
                                  String sex, String hospitaltime, String remarks, RetrofitCallBack callBack) {
        // The eight values after the token are passed positionally in exactly the parameter order,
        // so reordering parameters here or in the service interface silently swaps fields such as
        // `name` and `phone`.
        if (UserManager.getInstance().getToken() != null) {
           new HttpUtil().getRetrofit().hospitalMakeOrder(UserManager.getInstance().getToken(),imgurl,hospitalId,projectId,name,phone,sex,hospitaltime,remarks).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }



    /**
     * 医院日期
     *
     * @param callBack
     */
    public void hospitalDate(int hospitalId,int pageNum,int pageSize,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // Unlike `hospitalList`, both `pageNum` and `pageSize` come from the caller.
           new HttpUtil().getRetrofit().hospitalDate(UserManager.getInstance().getToken(),hospitalId,pageNum,pageSize).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 医院项目条目
     *
     * @param callBack
     */
    public void hospitalProjectItem(int projectId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // A single project id follows the token.
           new HttpUtil().getRetrofit().hospitalProjectItem(UserManager.getInstance().getToken(),projectId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 医院项目详情
     *
     * @param callBack
     */
    public void hospitalProjectDetail(int hospitalId,int projectId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // Both ids follow the token in the same order as the parameters.
           new HttpUtil().getRetrofit().hospitalProjectDetail(UserManager.getInstance().getToken(),hospitalId,projectId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 医院项目
     *
     * @param callBack
     */
    public void hospitalProject(int hospitalId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // A single hospital id follows the token.
           new HttpUtil().getRetrofit().hospitalProject(UserManager.getInstance().getToken(),hospitalId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 医院详情
     *
     * @param callBack
     */
    public void hospitalDetail(int hospitalId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // A single hospital id follows the token.
           new HttpUtil().getRetrofit().hospitalDetail(UserManager.getInstance().getToken(),hospitalId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 医院列表
     *
     * @param callBack
     */
    public void hospitalList(int page,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // As in `hospitalOrderList`, the fixed literal `10` follows the caller's page number.
           new HttpUtil().getRetrofit().hospitalList(UserManager.getInstance().getToken(),page,10).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 添加回复
     *
     * @param callBack
     */
    public void addHuifu(String imgUrl, int commentId, int fatherId, String content,
                         String fromName, int fromId, String replyName, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            // Parameter names differ from the JSON keys they fill. `fatherId` becomes `commentId`,
            // `commentId` becomes `replyId`, `fromName` becomes `fromUid`, `fromId` becomes
            // `replyType`, and `replyName` becomes `toUid`. For example, `addHuifu("a.jpg", 7, 3,
            // "hi", "u1", 2, "u2", cb)` produces `commentId:3`, `replyId:7`, `fromUid:"u1"`,
            // `replyType:2`, `toUid:"u2"`, `content:"hi"`, `imgurl:"a.jpg"`.
            Map<String, Object> map = new HashMap<>();
            map.put("commentId", fatherId);
            map.put("content", content);
            map.put("fromUid", fromName);
            map.put("replyType", fromId);
            map.put("toUid", replyName);
            map.put("replyId", commentId);
            // A null `imgUrl` leaves the `imgurl` key out of the JSON, because of the shared
            // `Gson`'s null handling.
            map.put("imgurl", imgUrl);

            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);
            // The body goes in as the second argument, after the token.
            new HttpUtil().getRetrofit().addHuifu(UserManager.getInstance().getToken(),body).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }




    /**
     * 回复列表
     *
     * @param callBack
     */
    public void huiList(int commentId, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // The public name `huiList` forwards to the service method `huifuList`.
           new HttpUtil().getRetrofit().huifuList(UserManager.getInstance().getToken(),commentId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 评论详情
     *
     * @param callBack
     */
    public void pinglunDetail(int fatherId, int page, int typeId, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // All three values are passed positionally after the token, in parameter order.
           new HttpUtil().getRetrofit().pinglunDetail(UserManager.getInstance().getToken(),fatherId,page,typeId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }




    /**
     * 版本更新
     *
     * @param callBack
     */
    public void version(RetrofitCallBack callBack) {
        // No token guard. Both arguments are fixed literals (`1`, `1`), so the request never
        // varies with caller input.
        new HttpUtil().getRetrofit().version(1,1).enqueue(callBack);
    }

    /**
     * 发送心跳
     */
    public void heart(RetrofitCallBack callBack) {
        // No token guard, so whatever `getToken()` returns, null included, is handed to the
        // service method as is.
        new HttpUtil().getRetrofit().heart(UserManager.getInstance().getToken()).enqueue(callBack);
    }

    /**
     * 发帖
     *
     * @param callBack
     */
    public void push(String content, int topicId, String imgurl, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            // Latitude and longitude are read from stored values at call time, each through a new
            // `Constant` instance. A post therefore carries the last stored location, not a
            // freshly measured one.
            new HttpUtil().getRetrofit().push(UserManager.getInstance().getToken(),content,topicId,imgurl, new Constant().getSPKeyValue(Constant.LATITUDE),
                    new Constant().getSPKeyValue(Constant.LONGITUDE)).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }



    /**
     * 更新视频
     */
    public void userVideo( File file, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            // The file is wrapped with an `image/jpg` content type. OkHttp reads the file's bytes
            // only when the request body is written, which happens after `enqueue`, so the file
            // must still exist and be readable when the upload actually runs.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            // The form field name is `file` and the uploaded filename is the local file's name. A
            // null `file` throws here before any request is built.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            // The argument order is reversed compared with most methods: the multipart part comes
            // first and the token second.
            new HttpUtil().getRetrofit().userVideo(body,UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 更新图片
     */
    public void imgUp( List<File> lists,int tag, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            // A null list throws at `lists.size()` before anything is sent. An empty list passes
            // and produces a zero-length part array.
            LogUtils.e("info",""+lists.size());
            // The array length equals the list length, so every index is filled by the loop below
            // and part order matches list order.
            MultipartBody.Part[] array = new MultipartBody.Part[lists.size()];
            for (int i = 0; i < lists.size(); i++) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), lists.get(i));
                // Every part uses the same field name `file`, which multipart allows. The server
                // sees several `file` fields, each with its own filename.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", lists.get(i).getName(), requestBody);
                array[i] = body;
            }
            LogUtils.e("info","array:"+array.length);
            // `tag` is passed through untouched after the token.
            new HttpUtil().getRetrofit().imgUp(array,UserManager.getInstance().getToken(),tag).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 点赞
     *
     * @param callBack
     */
    public void zan(int topicId, int zan,int topicType, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            // All three ints are passed positionally, in parameter order.
            new HttpUtil().getRetrofit().zan(UserManager.getInstance().getToken(),topicId,zan,topicType).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 日志分享
     * @param callBack
     */
    public void noteShare(int workId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
          // A single id follows the token.
          new HttpUtil().getRetrofit().noteShare(UserManager.getInstance().getToken(),workId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 发现页面
     * @param callBack
     */
    public void community(int workId,int type ,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            Map<String,Object> map = new HashMap<>();
            // The `workId` parameter is what fills `pageNum`. For example, `community(2, 1, cb)`
            // sends the body `{"pageNum":2}` with `1` as the separate third argument.
            map.put("pageNum",workId);
            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);

          // The argument order is token, then JSON body, then `type`.
          new HttpUtil().getRetrofit().community(UserManager.getInstance().getToken(),body,type).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 评论发帖
     * @param callBack
     */
    public void pinglun(String content, int  parentId, int workType,String imgUrl,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            Map<String,Object> map = new HashMap<>();
            // `parentId` fills `topicId` and `workType` fills `topicType`. For example,
            // `pinglun("ok", 9, 1, null, cb)` gives `{"content":"ok","topicId":9,"topicType":1}`,
            // with `imgurl` omitted because its value is null.
            map.put("content",content);
            map.put("topicId",parentId);
            map.put("topicType",workType);
            map.put("imgurl",imgUrl);

            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);

            // The body is the only argument after the token.
            new HttpUtil().getRetrofit().pinglun(UserManager.getInstance().getToken(),body).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 评论列表
     * @param callBack
     */
    public void pinglunList(int pageNum, int parentId, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            Map<String,Object> map = new HashMap<>();
            // For example, `pinglunList(2, 15, cb)` sends `{"pageNum":2,"topicId":15}`, which is
            // the same endpoint `workPinglunList` uses, minus its `type` key.
            map.put("pageNum",pageNum);
            map.put("topicId",parentId);

            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);

          // The body is the only argument after the token.
          new HttpUtil().getRetrofit().pinglunList(UserManager.getInstance().getToken(),body).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 工作详情
     * @param callBack
     */
    public void workIntro(int workId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // The location is read through `Constant` at call time, as in `push`, and passed
            // positionally after the id.
            new HttpUtil().getRetrofit().workIntro(UserManager.getInstance().getToken(),workId,new Constant().getSPKeyValue(Constant.LATITUDE),
            new Constant().getSPKeyValue(Constant.LONGITUDE)).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 工作评论列表
     * @param callBack
     */
    public void workPinglunList(int pageNum, int parentId, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            Map<String,Object> map = new HashMap<>();
            map.put("pageNum",pageNum);
            map.put("topicId",parentId);
            // Shares the `pinglunList` endpoint with the method above. The fixed `"type":3` is the
            // only thing that separates this request, so `workPinglunList(1, 15, cb)` sends
            // `{"pageNum":1,"topicId":15,"type":3}`.
            map.put("type",3);

            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);

           // The same service method as `pinglunList` is called here.
           new HttpUtil().getRetrofit().pinglunList(UserManager.getInstance().getToken(),body).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }



    /**
     * 删除日记
     * @param callBack
     */
    public void noteDelete(int workId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

           // A single id follows the token.
           new HttpUtil().getRetrofit().noteDelete(UserManager.getInstance().getToken(),workId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 登出
     * @param callBack
     */
    public void logOut(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

          // On this path the method only makes the server call. Local `UserManager.logout()` runs
          // here only in the no-token branch below, so any local sign-out after a successful
          // response must happen in `callBack`.
          new HttpUtil().getRetrofit().logOut(UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 反馈
     * @param callBack
     */
    public void feedback(String content,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

         // The third argument is the fixed literal `2`. Only `content` comes from the caller.
         new HttpUtil().getRetrofit().feedback(UserManager.getInstance().getToken(),content,2).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }




    /**
     * 解绑手机号
     * @param callBack
     */
    public void oldMobile(String code,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

           // The code string follows the token unchanged.
           new HttpUtil().getRetrofit().oldMobile(UserManager.getInstance().getToken(),code).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 发送验证码
     * @param callBack
     */
    public void senCode(String phone,RetrofitCallBack callBack) {
       // No token guard. The public name `senCode` forwards to the service method `sendCode`.
       new HttpUtil().getRetrofit().sendCode(phone).enqueue(callBack);
    }


    /**
     * 更新用户信息
     * @param callBack
     */
    public void userInfoUpdate(int sex, String name, String url,RetrofitCallBack callBack) {
        // Starts as null but is assigned in both branches of the inner `if`, and it is used only
        // inside the token branch, so it is never dereferenced while null.
        Call call = null;
        if (UserManager.getInstance().getToken() != null) {
             // The choice of endpoint depends only on whether `url` is null. For example,
             // `userInfoUpdate(1, "A", null, cb)` calls `userInfoUpdate(token, 1, "A")`, while a
             // non-null `url` calls `userInfoUpdate1` with the url as a fourth argument.
             if(url!=null) {
                 call = new HttpUtil().getRetrofit().userInfoUpdate1(UserManager.getInstance().getToken(), sex, name, url);
            }else{
                 call = new HttpUtil().getRetrofit().userInfoUpdate(UserManager.getInstance().getToken(), sex, name);

             }
            // `request()` builds the HTTP request without sending it, so the full URL, including
            // any query parameters, can be logged before `enqueue` runs.
            LogUtils.e("info","地址："+call.request().url().toString());
            call.enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 更新头像
     */
    public void userImg(File file, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            // Same packaging as `userVideo`: an `image/jpg` part under the field name `file`,
            // which is read from disk when the upload runs.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            // The part comes first and the token second, as in `userVideo`.
            new HttpUtil().getRetrofit().userImg(body,UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 个人信息
     * @param callBack
     */
    public void userInfo(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
          // Only the token is sent.
          new HttpUtil().getRetrofit().userInfo(UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 获取更多新闻列表
     *
     * @param callBack
     */
    public void news(int page, int typeId, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           Map<String,Object> map = new HashMap<>();
           // Only the page number goes into the body. `typeId` and the fixed literal `6` travel as
           // separate positional arguments after it.
           map.put("pageNum",page);
           String strEntity = mGson.toJson(map);
           RequestBody body = RequestBody.create(mMediaType, strEntity);

           // The argument order is token, body, `typeId`, `6`.
           new HttpUtil().getRetrofit().news(UserManager.getInstance().getToken(),body,typeId,6).enqueue(callBack);
        } else {
            ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 订单列表
     * @param callBack
     */
    public void orderList(int page, int status, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
         Map<String,Object> map = new HashMap<>();
         // `status` is sent under the key `ordersStatus`. For example, `orderList(1, 2, cb)` gives
         // `{"pageNum":1,"ordersStatus":2}`.
         map.put("pageNum",page);
         map.put("ordersStatus",status);
         String strEntity = mGson.toJson(map);
         RequestBody body = RequestBody.create(mMediaType, strEntity);
           Call call =  new HttpUtil().getRetrofit().orderList(UserManager.getInstance().getToken(),body);
            // The URL is logged from the unsent request before enqueueing, as in `userInfoUpdate`.
            LogUtils.e("info","地址："+call.request().url().toString());
            call.enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 订单详情
     *
     * @param callBack
     */
    public void orderDetail(int orderId, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // A single id follows the token.
           new HttpUtil().getRetrofit().orderDetail(UserManager.getInstance().getToken(),orderId).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * 登录注册
     *
     * @param callBack
     */
    public void login(int type,String phone,String password,String code,RetrofitCallBack callBack) {
        // No token guard, which lets this run before any token exists. All four values are passed
        // positionally, in parameter order.
        new HttpUtil().getRetrofit().login(type,phone,password,code).enqueue(callBack);
    }

    /**
     * 第三方登录
     *
     * @param callBack
     */
    public void thirdLogin(int loginType,String openId,String name,String icon,RetrofitCallBack callBack) {
        // No token guard. The four values are passed through in parameter order.
        new HttpUtil().getRetrofit().thirdLogin(loginType,openId,name,icon).enqueue(callBack);
    }

    /**
     * 注册第三方
     * @param callBack
     */
    public void bindPhone(int loginType, String openId,String phone,String code, String name,RetrofitCallBack callBack) {
        // No token guard. The five values are passed through in parameter order.
        new HttpUtil().getRetrofit().bindPhone(loginType,openId,phone, code, name).enqueue(callBack);
    }

    /**
     * 获取时间
     * @param callBack
     */
    public void timeList( String day, int hospitalId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // The call order differs from the parameter order: `hospitalId` comes before `day`.
            // `timeList("2", 5, cb)` therefore calls `timeList(token, 5, "2")`.
            new HttpUtil().getRetrofit().timeList(UserManager.getInstance().getToken(),hospitalId,day).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 首页分类
     * @param callBack
     */
    public void mainGrid( String day, int shopId,RetrofitCallBack callBack) {
        // No token guard, and the same reordering as `timeList` applies: `shopId` is passed before
        // `day`.
        new HttpUtil().getRetrofit().mainGrid(UserManager.getInstance().getToken(),shopId,day).enqueue(callBack);
    }






    /**
     * 首页列表
     * @param callBack
     */
    public void mainList( String day,String id, int type,int pageNum,RetrofitCallBack callBack) {
       // No token guard. The string `id` fills `objName`, `type` fills `objType`, and the stored
       // location is added. `day` does not go into the body; it is a separate argument after it.
       Map<String,Object> map = new HashMap<>();
       map.put("objName",id);
       map.put("objType",type);
       map.put("pageNum",pageNum);
       map.put("latitude",new Constant().getSPKeyValue(Constant.LATITUDE));
       map.put("longitude",new Constant().getSPKeyValue(Constant.LONGITUDE));
       String strEntity = mGson.toJson(map);
       RequestBody body = RequestBody.create(mMediaType, strEntity);
      // The same endpoint is used by `mainList2`. The two differ only by the `pageSize` key.
      new HttpUtil().getRetrofit().mainList(UserManager.getInstance().getToken(),body,day).enqueue(callBack);
    }

    /**
     * 首页列表，每页30条
     * @param callBack
     */
    public void mainList2( String day,String id, int type,int pageNum,RetrofitCallBack callBack) {
        Map<String,Object> map = new HashMap<>();
        map.put("objName",id);
        map.put("objType",type);
        map.put("pageNum",pageNum);
        // The only difference from `mainList`: `pageSize` is fixed here, while `mainList` sends no
        // `pageSize` key at all.
        map.put("pageSize",30);
        map.put("latitude",new Constant().getSPKeyValue(Constant.LATITUDE));
        map.put("longitude",new Constant().getSPKeyValue(Constant.LONGITUDE));
        // Reads the stored longitude a second time, just for the log line. The value put into the
        // map above is a separate read.
        LogUtils.e("info","经纬度："+new Constant().getSPKeyValue(Constant.LONGITUDE));
        String strEntity = mGson.toJson(map);
        RequestBody body = RequestBody.create(mMediaType, strEntity);
       // Calls the same service method as `mainList`.
       new HttpUtil().getRetrofit().mainList(UserManager.getInstance().getToken(),body,day).enqueue(callBack);
    }


    /**
     * 服务项目
     * @param callBack
     */
    public void workProject(int workId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

          // A single id follows the token.
          new HttpUtil().getRetrofit().workProject(UserManager.getInstance().getToken(),workId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 搜索banner
     * @param callBack
     */
    public void searchBanner(int page, String latitude, String longitude, String content, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           Map<String,Object> map = new HashMap<>();
           // Unlike `mainList`, the coordinates come from the caller rather than from stored
           // values. `content` fills `objName`.
           map.put("latitude",latitude);
           map.put("longitude",longitude);
           map.put("objName",content);
           map.put("pageNum",page);
           String strEntity = mGson.toJson(map);
           RequestBody body = RequestBody.create(mMediaType, strEntity);
           // The body is the only argument after the token.
           new HttpUtil().getRetrofit().searchBanner(UserManager.getInstance().getToken(),body).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 搜索美容院
     * @param callBack
     */
    public void searchShop(int page, String latitude, String longitude, String content, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           Map<String,Object> map = new HashMap<>();
           // The same body layout as `searchBanner`. Only the endpoint differs.
           map.put("latitude",latitude);
           map.put("longitude",longitude);
           map.put("objName",content);
           map.put("pageNum",page);
           String strEntity = mGson.toJson(map);
           RequestBody body = RequestBody.create(mMediaType, strEntity);
           // The body is the only argument after the token.
           new HttpUtil().getRetrofit().searchShop(UserManager.getInstance().getToken(),body).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 搜索工作
     * @param callBack
     */
    public void searchWork(int page, String latitude, String longitude, String content, RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           Map<String,Object> map = new HashMap<>();
           // The same body layout as `searchBanner` again, with a different endpoint.
           map.put("latitude",latitude);
           map.put("longitude",longitude);
           map.put("objName",content);
           map.put("pageNum",page);
           String strEntity = mGson.toJson(map);
           RequestBody body = RequestBody.create(mMediaType, strEntity);
           // The body is the only argument after the token.
           new HttpUtil().getRetrofit().searchWork(UserManager.getInstance().getToken(),body).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 搜索历史
     * @param callBack
     */
    public void searchHistory(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // Only the token is sent.
           new HttpUtil().getRetrofit().searchHistory(UserManager.getInstance().getToken()).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 清空搜索历史
     * @param callBack
     */
    public void searchDelete(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // Only the token is sent.
           new HttpUtil().getRetrofit().searchDelete(UserManager.getInstance().getToken()).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }


    /**
     * banner详情
     * @param callBack
     */
    public void bannerDetail(int bannerId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // The stored location is passed positionally after the banner id.
           new HttpUtil().getRetrofit().bannerDetail(UserManager.getInstance().getToken(),bannerId,new Constant().getSPKeyValue(Constant.LATITUDE),
            new Constant().getSPKeyValue(Constant.LONGITUDE)).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * banner项目
     * @param callBack
     */
    public void bannerProject(int bannerId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // A single id follows the token.
           new HttpUtil().getRetrofit().bannerProject(UserManager.getInstance().getToken(),bannerId).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 城市列表
     * @param callBack
     */
    public void cityList(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // Only the token is sent.
           new HttpUtil().getRetrofit().cityList(UserManager.getInstance().getToken()).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 口碑
     * @param callBack
     */
    public void koubei(int shopId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // `koubei` and `koubeiShop` take the same arguments. Only the service method differs.
           new HttpUtil().getRetrofit().koubei(UserManager.getInstance().getToken(),shopId).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 美容院口碑
     * @param callBack
     */
    public void koubeiShop(int shopId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
           // A single id follows the token.
           new HttpUtil().getRetrofit().koubeiShop(UserManager.getInstance().getToken(),shopId).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * banner工作列表
     * @param callBack
     */
    public void bannerhWork(int bannerId,int tag,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            Map<String,Object> map = new HashMap<>();
            // The `tag` parameter is what fills `pageNum`, next to the stored location.
            map.put("pageNum",tag);
            map.put("latitude",new Constant().getSPKeyValue(Constant.LATITUDE));
            map.put("longitude",new Constant().getSPKeyValue(Constant.LONGITUDE));
            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);
            // The argument order is token, `bannerId`, the fixed literal `2`, then the JSON body.
            new HttpUtil().getRetrofit().bannerWork(UserManager.getInstance().getToken(),bannerId,2,body).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 关注
     * @param callBack
     */
    public void guanzhu(int shopId,int status,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // `status` is passed through untouched after the shop id.
            new HttpUtil().getRetrofit().guanzhu(UserManager.getInstance().getToken(),shopId,status).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 美容院详情
     * @param callBack
     */
    public void shopDetail(int shopId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            Map<String,Object> map = new HashMap<>();
            map.put("latitude",new Constant().getSPKeyValue(Constant.LATITUDE));
            map.put("longitude",new Constant().getSPKeyValue(Constant.LONGITUDE));
            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);
            // The location is read through `Constant` at call time and passed positionally after
            // the shop id.
            new HttpUtil().getRetrofit().shopDetail(UserManager.getInstance().getToken(),shopId,new Constant().getSPKeyValue(Constant.LATITUDE),
              new Constant().getSPKeyValue(Constant.LONGITUDE)).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 美容院配置
     * @param callBack
     */
    public void shopConfig(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // Only the token is sent.
            new HttpUtil().getRetrofit().shopConfig(UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 美容院banner
     * @param callBack
     */
    public void shopBanner(int shopId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // A single id follows the token.
            new HttpUtil().getRetrofit().shopBanner(UserManager.getInstance().getToken(),shopId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 首页关注
     * @param callBack
     */
    public void mainFollow(int pageNum,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            Map<String,Object> map = new HashMap<>();
            // A page number plus the stored location, in the same pattern as `bannerhWork`'s body.
            map.put("pageNum",pageNum);
            map.put("latitude",new Constant().getSPKeyValue(Constant.LATITUDE));
            map.put("longitude",new Constant().getSPKeyValue(Constant.LONGITUDE));
            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);
          // The body is the only argument after the token.
          new HttpUtil().getRetrofit().mainFollow(UserManager.getInstance().getToken(),body).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 订单评价
     * @param callBack
     */
    public void orderPingjia(int barberId,int shopId,int orderId,float attitude,float technology,float environment,
        float facilities,String jscontent,String dpcontent,int anonymous,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            Map<String,Object> map = new HashMap<>();
            // The ids go under lowercase keys (`orderid`, `shopid`, `barberid`). The float ratings
            // serialize as JSON numbers, so an `attitude` of `4.5f` is written as `4.5`.
            map.put("orderid",orderId);
            map.put("attitude",attitude);
            map.put("technology",technology);
            map.put("environment",environment);
            map.put("facilities",facilities);
            map.put("jscontent",jscontent);
            map.put("dpcontent",dpcontent);
            map.put("shopid",shopId);
            map.put("barberid",barberId);
            // `anonymous` is sent as a plain int, exactly as the caller gives it.
            map.put("anonymous",anonymous);
            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);
            // The body is the only argument after the token.
            new HttpUtil().getRetrofit().orderPingjia(UserManager.getInstance().getToken(),body).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 取消订单
     * @param callBack
     */
    public void orderCancle(int orderId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // A single id follows the token.
            new HttpUtil().getRetrofit().orderCancle(UserManager.getInstance().getToken(),orderId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 退款
     * @param callBack
     */
    public void orderTui(int orderId,int id,String reason,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // `orderId`, `id` and `reason` are passed in parameter order after the token.
            new HttpUtil().getRetrofit().orderTui(UserManager.getInstance().getToken(),
                orderId,id,reason).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 确认订单
     * @param callBack
     */
    public void orderQueren(int orderId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // The fixed literal `2` follows the order id. Callers supply only the id.
            new HttpUtil().getRetrofit().orderQueren(UserManager.getInstance().getToken(),orderId,2).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 创建订单
     * @param callBack
     */
    public void orderCreate(int shopId, String name, String phone, String day, String time,
        String remarks, double price, int parentId, int barberId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // Nine values are passed positionally after the token, in parameter order. `price`
            // stays a `double` all the way to the service method.
            new HttpUtil().getRetrofit().orderCreate(UserManager.getInstance().getToken(),
                shopId,name,phone,day,time,remarks,price,parentId,barberId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 支付宝支付
     * @param callBack
     */
    public void orderAliPay(int orderId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // A single id follows the token.
            new HttpUtil().getRetrofit().orderAliPay(UserManager.getInstance().getToken(),orderId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 微信支付
     * @param callBack
     */
    public void orderWxPay(int orderId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // Same shape as `orderAliPay`. Only the endpoint differs.
            new HttpUtil().getRetrofit().orderWxPay(UserManager.getInstance().getToken(),orderId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 银行卡支付
     * @param callBack
     */
    public void orderbankPay(int orderId,String bankId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // `bankId` is a String, passed after the order id.
            new HttpUtil().getRetrofit().orderbankPay(UserManager.getInstance().getToken(),orderId,bankId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 支付回调
     * @param callBack
     */
    public void payBack(int orderId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // A single id follows the token.
            new HttpUtil().getRetrofit().payBack(UserManager.getInstance().getToken(),orderId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 删除银行卡
     * @param callBack
     */
    public void bankDelete(int orderId,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // The parameter is named `orderId`, but it is simply the id passed to the `bankDelete`
            // endpoint.
            new HttpUtil().getRetrofit().bankDelete(UserManager.getInstance().getToken(),orderId).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 银行卡列表
     * @param callBack
     */
    public void bankList(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // Only the token is sent.
            new HttpUtil().getRetrofit().bankList(UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 银行卡查询
     * @param callBack
     */
    public void bankCard(String cardNo,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // The card number string follows the token unchanged.
            new HttpUtil().getRetrofit().bankCard(UserManager.getInstance().getToken(),cardNo).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 绑定提现账户
     * @param callBack
     */
    public void moneyBind(int type,String bank_open,String bank_card,String bank_name,String card_id,
        String phone,String uname,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            Map<String ,Object> map = new HashMap<>();
            // Parameter-to-key mapping: `bank_open` to `bankattr`, `bank_card` to `bankcard`,
            // `bank_name` to `bankname`, `card_id` to `idcard`, and `uname` to `name`. Any of
            // these that is null is left out of the JSON.
            map.put("type",type);
            map.put("bankattr",bank_open);
            map.put("bankcard",bank_card);
            map.put("bankname",bank_name);
            map.put("idcard",card_id);
            map.put("phone",phone);
            map.put("name",uname);
            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);

            // The call is kept in a local variable and then enqueued, which is the same as
            // chaining the two steps.
            Call call =  new HttpUtil().getRetrofit().moneyBind(UserManager.getInstance().getToken(),body);

            call.enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 提现
     * @param callBack
     */
    public void putforward(int bind_id,String money,int paypassword,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            Map<String ,Object> map = new HashMap<>();
            // `money` stays a String, so it is sent as a JSON string exactly as typed (`"12.50"`
            // stays `"12.50"`). The `paypassword` int is sent under the key `paytype`.
            map.put("bindingid",bind_id);
            map.put("money",money);
            map.put("paytype",paypassword);
            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);
            // The service method is named `putforwad`. The body is its only argument after the
            // token.
            new HttpUtil().getRetrofit().putforwad(UserManager.getInstance().getToken(),body).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 提现状态
     * @param callBack
     */
    public void putforwardStatus(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // Only the token is sent.
            new HttpUtil().getRetrofit().putforwardStatus(UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 余额
     * @param callBack
     */
    public void money(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // Only the token is sent.
            new HttpUtil().getRetrofit().money(UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 资金记录
     * @param callBack
     */
    public void moneyRecord(int pageNum,int type,String createtime,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            Map<String ,Object> map = new HashMap<>();
            // If `createtime` is null, its key is omitted, so `moneyRecord(1, 0, null, cb)` sends
            // only `pageNum` and `type`.
            map.put("pageNum",pageNum);
            map.put("type",type);
            map.put("createtime",createtime);
            String strEntity = mGson.toJson(map);
            RequestBody body = RequestBody.create(mMediaType, strEntity);
            // The body is the only argument after the token.
            new HttpUtil().getRetrofit().moneyRecord(UserManager.getInstance().getToken(),body).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 我的钱包
     * @param callBack
     */
    public void mineMoney(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // Only the token is sent.
            new HttpUtil().getRetrofit().mineMoney(UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 邀请列表
     * @param callBack
     */
    public void invitationList(String invotationCode,int pageNum,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {
            // Here the invitation code is a String. In `invitationOrder` below it is an int.
            new HttpUtil().getRetrofit().invitationList(UserManager.getInstance().getToken(),invotationCode,pageNum).enqueue(callBack);
        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 邀请订单
     * @param callBack
     */
    public void invitationOrder(int invotationCode,int pageNum,RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // The int code and the page number are passed in parameter order.
            new HttpUtil().getRetrofit().invitationOrder(UserManager.getInstance().getToken(),invotationCode,pageNum).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }

    /**
     * 邀请码
     * @param callBack
     */
    public void code(RetrofitCallBack callBack) {
        if (UserManager.getInstance().getToken() != null) {

            // Only the token is sent.
            new HttpUtil().getRetrofit().code(UserManager.getInstance().getToken()).enqueue(callBack);

        } else {
           ToastUtil.showToast("账号已下线，请重新登录");
            UserManager.getInstance().logout();
        }
    }
}
