/*
 * Turns screen requests into server calls and hands each parsed outcome back to the screen that
 * asked. Every public method reads its parameters from a view interface and passes them, with an
 * anonymous RetrofitCallBack, to the shared IBiz instance. It then returns at once, and the reply
 * arrives later in that callback. In most methods the callback parses the body with the shared
 * Gson into a bean, and only an HTTP success whose status equals "success" reaches the view's
 * success method; every other outcome goes to its failure method. Two methods, login and
 * bindPhone, also store the reply's message as the token in UserManager.
 */
package com.lannevan.soft.beautycatclient.presenter;

import android.os.Build;

import com.google.gson.Gson;
import com.lannevan.soft.beautycatclient.bean.AddHuifuBean;
import com.lannevan.soft.beautycatclient.bean.BankCardBean;
import com.lannevan.soft.beautycatclient.bean.BankListBean;
import com.lannevan.soft.beautycatclient.bean.BannerDeailBean;
import com.lannevan.soft.beautycatclient.bean.BannerProjectBean;
import com.lannevan.soft.beautycatclient.bean.BaseBean;
import com.lannevan.soft.beautycatclient.bean.CityListBean;
import com.lannevan.soft.beautycatclient.bean.CodeBean;
import com.lannevan.soft.beautycatclient.bean.CommunityBean;
import com.lannevan.soft.beautycatclient.bean.HospitalDateBean;
import com.lannevan.soft.beautycatclient.bean.HospitalDetailBean;
import com.lannevan.soft.beautycatclient.bean.HospitalListBean;
import com.lannevan.soft.beautycatclient.bean.HospitalMakeOrderBean;
import com.lannevan.soft.beautycatclient.bean.HospitalOrderDetailBean;
import com.lannevan.soft.beautycatclient.bean.HospitalOrderListBean;
import com.lannevan.soft.beautycatclient.bean.HospitalPayWxBean;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectBean;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectDetailBean;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectItemBean;
import com.lannevan.soft.beautycatclient.bean.HuiFuListBean;
import com.lannevan.soft.beautycatclient.bean.InvitationListBean;
import com.lannevan.soft.beautycatclient.bean.InvitationOrderBean;
import com.lannevan.soft.beautycatclient.bean.KouBeiBean;
import com.lannevan.soft.beautycatclient.bean.KouBeiShopBean;
import com.lannevan.soft.beautycatclient.bean.MainGridBean;
import com.lannevan.soft.beautycatclient.bean.MainListBean;
import com.lannevan.soft.beautycatclient.bean.MineMoneyBean;
import com.lannevan.soft.beautycatclient.bean.MoneyBean;
import com.lannevan.soft.beautycatclient.bean.MoneyBindBean;
import com.lannevan.soft.beautycatclient.bean.MoneyRecordBean;
import com.lannevan.soft.beautycatclient.bean.NewsBean;
import com.lannevan.soft.beautycatclient.bean.NoteShareBean;
import com.lannevan.soft.beautycatclient.bean.OrderCreateBean;
import com.lannevan.soft.beautycatclient.bean.OrderDetailBean;
import com.lannevan.soft.beautycatclient.bean.OrderPayAliBean;
import com.lannevan.soft.beautycatclient.bean.OrderPayBankBean;
import com.lannevan.soft.beautycatclient.bean.OrderPayWxBean;
import com.lannevan.soft.beautycatclient.bean.PingLunBean;
import com.lannevan.soft.beautycatclient.bean.PinglunDetailBean;
import com.lannevan.soft.beautycatclient.bean.PinglunListBean;
import com.lannevan.soft.beautycatclient.bean.PutForwardBean;
import com.lannevan.soft.beautycatclient.bean.PutForwardStatusBean;
import com.lannevan.soft.beautycatclient.bean.SearchBannerBean;
import com.lannevan.soft.beautycatclient.bean.SearchHistoryBean;
import com.lannevan.soft.beautycatclient.bean.SearchShopBean;
import com.lannevan.soft.beautycatclient.bean.SendCodeBean;
import com.lannevan.soft.beautycatclient.bean.ShopBannerBean;
import com.lannevan.soft.beautycatclient.bean.ShopConfigBean;
import com.lannevan.soft.beautycatclient.bean.ShopDetailBean;
import com.lannevan.soft.beautycatclient.bean.ThirdLoginBean;
import com.lannevan.soft.beautycatclient.bean.TimeListBean;
import com.lannevan.soft.beautycatclient.bean.UserInfoBean;
import com.lannevan.soft.beautycatclient.bean.VersionBean;
import com.lannevan.soft.beautycatclient.bean.WorkIntroBean;
import com.lannevan.soft.beautycatclient.bean.WorkProjectBean;
import com.lannevan.soft.beautycatclient.callback.RetrofitCallBack;
import com.lannevan.soft.beautycatclient.net.IBiz;
import com.lannevan.soft.beautycatclient.pview.AddHuifuView;
import com.lannevan.soft.beautycatclient.pview.BanerProjectView;
import com.lannevan.soft.beautycatclient.pview.BankCardView;
import com.lannevan.soft.beautycatclient.pview.BankDeleteView;
import com.lannevan.soft.beautycatclient.pview.BankListView;
import com.lannevan.soft.beautycatclient.pview.BannerDetailView;
import com.lannevan.soft.beautycatclient.pview.BannerWorkView;
import com.lannevan.soft.beautycatclient.pview.BindPhoneView;
import com.lannevan.soft.beautycatclient.pview.CityLIstView;
import com.lannevan.soft.beautycatclient.pview.CodeView;
import com.lannevan.soft.beautycatclient.pview.CommunityView;
import com.lannevan.soft.beautycatclient.pview.FeedBackView;
import com.lannevan.soft.beautycatclient.pview.GuanzhuView;
import com.lannevan.soft.beautycatclient.pview.HeartView;
import com.lannevan.soft.beautycatclient.pview.HospitalDateView;
import com.lannevan.soft.beautycatclient.pview.HospitalDetailView;
import com.lannevan.soft.beautycatclient.pview.HospitalListView;
import com.lannevan.soft.beautycatclient.pview.HospitalMakeOrderView;
import com.lannevan.soft.beautycatclient.pview.HospitalOrderDetailView;
import com.lannevan.soft.beautycatclient.pview.HospitalOrderListView;
import com.lannevan.soft.beautycatclient.pview.HospitalPayWxBackView;
import com.lannevan.soft.beautycatclient.pview.HospitalPayWxView;
import com.lannevan.soft.beautycatclient.pview.HospitalProjectDetailView;
import com.lannevan.soft.beautycatclient.pview.HospitalProjectItemView;
import com.lannevan.soft.beautycatclient.pview.HospitalProjectView;
import com.lannevan.soft.beautycatclient.pview.HuiFuListView;
import com.lannevan.soft.beautycatclient.pview.ImgUpView;
import com.lannevan.soft.beautycatclient.pview.InvitationListView;
import com.lannevan.soft.beautycatclient.pview.InvitationOrderView;
import com.lannevan.soft.beautycatclient.pview.KouBeiShopView;
import com.lannevan.soft.beautycatclient.pview.KouBeiView;
import com.lannevan.soft.beautycatclient.pview.LanguageView;
import com.lannevan.soft.beautycatclient.pview.LogOutView;
import com.lannevan.soft.beautycatclient.pview.LoginView;
import com.lannevan.soft.beautycatclient.pview.MainFollowView;
import com.lannevan.soft.beautycatclient.pview.MainGridView;
import com.lannevan.soft.beautycatclient.pview.MainListView;
import com.lannevan.soft.beautycatclient.pview.MineMoneyView;
import com.lannevan.soft.beautycatclient.pview.MoneyBindView;
import com.lannevan.soft.beautycatclient.pview.MoneyRecordView;
import com.lannevan.soft.beautycatclient.pview.MoneyView;
import com.lannevan.soft.beautycatclient.pview.NewsView;
import com.lannevan.soft.beautycatclient.pview.NoteShareView;
import com.lannevan.soft.beautycatclient.pview.NoteView;
import com.lannevan.soft.beautycatclient.pview.OldMobileVIew;
import com.lannevan.soft.beautycatclient.pview.OrderAliPayView;
import com.lannevan.soft.beautycatclient.pview.OrderCancleView;
import com.lannevan.soft.beautycatclient.pview.OrderCreateView;
import com.lannevan.soft.beautycatclient.pview.OrderDetailView;
import com.lannevan.soft.beautycatclient.pview.OrderListView;
import com.lannevan.soft.beautycatclient.pview.OrderPingJiaView;
import com.lannevan.soft.beautycatclient.pview.OrderTuiView;
import com.lannevan.soft.beautycatclient.pview.OrderbankPayView;
import com.lannevan.soft.beautycatclient.pview.PayBackView;
import com.lannevan.soft.beautycatclient.pview.PayWxView;
import com.lannevan.soft.beautycatclient.pview.PinglunDetailView;
import com.lannevan.soft.beautycatclient.pview.PinglunListView;
import com.lannevan.soft.beautycatclient.pview.PinglunView;
import com.lannevan.soft.beautycatclient.pview.PushView;
import com.lannevan.soft.beautycatclient.pview.PutForwardStatusView;
import com.lannevan.soft.beautycatclient.pview.PutForwardView;
import com.lannevan.soft.beautycatclient.pview.SearchBannerView;
import com.lannevan.soft.beautycatclient.pview.SearchDeleteView;
import com.lannevan.soft.beautycatclient.pview.SearchHistoryView;
import com.lannevan.soft.beautycatclient.pview.SearchShopView;
import com.lannevan.soft.beautycatclient.pview.SearchWorkView;
import com.lannevan.soft.beautycatclient.pview.SendCodeView;
import com.lannevan.soft.beautycatclient.pview.ShopBannerView;
import com.lannevan.soft.beautycatclient.pview.ShopConfigView;
import com.lannevan.soft.beautycatclient.pview.ShopDetailView;
import com.lannevan.soft.beautycatclient.pview.ThirdLoginView;
import com.lannevan.soft.beautycatclient.pview.TimeListView;
import com.lannevan.soft.beautycatclient.pview.UserImgView;
import com.lannevan.soft.beautycatclient.pview.UserInfoUpdateView;
import com.lannevan.soft.beautycatclient.pview.UserInfoView;
import com.lannevan.soft.beautycatclient.pview.UserVideoView;
import com.lannevan.soft.beautycatclient.pview.VersionView;
import com.lannevan.soft.beautycatclient.pview.WorkIntroView;
import com.lannevan.soft.beautycatclient.pview.WorkProjectView;
import com.lannevan.soft.beautycatclient.pview.ZanView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.UserManager;

import retrofit2.Call;
import retrofit2.Response;

public class Presenter {
    /**
     * One IBiz, created with the presenter and reused by every method. Each method hands it the
     * values read from the view plus a callback, and returns before any reply exists, so no method
     * here yields a result directly.
     */
    private IBiz mIBiz = new IBiz();
    /**
     * One Gson instance serves all callbacks. It turns response.body().toString() into whichever
     * bean class the method expects; only the status, message, data or the bean itself are then
     * used.
     */
    private Gson mGson = new Gson();

    /**
     * Fetches one hospital order keyed by view.orderId(). A "success" status hands the whole
     * HospitalOrderDetailBean to view.success; a rejected status, an HTTP error and a transport
     * failure all end in view.falied().
     */
    public void hospitalOrderDetail(final HospitalOrderDetailView view) {
        mIBiz.hospitalOrderDetail(view.orderId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                // The base RetrofitCallBack implementation runs first. Every onResponse and
                // onFailure in this class keeps that call ahead of its own checks, so new methods
                // should do the same.
                super.onResponse(call, response);
                // isSuccessful() is true only for HTTP 2xx codes. A 404 or 500 reply skips parsing
                // altogether and goes straight to view.falied().
                if (response.isSuccessful()) {
                    // The body's toString() text is what Gson parses, so that text has to be the
                    // JSON of the reply; Gson throws on text that is not valid JSON, and then
                    // neither view method runs.
                    HospitalOrderDetailBean bean = mGson.fromJson(response.body().toString(), HospitalOrderDetailBean.class);
                    // The literal sits on the left, so a missing status (null) counts as a failure
                    // rather than throwing. For example, status "fail" and status null both lead
                    // to view.falied(), and only the exact lowercase "success" passes.
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                // Transport problems such as no connection or a timeout arrive here instead of in
                // onResponse. The view sees them exactly like a server-side rejection, because
                // both call view.falied().
                super.onFailure(call, e);
                view.falied();
            }
        });
    }

    /**
     * Requests one page of hospital orders using view.page(). The presenter keeps no page counter;
     * it forwards whatever number the view returns at call time, so the view owns paging and must
     * advance or reset it itself.
     */
    public void hospitalOrderList(final HospitalOrderListView view) {
        mIBiz.hospitalOrderList(view.page(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    HospitalOrderListBean bean = mGson.fromJson(response.body().toString(), HospitalOrderListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }

    /**
     * Reports on a hospital order through the hospitalPayWxBack endpoint, keyed by
     * view.hospitalOrderId(). The reply is parsed as SendCodeBean only to read its status, so
     * view.success() receives no data at all.
     */
    public void hospitalPayWxBack(final HospitalPayWxBackView view) {
        mIBiz.hospitalPayWxBack(view.hospitalOrderId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }

    /**
     * Requests HospitalPayWxBean for the order in view.hospitalOrderId() and hands the whole bean
     * to view.success. It uses the same order id as hospitalPayWxBack, but the two are separate
     * requests with separate views.
     */
    public void hospitalPayWx(final HospitalPayWxView view) {
        mIBiz.hospitalPayWx(view.hospitalOrderId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    HospitalPayWxBean bean = mGson.fromJson(response.body().toString(), HospitalPayWxBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Creates a hospital booking from eight view values: user id, hospital id, server id, mobile,
     * nickname, server name, price and make time. They are passed positionally, so this order must
     * match IBiz.hospitalMakeOrder's parameters exactly or values land in the wrong fields.
     */
    public void hospitalMakeOrder(final HospitalMakeOrderView view) {
        mIBiz.hospitalMakeOrder(view.userid(), view.hospitalid(), view.serverid(), view.mobile(), view.nickname()
                , view.servername(), view.price(), view.maketime(), new RetrofitCallBack() {

                    @Override
                    public void onResponse(Call call, Response response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            // HospitalMakeOrderBean reaches the view whole, so whatever the server
                            // returns for the new booking is available to view.success.
                            HospitalMakeOrderBean bean = mGson.fromJson(response.body().toString(), HospitalMakeOrderBean.class);
                            if ("success".equals(bean.getStatus())) {
                                view.success(bean);
                            } else {
                                view.falied();
                            }
                        } else {
                            view.falied();
                        }
                    }


                    @Override
                    public void onFailure(Call call, Throwable e) {
                        super.onFailure(call, e);
                        view.falied();
                    }
                });
    }


    /**
     * Loads HospitalDateBean for one hospital and one year-month pair, taken from
     * view.hospitalId(), view.year() and view.month(). The view picks the month; nothing here
     * checks the range or rolls over between years.
     */
    public void hospitalDate(final HospitalDateView view) {
        mIBiz.hospitalDate(view.hospitalId(), view.year(), view.month(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    HospitalDateBean bean = mGson.fromJson(response.body().toString(), HospitalDateBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Fetches HospitalProjectItemBean for the single id view.appHospitalServerid(); no hospital id
     * is sent, so that one value alone selects the item.
     */
    public void hospitalProjectItem(final HospitalProjectItemView view) {
        mIBiz.hospitalProjectItem(view.appHospitalServerid(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    HospitalProjectItemBean bean = mGson.fromJson(response.body().toString(), HospitalProjectItemBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Both view.hospitalId() and view.hospitalMenuid() are sent; the pair together selects the
     * HospitalProjectDetailBean that is handed back whole on a "success" status.
     */
    public void hospitalProjectDetail(final HospitalProjectDetailView view) {
        mIBiz.hospitalProjectDetail(view.hospitalId(), view.hospitalMenuid(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    HospitalProjectDetailBean bean = mGson.fromJson(response.body().toString(), HospitalProjectDetailBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Lists HospitalProjectBean for one hospital. hospitalDetail reads the same view.hospitalId()
     * for its own request, yet the two calls are independent and may return in either order.
     */
    public void hospitalProject(final HospitalProjectView view) {
        mIBiz.hospitalProject(view.hospitalId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    HospitalProjectBean bean = mGson.fromJson(response.body().toString(), HospitalProjectBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }

    /**
     * Loads HospitalDetailBean for view.hospitalId(); the result handling matches
     * hospitalOrderDetail, with failures of every kind reaching view.falied().
     */
    public void hospitalDetail(final HospitalDetailView view) {
        mIBiz.hospitalDetail(view.hospitalId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    HospitalDetailBean bean = mGson.fromJson(response.body().toString(), HospitalDetailBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Requests one page of hospitals by view.page(); like hospitalOrderList, the page number is
     * whatever the view supplies when this method is called.
     */
    public void hospitalList(final HospitalListView view) {
        mIBiz.hospitalList(view.page(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    HospitalListBean bean = mGson.fromJson(response.body().toString(), HospitalListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends view.uuid() and view.lag() and then ignores the outcome. Neither callback reads the
     * response or calls the view, so the caller receives no signal that the request succeeded or
     * failed.
     */
    public void language(final LanguageView view) {
        mIBiz.language(view.uuid(), view.lag(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);

            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
            }
        });
    }


    /**
     * Posts a reply with seven view values in the order IBiz.addHuifu takes them: image URL, reply
     * id, comment id, content, sender uid, reply type and receiver uid. On a "success" status the
     * AddHuifuBean goes to view.success.
     */
    public void addHuifu(final AddHuifuView view) {
        mIBiz.addHuifu(view.imgUrl(), view.replyId(), view.commentId(), view.content(), view.fromUid(), view.replyType(), view.toUid(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    AddHuifuBean bean = mGson.fromJson(response.body().toString(), AddHuifuBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Loads replies for view.commentId() through IBiz.huiList. The comment id is the only input,
     * so no page number is sent and the whole reply list comes back in one HuiFuListBean.
     */
    public void huifuList(final HuiFuListView view) {
        mIBiz.huiList(view.commentId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    HuiFuListBean bean = mGson.fromJson(response.body().toString(), HuiFuListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Loads one comment's detail. The request carries view.pinglunDetailType() together with both
     * view.commentId() and view.cardId(), and the server's PinglunDetailBean goes back whole.
     */
    public void pinglunDetail(final PinglunDetailView view) {
        mIBiz.pinglunDetail(view.pinglunDetailType(), view.commentId(), view.cardId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    PinglunDetailBean bean = mGson.fromJson(response.body().toString(), PinglunDetailBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reads nothing from the view and asks for VersionBean; on a "success" status the view
     * receives the whole bean and does any comparison itself.
     */
    public void version(final VersionView view) {
        mIBiz.version(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    VersionBean bean = mGson.fromJson(response.body().toString(), VersionBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Unlike most methods, only an HTTP 2xx reply can reach heartView. An HTTP error or a
     * transport failure produces no call at all, so the view must not wait on one. A rejected
     * status passes bean.getMessage() to falied, the only place in this class where the server's
     * text reaches a failure callback.
     */
    public void heart(final HeartView heartView) {
        mIBiz.heart(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        heartView.success();
                    } else {
                        heartView.falied(bean.getMessage());
                    }
                }
            }

            // Contains only the base call, so a lost connection stays silent as far as heartView
            // is concerned.
            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
            }

        });
    }


    /**
     * Sends the video reference from view.video(). On success only bean.getData() is passed to
     * videoSuccess, not the whole SendCodeBean; every failure goes to falied().
     */
    public void userVideo(final UserVideoView view) {
        mIBiz.userVideo(view.video(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.videoSuccess(bean.getData());
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Uploads view.list() with view.type(). Success hands only bean.getData() to imUpSuccess; a
     * rejected status, an HTTP error and a transport failure all go to imgUpFalied rather than a
     * generic falied.
     */
    public void imgUp(final ImgUpView view) {
        mIBiz.imgUp(view.list(), view.type(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.imUpSuccess(bean.getData());
                    } else {
                        view.imgUpFalied();
                    }
                } else {
                    view.imgUpFalied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.imgUpFalied();
            }
        });
    }


    /**
     * Publishes a post built from view.content(), view.pushType() and view.path(). The reply is
     * read only for its status, so view.success() carries no data back.
     */
    public void push(final PushView view) {
        mIBiz.push(view.content(), view.pushType(), view.path(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends view.id(), view.type() and view.pType(). On success the server's message string, not
     * the bean, goes to zanSuccess, so the view gets that text to display or act on.
     */
    public void zan(final ZanView view) {
        mIBiz.zan(view.id(), view.type(), view.pType(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.zanSuccess(bean.getMessage());
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Fetches NoteShareBean for view.id() and passes the whole bean to view.success on a "success"
     * status.
     */
    public void noteShare(final NoteShareView view) {
        mIBiz.noteShare(view.id(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    NoteShareBean bean = mGson.fromJson(response.body().toString(), NoteShareBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Loads one page of CommunityBean for view.type(). Page and type are read once when the call
     * starts, so changing them on the view before the reply arrives does not affect this request
     * or its result.
     */
    public void community(final CommunityView view) {
        mIBiz.community(view.page(), view.type(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    CommunityBean bean = mGson.fromJson(response.body().toString(), CommunityBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Loads comments for view.topicId(), one page at a time. workPinglunList takes the same view
     * type and the same two inputs, but calls a different IBiz endpoint.
     */
    public void pinglunList(final PinglunListView view) {
        mIBiz.pinglunList(view.page(), view.topicId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    PinglunListBean bean = mGson.fromJson(response.body().toString(), PinglunListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Posts a comment with content, topic id, topic type and image URL, passed in that order. The
     * PingLunBean from the reply reaches view.success whole.
     */
    public void pinglun(final PinglunView view) {
        mIBiz.pinglun(view.content(), view.topicId(), view.topicType(), view.imgUrl(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    PingLunBean bean = mGson.fromJson(response.body().toString(), PingLunBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Logs one timestamp before the request and another when onResponse starts; the gap between
     * the two log lines shows how long the workIntro round trip took. The logging does not change
     * what the view receives.
     */
    public void workIntro(final WorkIntroView view) {
        // The current time in milliseconds is formatted by DataUtil.getAllData1 and logged under
        // the tag "info".
        LogUtils.e("info", "时间1：" + DataUtil.getAllData1(System.currentTimeMillis()));
        mIBiz.workIntro(view.workId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                // Logged before the isSuccessful check, so the second timestamp appears even when
                // the reply is an HTTP error.
                LogUtils.e("info", "时间2：" + DataUtil.getAllData1(System.currentTimeMillis()));
                if (response.isSuccessful()) {
                    WorkIntroBean bean = mGson.fromJson(response.body().toString(), WorkIntroBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Same inputs and result type as pinglunList, view.page() and view.topicId() into
     * PinglunListBean, but sent through IBiz.workPinglunList.
     */
    public void workPinglunList(final PinglunListView view) {
        mIBiz.workPinglunList(view.page(), view.topicId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    PinglunListBean bean = mGson.fromJson(response.body().toString(), PinglunListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Deletes by view.cardid(). Success carries no data, so any list the view shows has to be
     * changed by the view itself after view.success().
     */
    public void noteDelete(final NoteView view) {
        mIBiz.noteDelete(view.cardid(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Takes no input from the view and reports through logOutSuccess or logOutFalied. This
     * callback never touches UserManager, whereas login and bindPhone set the token there.
     */
    public void logOut(final LogOutView view) {
        mIBiz.logOut(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.logOutSuccess();
                    } else {
                        view.logOutFalied();
                    }
                } else {
                    view.logOutFalied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.logOutFalied();
            }
        });
    }


    /**
     * Sends the text from view.content(); only the status decides between success() and falied().
     */
    public void feedback(final FeedBackView view) {
        mIBiz.feedback(view.content(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Requests a code for view.Phone() through IBiz.senCode. The view's callbacks are
     * senCodeSucess and senCodeFalied, as they are spelled, and neither receives any data.
     */
    public void sendCode(final SendCodeView view) {
        mIBiz.senCode(view.Phone(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.senCodeSucess();
                    } else {
                        view.senCodeFalied();
                    }
                } else {
                    view.senCodeFalied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.senCodeFalied();
            }
        });
    }


    /**
     * Sends the code from view.sms() to the oldMobile endpoint. Only the status decides between
     * success() and falied(), and nothing from the reply is passed on.
     */
    public void oldMobile(final OldMobileVIew view) {
        mIBiz.oldMobile(view.sms(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends view.getType() with the value from view.getObj() and the code from view.getSms() to
     * one update endpoint. The outcome goes to updateSuccess or updateFalied, neither carrying
     * data.
     */
    public void userInfoUpdate(final UserInfoUpdateView view) {
        mIBiz.userInfoUpdate(view.getType(), view.getObj(), view.getSms(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.updateSuccess();
                    } else {
                        view.updateFalied();
                    }
                } else {
                    view.updateFalied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.updateFalied();
            }
        });
    }


    /**
     * Sets the user image from view.userImg(). On success the server's message is handed to
     * imgSuccess, so the view receives that text rather than a bean; failures go to imgFalied.
     */
    public void userImg(final UserImgView view) {
        mIBiz.userImg(view.userImg(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.imgSuccess(bean.getMessage());
                    } else {
                        view.imgFalied();
                    }
                } else {
                    view.imgFalied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.imgFalied();
            }
        });
    }


    /**
     * Reads nothing from the view; the full UserInfoBean goes to userSuccess, and every failure
     * path goes to userFalied.
     */
    public void userInfo(final UserInfoView view) {
        mIBiz.userInfo(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    UserInfoBean bean = mGson.fromJson(response.body().toString(), UserInfoBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.userSuccess(bean);
                    } else {
                        view.userFalied();
                    }
                } else {
                    view.userFalied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.userFalied();
            }
        });
    }


    /**
     * Loads one page of NewsBean for view.page() and view.type(); both are read once when the
     * request starts.
     */
    public void news(final NewsView view) {
        mIBiz.news(view.page(), view.type(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    NewsBean bean = mGson.fromJson(response.body().toString(), NewsBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    public void orderList(final OrderListView view) {
        // Captured once, before the request, so the callback can compare it with the tab current
        // when the reply arrives. For example, a type 1 request whose reply lands after a switch
        // to type 2 sees 1 != 2 and is dropped without calling the view.
        final int type = view.type();
        mIBiz.orderList(view.page(), type, new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                // A reply for a tab that is no longer shown belongs to an older query.
                if (type != view.type()) {
                    return;
                }
                if (response.isSuccessful()) {
                    // BaseBean is used only to read the status. The view receives the raw body
                    // string and does its own parsing, so this method does not depend on the
                    // layout of the order fields.
                    BaseBean bean = mGson.fromJson(response.body().toString(), BaseBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(response.body().toString());
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            // The failure path has no type check, so a transport failure still calls view.falied()
            // whatever tab is current.
            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Fetches OrderDetailBean for view.id() and hands the whole bean to view.success on a
     * "success" status.
     */
    public void orderDetail(final OrderDetailView view) {
        mIBiz.orderDetail(view.id(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    OrderDetailBean bean = mGson.fromJson(response.body().toString(), OrderDetailBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    public void login(final LoginView view) {
        // Logs the same device string that is sent with the login request below.
        LogUtils.e("info", "手机型号：" + Build.BRAND + "(" + Build.MODEL + ")");
        // The device is described as the brand followed by the model in parentheses: brand "abc"
        // with model "m1" gives "abc(m1)". The language, phone and code come from the view.
        mIBiz.login(view.lag(), view.getPhone(), view.getSms(), Build.BRAND + "(" + Build.MODEL + ")", new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        // In this reply the message field carries the token. It is stored before
                        // view.success runs, so code the view runs from success already finds the
                        // new token in UserManager; the data field is what the view receives.
                        UserManager.getInstance().setToken(bean.getMessage());
                        view.success(bean.getData());
                    } else {
                        // This view's failure method is failed(), not falied() as in most other
                        // views.
                        view.failed();
                    }
                } else {
                    view.failed();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.failed();
            }
        });
    }


    /**
     * Signs in with view.lag(), view.getOpenId(), view.getUId() and view.getTYpe(). Unlike login
     * and bindPhone, nothing is stored in UserManager here; the whole ThirdLoginBean goes to
     * view.success.
     */
    public void thirdLogin(final ThirdLoginView view) {
        mIBiz.thirdLogin(view.lag(), view.getOpenId(), view.getUId(), view.getTYpe(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ThirdLoginBean bean = mGson.fromJson(response.body().toString(), ThirdLoginBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.failed();
                    }
                } else {
                    view.failed();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.failed();
            }
        });
    }


    /**
     * Binds a mobile number using the token from view.token() along with language, mobile, code
     * and type. On success the stored token is replaced with the one in the reply's message field
     * before view.success receives the data field, the same order login uses.
     */
    public void bindPhone(final BindPhoneView view) {
        mIBiz.bindPhone(view.lag(), view.token(), view.mobile(), view.sms(), view.type(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        UserManager.getInstance().setToken(bean.getMessage());
                        view.success(bean.getData());
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Loads TimeListBean for view.time() and view.barberId(); the outcome goes to timeListSuccess
     * or timeListFalied.
     */
    public void timeList(final TimeListView view) {
        mIBiz.timeList(view.time(), view.barberId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    TimeListBean bean = mGson.fromJson(response.body().toString(), TimeListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.timeListSuccess(bean);
                    } else {
                        view.timeListFalied();
                    }
                } else {
                    view.timeListFalied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.timeListFalied();
            }
        });
    }


    /**
     * Loads MainGridBean for view.uuid() and view.type() and passes the whole bean to
     * view.success.
     */
    public void mainGrid(final MainGridView view) {
        mIBiz.mainGrid(view.uuid(), view.type(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    MainGridBean bean = mGson.fromJson(response.body().toString(), MainGridBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Loads one page using the uuid, object name, object type and page number from the view.
     * mainList2 takes the same inputs and the same view type, but calls IBiz.mainList2 and logs
     * timestamps.
     */
    public void mainList(final MainListView view) {
        mIBiz.mainList(view.uuid(), view.objName(), view.objType(), view.pageNum(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    MainListBean bean = mGson.fromJson(response.body().toString(), MainListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        // Success goes to mainListSuccess; failures still use falied(), the same
                        // pair mainList2 uses.
                        view.mainListSuccess(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    public void mainList2(final MainListView view) {
        // The first timestamp is logged before the request so it can be compared with the second
        // one in the callback.
        LogUtils.e("info", "时间1：" + DataUtil.getAllData1(System.currentTimeMillis()));
        mIBiz.mainList2(view.uuid(), view.objName(), view.objType(), view.pageNum(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Logged only inside the isSuccessful branch, so an HTTP error or a transport
                    // failure leaves just the first timestamp in the log.
                    LogUtils.e("info", "时间2：" + DataUtil.getAllData1(System.currentTimeMillis()));
                    MainListBean bean = mGson.fromJson(response.body().toString(), MainListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.mainListSuccess(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Fetches WorkProjectBean for view.workId(), the same id that workIntro sends to its own
     * endpoint.
     */
    public void workProject(final WorkProjectView view) {
        mIBiz.workProject(view.workId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    WorkProjectBean bean = mGson.fromJson(response.body().toString(), WorkProjectBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }

    /**
     * The search calls share one parameter shape: page number, latitude, longitude and the search
     * text. searchBanner, searchShop and searchWork differ only in the IBiz endpoint and the bean
     * they parse.
     */
    public void searchBanner(final SearchBannerView view) {
        mIBiz.searchBanner(view.pageNum(), view.lat(), view.lon(), view.objName(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SearchBannerBean bean = mGson.fromJson(response.body().toString(), SearchBannerBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Same four inputs as searchBanner; the reply is parsed as SearchShopBean.
     */
    public void searchShop(final SearchShopView view) {
        mIBiz.searchShop(view.pageNum(), view.lat(), view.lon(), view.objName(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SearchShopBean bean = mGson.fromJson(response.body().toString(), SearchShopBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Same four inputs as searchBanner, but the reply is parsed as MainListBean, the bean mainList
     * also uses.
     */
    public void searchWork(final SearchWorkView view) {
        mIBiz.searchWork(view.pageNum(), view.lat(), view.lon(), view.objName(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    MainListBean bean = mGson.fromJson(response.body().toString(), MainListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reads nothing from the view; the whole SearchHistoryBean goes to view.success.
     */
    public void searchHistory(final SearchHistoryView view) {
        mIBiz.searchHistory(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SearchHistoryBean bean = mGson.fromJson(response.body().toString(), SearchHistoryBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Calls searchDelete with no input from the view; the reply is read only for its status.
     */
    public void searchDelete(final SearchDeleteView view) {
        mIBiz.searchDelete(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Fetches BannerDeailBean, as spelled, for view.bannerId() and passes the whole bean on.
     */
    public void bannerDetail(final BannerDetailView view) {
        mIBiz.bannerDetail(view.bannerId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    BannerDeailBean bean = mGson.fromJson(response.body().toString(), BannerDeailBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Fetches BannerProjectBean for view.bannerId(); the view type is named BanerProjectView.
     */
    public void bannerProject(final BanerProjectView view) {
        mIBiz.bannerProject(view.bannerId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    BannerProjectBean bean = mGson.fromJson(response.body().toString(), BannerProjectBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reads nothing from the view; the whole CityListBean goes to view.success.
     */
    public void cityList(final CityLIstView view) {
        mIBiz.cityList(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    CityListBean bean = mGson.fromJson(response.body().toString(), CityListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends view.bannerId() as the id for the koubei request and hands KouBeiBean to the view.
     */
    public void koubei(final KouBeiView view) {
        mIBiz.koubei(view.bannerId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    KouBeiBean bean = mGson.fromJson(response.body().toString(), KouBeiBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Fetches KouBeiShopBean for view.shopId() and passes the whole bean on.
     */
    public void koubeiShop(final KouBeiShopView view) {
        mIBiz.koubeiShop(view.shopId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    KouBeiShopBean bean = mGson.fromJson(response.body().toString(), KouBeiShopBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Pages through works for a banner via IBiz.bannerhWork with view.bannerId() and
     * view.workPageNum(). The reply reuses MainListBean.
     */
    public void bannerWork(final BannerWorkView view) {
        mIBiz.bannerhWork(view.bannerId(), view.workPageNum(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    MainListBean bean = mGson.fromJson(response.body().toString(), MainListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends view.bannerId() together with view.followType(). Only the status comes back, so the
     * view must track the resulting follow state itself.
     */
    public void guanzhu(final GuanzhuView view) {
        mIBiz.guanzhu(view.bannerId(), view.followType(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Fetches ShopDetailBean for view.shopId() and passes the whole bean to view.success.
     */
    public void shopDetail(final ShopDetailView view) {
        mIBiz.shopDetail(view.shopId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ShopDetailBean bean = mGson.fromJson(response.body().toString(), ShopDetailBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reads nothing from the view; the whole ShopConfigBean goes to view.success.
     */
    public void shopConfig(final ShopConfigView view) {
        mIBiz.shopConfig(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ShopConfigBean bean = mGson.fromJson(response.body().toString(), ShopConfigBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Fetches ShopBannerBean for view.shopId(), the same id shopDetail sends.
     */
    public void shopBanner(final ShopBannerView view) {
        mIBiz.shopBanner(view.shopId(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ShopBannerBean bean = mGson.fromJson(response.body().toString(), ShopBannerBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Loads one page by view.page(); the reply is parsed as MainListBean.
     */
    public void mainFollow(final MainFollowView view) {
        mIBiz.mainFollow(view.page(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    MainListBean bean = mGson.fromJson(response.body().toString(), MainListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Submits ten values positionally to IBiz.orderPingjia: barber id, shop id, order id, the
     * values named attitude, technology, environment and facilities, the two texts jscontent and
     * dpcontent, and the anonymous flag. Swapping any two breaks the mapping.
     */
    public void orderPingjia(final OrderPingJiaView view) {
        mIBiz.orderPingjia(view.barberId(), view.shopId(), view.orderid(), view.attitude(), view.technology(), view.environment(), view.facilities(), view.jscontent(), view.dpcontent(), view.anonymous(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends view.ordersid() to the orderCancle endpoint; only the status comes back.
     */
    public void orderCancle(final OrderCancleView view) {
        mIBiz.orderCancle(view.ordersid(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }

    /**
     * Sends the order id, view.chargebackreason() and view.remark() in that order; only the status
     * decides success or failure.
     */
    public void orderTui(final OrderTuiView view) {
        mIBiz.orderTui(view.ordersid(), view.chargebackreason(), view.remark(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reuses OrderCancleView, so one view type serves both orderCancle and orderQueren. Both read
     * only view.ordersid(), and only the endpoint differs.
     */
    public void orderQueren(final OrderCancleView view) {
        mIBiz.orderQueren(view.ordersid(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Creates an order from nine values passed positionally: work id, server id, server name,
     * remark, yldate, yltime, price, shop id and barber id. On success the OrderCreateBean reaches
     * the view.
     */
    public void orderCreate(final OrderCreateView view) {
        mIBiz.orderCreate(view.workid(), view.serverid(), view.servername(), view.remark(), view.yldate(), view.yltime(), view.price(), view.shopid(), view.barberid(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    OrderCreateBean bean = mGson.fromJson(response.body().toString(), OrderCreateBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Requests OrderPayAliBean for view.id() and passes the whole bean on.
     */
    public void orderAliPay(final OrderAliPayView view) {
        mIBiz.orderAliPay(view.id(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    OrderPayAliBean bean = mGson.fromJson(response.body().toString(), OrderPayAliBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Takes a PayWxView, while orderAliPay takes an OrderAliPayView; both read only view.id(). The
     * reply is parsed as OrderPayWxBean.
     */
    public void orderWxPay(final PayWxView view) {
        mIBiz.orderWxPay(view.id(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    OrderPayWxBean bean = mGson.fromJson(response.body().toString(), OrderPayWxBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends view.orederId() and view.iskeep() to IBiz.orderbankPay; the OrderPayBankBean reaches
     * the view whole.
     */
    public void orderBankPay(final OrderbankPayView view) {
        mIBiz.orderbankPay(view.orederId(), view.iskeep(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    OrderPayBankBean bean = mGson.fromJson(response.body().toString(), OrderPayBankBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends view.id() to the payBack endpoint; only the status is read from the reply.
     */
    public void payBack(final PayBackView view) {
        mIBiz.payBack(view.id(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Deletes by view.id(). Success calls deleteSuccess, while every failure path goes to
     * falied().
     */
    public void bankDelete(final BankDeleteView view) {
        mIBiz.bankDelete(view.id(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    SendCodeBean bean = mGson.fromJson(response.body().toString(), SendCodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.deleteSuccess();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reads nothing from the view; success passes the BankListBean to listSucess, as it is
     * spelled.
     */
    public void bankList(final BankListView view) {
        mIBiz.bankList(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    BankListBean bean = mGson.fromJson(response.body().toString(), BankListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.listSucess(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends view.card() and passes the BankCardBean to cardSuccess on a "success" status.
     */
    public void bankCard(final BankCardView view) {
        mIBiz.bankCard(view.card(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    BankCardBean bean = mGson.fromJson(response.body().toString(), BankCardBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.cardSuccess(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Sends seven view values positionally: type, bankattr, bankcard, banknm, idcard, phone and
     * name. The outcome goes to bindSuccess with the MoneyBindBean, or to bindFalied.
     */
    public void moneyBind(final MoneyBindView view) {
        mIBiz.moneyBind(view.type(), view.bankattr(), view.bankcard(), view.banknm(), view.idcard(), view.phone(), view.name(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    MoneyBindBean bean = mGson.fromJson(response.body().toString(), MoneyBindBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.bindSuccess(bean);
                    } else {
                        view.bindFalied();
                    }
                } else {
                    view.bindFalied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.bindFalied();
            }
        });
    }


    /**
     * Sends view.bindingid(), view.money() and view.paytype(). PutForwardBean is parsed only to
     * read its status, and view.success() receives nothing from it.
     */
    public void putforwad(final PutForwardView view) {
        mIBiz.putforward(view.bindingid(), view.money(), view.paytype(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    PutForwardBean bean = mGson.fromJson(response.body().toString(), PutForwardBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success();
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reads nothing from the view; the whole PutForwardStatusBean goes to view.success.
     */
    public void putforwardStatus(final PutForwardStatusView view) {
        mIBiz.putforwardStatus(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    PutForwardStatusBean bean = mGson.fromJson(response.body().toString(), PutForwardStatusBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reads nothing from the view; MoneyBean is passed on whole on a "success" status.
     */
    public void money(final MoneyView view) {
        mIBiz.money(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    MoneyBean bean = mGson.fromJson(response.body().toString(), MoneyBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Loads one page of MoneyRecordBean filtered by view.type() and view.time(), all three read at
     * call time.
     */
    public void moneyRecord(final MoneyRecordView view) {
        mIBiz.moneyRecord(view.page(), view.type(), view.time(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    MoneyRecordBean bean = mGson.fromJson(response.body().toString(), MoneyRecordBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reads nothing from the view; MineMoneyBean goes to view.success on a "success" status.
     */
    public void mineMoney(final MineMoneyView view) {
        mIBiz.mineMoney(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    MineMoneyBean bean = mGson.fromJson(response.body().toString(), MineMoneyBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Lists invitations filtered by the name from the view, one page at a time.
     */
    public void invitationList(final InvitationListView view) {
        // The name is sent before the page, matching IBiz.invitationList's parameter order.
        mIBiz.invitationList(view.name(), view.page(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    InvitationListBean bean = mGson.fromJson(response.body().toString(), InvitationListBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Pages through InvitationOrderBean for view.id(), one page per call.
     */
    public void invitationOrder(final InvitationOrderView view) {
        mIBiz.invitationOrder(view.id(), view.page(), new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    InvitationOrderBean bean = mGson.fromJson(response.body().toString(), InvitationOrderBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }


    /**
     * Reads nothing from the view; the whole CodeBean goes to view.success, and any failure
     * reaches view.falied().
     */
    public void code(final CodeView view) {
        mIBiz.code(new RetrofitCallBack() {

            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    CodeBean bean = mGson.fromJson(response.body().toString(), CodeBean.class);
                    if ("success".equals(bean.getStatus())) {
                        view.success(bean);
                    } else {
                        view.falied();
                    }
                } else {
                    view.falied();
                }
            }


            @Override
            public void onFailure(Call call, Throwable e) {
                super.onFailure(call, e);
                view.falied();
            }
        });
    }
}
