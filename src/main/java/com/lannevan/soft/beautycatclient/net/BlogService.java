/*
 * Retrofit interface declaring the app's HTTP API. Every method is a POST whose path is resolved
 * against the base URL that HttpUtil supplies, and each returns a Call<String> whose body the
 * scalars converter leaves as raw text for callers such as RetrofitCallBack to parse. Simple
 * arguments travel as URL query parameters, structured payloads as a caller-built RequestBody, and
 * files as multipart parts. Nothing is sent until execute or enqueue is called on the returned
 * Call. Most endpoints carry the session token as a query parameter.
 */
package com.lannevan.soft.beautycatclient.net;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create builds a proxy for this interface and checks each method's annotations the first
 * time that method is invoked, so a bad annotation fails at call time, not at startup.
 */
public interface BlogService {

    /**
     * No token is sent here; the phone number goes out URL-encoded under the query name ph.
     */
    @POST("app/sms/sendRegister")
    Call<String> sendCode(@Query("ph") String phone);

    /**
     * The int language is sent as its decimal text. A null String argument such as device is left
     * out of the query rather than sent empty.
     */
    @POST("app/login/loginByPhone")
    Call<String> login(@Query("language")int language,
                       @Query("mobile")String phone,
                       @Query("sms")String code,
                       @Query("device")String device);

    /**
     * Like login this takes no token, but the user is identified by openid, unionid and dtype
     * instead of mobile and sms.
     */
    @POST("app/login/thirdLogin")
    Call<String> thirdLogin(@Query("language")int language,
                            @Query("openid")String openid,
                            @Query("unionid")String unionid,
                            @Query("dtype")String dtype);

    /**
     * Unlike login, this sends the existing token together with mobile and sms, plus a type
     * string.
     */
    @POST("app/login/bundling")
    Call<String> bindPhone(@Query("language")int language,
                           @Query("token")String token,
                           @Query("mobile")String phone,
                           @Query("sms")String code,
                           @Query("type")String type);

    /**
     * The Java names differ from the wire names: number goes out as cellPhoneLogo and languageSign
     * as language.
     */
    @POST("app/login/languageSwitching")
    Call<String> language(@Query("cellPhoneLogo")String number,
                          @Query("type")int type,
                          @Query("language")int languageSign);

    /**
     * Only the token is sent; reading the reply string is left to the caller.
     */
    @POST("app/login/appHeartbeat")
    Call<String> heart(@Query("token")String token);


    /**
     * service
     * @param token
     * @param serverid 项目id
     * @param servername 项目名
     * @param remark 备注
     * @param yldate 预约日期
     * @param yltime 预约时间
     * @param price 价格
     * @param shopid 门店id
     * @param barberid 发型师id
     * @return
     */
    @POST("app/orders/addappOrders")
    Call<String> orderCreate(@Query("token")String token,
                             @Query("workid")int workId,
                             @Query("serverid")String serverid,
                             @Query("servername")String servername,
                             @Query("remark")String remark,
                             @Query("yldate")String yldate,
                             @Query("yltime")String yltime,
                             @Query("price")double price,
                             @Query("shopid") int shopId,
                             @Query("barberid")int barberid);

    /**
     * The order id is sent as ordersid, the same name orderTui and orderQueren use, while the
     * payment and detail calls use orderId.
     */
    @POST("app/orders/cancelappOrders")
    Call<String> orderCancle(@Query("token")String token,
                             @Query("ordersid")int id);

    /**
     * Takes the token and an int orderId and returns the server reply as an unparsed string.
     */
    @POST("app/wxpay/initiateWxPayRequest")
    Call<String> orderWxPay(@Query("token")String token,
                            @Query("orderId")int orderId);

    /**
     * Same token and orderId arguments as orderWxPay; only the path differs.
     */
    @POST("app/alipay/getAliPayOrderInfo")
    Call<String> orderAliPay(@Query("token")String token,
                             @Query("orderId")int orderId);

    /**
     * This path starts with api rather than app, and it adds an iskeep string next to the orderId.
     */
    @POST("api/pingpay/pingBankPay")
    Call<String> orderbankPay(@Query("token")String token,
                              @Query("orderId")int orderId,
                              @Query("iskeep")String iskeep);

    /**
     * Paging data goes in a caller-built RequestBody rather than the query; Retrofit passes a
     * RequestBody through unconverted, keeping the caller's media type.
     */
    @POST("app/orders/appMyAllOrders")
    Call<String> orderList(@Query("token")String token,
                           @Body RequestBody pageNum);

    /**
     * Detail lookup keyed by the same orderId query name as the payment calls.
     */
    @POST("app/orders/appMyOrdersDetails")
    Call<String> orderDetail(@Query("token")String token,
                             @Query("orderId")int orderId);

    /**
     * The review content is sent as a ready RequestBody, so its encoding and fields are fixed by
     * the caller.
     */
    @POST("app/orders/appMyOrdersComment")
    Call<String> orderPingjia(@Query("token")String token,
                              @Body RequestBody pingJia);

    /**
     * The reason is an int code and remark is free text. Both go in the query string, so a long
     * remark lengthens the URL.
     */
    @POST("app/orders/chargebackAppOrders")
    Call<String> orderTui(@Query("token")String token,
                          @Query("ordersid")int id,
                          @Query("chargebackreason")int reason,
                          @Query("remark")String content);

    /**
     * confirmType goes out under the query name type, next to ordersid.
     */
    @POST("app/orders/appBarberConfirmService")
    Call<String> orderQueren(@Query("token")String token,
                             @Query("ordersid")int id,
                             @Query("type")int confirmType);

    /**
     * Sends the same token and order id pair as the payment calls, to a path under ordersStatus.
     */
    @POST("app/ordersStatus/verificationOrdersStatus")
    Call<String> payBack(@Query("token")String token,
                         @Query("orderId")int id);

    @POST("app/user/appLoginOut")
    Call<String> logOut(@Query("token")String token);

    /**
     * Each element of imgs becomes its own multipart part, while token and type stay in the URL
     * query. The annotation has no part name because each MultipartBody.Part carries its own
     * headers.
     */
    @POST("app/image/appBatchUploadAndroid")
    @Multipart
    Call<String> imgUp(@Part MultipartBody.Part[] imgs,
                       @Query("token")String token,
                       @Query("type")int type);
    /**
     * user
     * @param token
     * @param img
     * @return
     */
    @POST("app/user/appUpdateAppUsersImgurl")
    @Multipart
    Call<String> userImg(@Part MultipartBody.Part img,@Query("token")String token);

    @POST("app/user/appAppUsersInfoByToken")
    Call<String> userInfo(@Query("token")String token);

    /**
     * type is an int and object a plain string; the server reply is returned raw.
     */
    @POST("app/user/appUpdateAppUsersInfo")
    Call<String> userInfoUpdate(@Query("token")String token,
                                @Query("type")int type,
                                @Query("object")String object);

    /**
     * Posts to the same path as userInfoUpdate; the only difference is the extra sms query
     * parameter.
     */
    @POST("app/user/appUpdateAppUsersInfo")
    Call<String> userInfoUpdate1(@Query("token")String token,
                                @Query("type")int type,
                                @Query("object")String object,
                                @Query("sms")String sms);

    /**
     * 验证原手机号
     * @return
     */
    @POST("app/user/appValidateOldPhone")
    Call<String> oldMobile(@Query("token")String token,
                           @Query("sms")String sms);

    /**
     * 提现界面
     * @param token
     * @return
     */
    @POST("app/bindingpurse/appAppFinance")
    Call<String> putforwardStatus(@Query("token") String token);

    /**
     * 提现
     * @param token
     * @return
     */
    @POST("app/bindingpurse/appAddAppFinance")
    Call<String> putforwad(@Query("token") String token,@Body RequestBody body);

    /**
     * Token-only request to the bindingpurse group, like bankList and putforwardStatus.
     */
    @POST("app/bindingpurse/appBindingPurseDto")
    Call<String> money(@Query("token") String token);

    /**
     * The binding details go in the body while the token stays in the query string.
     */
    @POST("app/bindingpurse/appAddBindingPurse")
    Call<String> moneyBind(@Query("token") String token,@Body RequestBody body);

    /**
     * The int bankId is sent under the wire name bindingPurseid.
     */
    @POST("app/bindingpurse/appdelBindingPurse")
    Call<String> bankDelete(@Query("token") String token,@Query("bindingPurseid") int bankId);

    /**
     * Record paging or filters come from the caller-built body.
     */
    @POST("app/bindingpurse/appFinanceDto")
    Call<String> moneyRecord(@Query("token") String token,@Body RequestBody body);

    /**
     * The card number travels in the URL query as cardNo, not in a body.
     */
    @POST("app/bindingpurse/appCardInfoUtil")
    Call<String> bankCard(@Query("token") String token,@Query("cardNo")String bankNo);

    @POST("app/bindingpurse/appBindingPurse")
    Call<String> bankList(@Query("token") String token);

    /**
     * feedback
     * @param token
     * @param content
     * @param type
     * @return
     */
    @POST("app/feedback/appAddFeedback")
    Call<String> feedback(@Query("token")String token,
                          @Query("content")String content,
                          @Query("type")int type);

    /**
     * follow
     * @param token
     * @param pageNum
     * @return
     */
    @POST("app/appUsersFollow/selectAppFollowBarberList")
    Call<String> mainFollow(@Query("token")String token,@Body RequestBody pageNum);

    /**
     * The images arrive as one string under imagesList, so the caller must flatten any list into
     * that string first. Latitude and longitude are strings too, and a null value drops out of the
     * query.
     */
    @POST("app/follow/appAddFollow")
    Call<String> push(@Query("token")String token,
                      @Query("content")String content,
                      @Query("type")int type,
                      @Query("imagesList")String imgs,
                      @Query("latitude")String latitude,
                      @Query("longitude")String longitude);

    @POST("app/follow/appFollowMessage")
    Call<String> community(@Query("token")String token,@Body RequestBody pageNum,@Query("type")int type);

    /**
     * All four values go in the query: followid is sent as kid and state as praisetype.
     */
    @POST("app/follow/addAndDelAppAppPraise")
    Call<String> zan(@Query("token")String token,@Query("kid")int followid,@Query("type")int type,@Query("praisetype")int state);

    /**
     * bannerId is sent as barberid and sign as type, with paging carried in the body.
     */
    @POST("app/work/appUserAllWorksDto")
    Call<String> bannerWork(@Query("token")String token,
                            @Query("barberid") int bannerId,
                            @Query("type")int sign,
                            @Body RequestBody pageNum);

    /**
     * followId goes out under the query name cardid.
     */
    @POST("app/follow/appDelFollowCard")
    Call<String> noteDelete(@Query("token")String token,@Query("cardid")int followId);

    /**
     * followId goes out under the query name topicid.
     */
    @POST("app/follow/appShareComment")
    Call<String> noteShare(@Query("token")String token,@Query("topicid")int followId);

    /**
     * Paging data for the list comes only from the body; the query holds just the token.
     */
    @POST("app/follow/appGetCommentList")
    Call<String> pinglunList(@Query("token")String token,@Body RequestBody pageNum);


    /**
     * A single multipart part carries the video, while the token stays in the query string.
     */
    @POST("app/follow/addVideo")
    @Multipart
    Call<String> userVideo(@Part MultipartBody.Part video,
                           @Query("token")String token);

    /**
     * The comment payload is a caller-built RequestBody, sent without conversion.
     */
    @POST("app/follow/addAppComment")
    Call<String> pinglun(@Query("token")String token,
                         @Body RequestBody pingLun);
    /**
     *
     * @param token
     * @param type
     * @param barberId
     * @param cardId
     * @return
     */
    @POST("app/barber/selectAppCommentDetails")
    Call<String> pinglunDetail(@Query("token")String token,
                               @Query("type")int type,
                               @Query("commentid")int barberId,
                               @Query("cardid")int cardId);

    /**
     * shop
     * @param token
     * @return
     */
    @POST("app/shop/appShopConfigure")
    Call<String> shopConfig(@Query("token")String token);

    /**
     * Paging is in the body while type and sort go in the query, sort under the name accessType.
     */
    @POST("app/shop/appMessages")
    Call<String> news(@Query("token")String token,
                      @Body RequestBody pageNum,
                      @Query("type")int type,
                      @Query("accessType")int sort);

    /**
     * Coordinates are strings, so the caller sets their format and precision; null values are
     * omitted from the query.
     */
    @POST("app/shop/appShopDetailsAPP")
    Call<String> shopDetail(@Query("token")String token,
                            @Query("shopId")int shopId,
                            @Query("latitude")String latitude,
                            @Query("longitude")String longitude);

    /**
     * Only the token and shopId are sent.
     */
    @POST("app/shop/appShareShop")
    Call<String> shopBanner(@Query("token")String token,
                            @Query("shopId")int shopId);

    /**
     * Here the shop id is sent as lower-case shopid, while shopDetail and shopBanner use shopId;
     * query names are case-sensitive.
     */
    @POST("app/shop/appSelectShopPublicBraise")
    Call<String> koubeiShop(@Query("token")String token,
                            @Query("shopid")int shopId);

    /**
     * work
     * @param token
     * @param workid
     * @return
     */
    @POST("app/work/appUserWorksDetailsDto")
    Call<String> workIntro(@Query("token")String token,
                           @Query("workid")int workid,
                           @Query("latitude")String latitude,
                           @Query("longitude")String longitude);

    /**
     * 根据作品id查询项目
     * @param token
     * @param workid
     * @return
     */
    @POST("app/home/selectByworkid")
    Call<String> workProject(@Query("token")String token,
                             @Query("workid")int workid);

    /**
     * barberId goes out as barberid, with no body.
     */
    @POST("app/work/appSeleBarberServerDataOne")
    Call<String> bannerProject(@Query("token")String token,
                               @Query("barberid")int barberId);

    /**
     * followType is sent as followtype next to barberid.
     */
    @POST("app/work/addAndDelAppFollow")
    Call<String> guanzhu(@Query("token")String token,
                         @Query("barberid")int barberId,
                         @Query("followtype")int followType);

    /**
     * 查询发型师详情Dto
     * @param token
     * @param barberId
     * @return
     */
    @POST("app/work/selectApiBarberMessAndCountData")
    Call<String> bannerDetail(@Query("token")String token,
                              @Query("barberid") int barberId,
                              @Query("latitude")String latitude,
                              @Query("longitude")String longitude);
    /**
     * search
     * @param token
     */
    @POST("app/home/selectSearchHistory")
    Call<String> searchHistory(@Query("token") String token);

    /**
     * Token-only call with no id or body.
     */
    @POST("app/home/delSearchHistory")
    Call<String> searchDelete(@Query("token") String token);

    /**
     * searchBanner, searchWork and searchShop share one shape: the token in the query and the
     * search and paging data in a caller-built body.
     */
    @POST("app/home/selectHomePageBarberDto")
    Call<String> searchBanner(@Query("token") String token,@Body RequestBody pageData);

    @POST("app/home/selectHomePageUserWorksDto")
    Call<String> searchWork(@Query("token") String token,@Body RequestBody pageData);

    @POST("app/home/selectHomePageShopDto")
    Call<String> searchShop(@Query("token") String token,@Body RequestBody search);

    /**
     * No body here; type and cellPhoneLogo both travel in the query.
     */
    @POST("app/home/selectHomePageConstDto")
    Call<String> mainGrid(@Query("token") String token,@Query("type") int type,@Query("cellPhoneLogo") String cellPhoneLogo);

    /**
     * main
     * @param token
     * @param list
     * @return
     */
    @POST("app/home/selectUserWorksDto")
    Call<String> mainList(@Query("token")String token,
                          @Body RequestBody list,
                          @Query("cellPhoneLogo") String cellPhoneLogo);

    /**
     * version
     * @param type
     * @return
     */
    @POST("app/appVersion/appVersionInfo")
    Call<String> version(@Query("type")int type,
                         @Query("versiontype")int gaia);

    /**
     * barber
     * @param token
     */
    @POST("/app/barber/selectAppCommentReplyList")
    Call<String> huifuList(@Query("token")String token,
                           @Query("commentid")int commentid);

    /**
     * Unlike huifuList, whose path starts with a slash and so resolves from the host root, this
     * relative path is resolved under the base URL.
     */
    @POST("app/barber/addAppCommentReply")
    Call<String> addHuifu(@Query("token")String token,
                          @Body RequestBody huifu);


    /**
     * barberid is the only lookup key sent besides the token.
     */
    @POST("app/barber/appSelectBarberPublicBraise")
    Call<String> koubei(@Query("token")String token,
                        @Query("barberid")int barberid);

    /**
     * hospital
     */
    @POST("app/hospital/selectHospitalList")
    Call<String> hospitalList(@Query("token")String token,
                              @Query("pageNum")int pageNum,
                              @Query("pageSize")int pageSize);

    /**
     * appHospitalid keeps this exact spelling on the wire.
     */
    @POST("app/hospital/selectHospital")
    Call<String> hospitalDetail(@Query("token")String token,
                                @Query("appHospitalid")int appHospitalid);

    /**
     * Two ints pick the entry: appHospitalId and appHospitalMenuid.
     */
    @POST("app/hospital/selectHospitalServerList")
    Call<String> hospitalProjectDetail(@Query("token")String token,
                                       @Query("appHospitalId")int appHospitalId,
                                       @Query("appHospitalMenuid")int appHospitalMenuid);

    /**
     * The entry is picked by appHospitalServerid alone.
     */
    @POST("app/hospital/selectHospitalServer")
    Call<String> hospitalProjectItem(@Query("token")String token,
                                     @Query("appHospitalServerid")int appHospitalServerid);

    /**
     * Same appHospitalId name as hospitalProjectDetail, without the menu id.
     */
    @POST("app/hospital/selectZhuHospitalMenuList")
    Call<String> hospitalProject(@Query("token")String token,
                                 @Query("appHospitalId")int appHospitalId);

    /**
     * year and month are plain ints with no range check here, so the caller must send values the
     * server accepts.
     */
    @POST("app/hospital/selectMakeTimeNum")
    Call<String> hospitalDate(@Query("token")String token,
                              @Query("hospitalId")int hospitalId,
                              @Query("year")int year,
                              @Query("month")int month);

    /**
     * The date is a preformatted string sent as yldate, so the caller decides its format.
     */
    @POST("app/orders/appDateTimeDto")
    Call<String> timeList(@Query("token")String token,
                          @Query("barberid")int barberId,
                          @Query("yldate")String yldate);

    /**
     * Every field except the two ids is a query string, including price, whose formatting is left
     * to the caller; orderCreate sends its price as a double instead.
     */
    @POST("app/hospital/addHospitalOrder")
    Call<String> hospitalMakeOrder(@Query("token")String token,
                                   @Query("userid")String userId,
                                   @Query("hospitalid")int hospitalId,
                                   @Query("serverid")int serverId,
                                   @Query("mobile")String mobile,
                                   @Query("nickname")String nickname,
                                   @Query("servername")String serverName,
                                   @Query("price")String price,
                                   @Query("maketime")String maketime);
    /**
     * Paging goes as pageNum and pageSize query ints, not in a RequestBody as the order and follow
     * lists do.
     */
    @POST("app/hospital/selectHospitalOrderDtoList")
    Call<String> hospitalOrderList(@Query("token")String token,
                                   @Query("pageNum")int pageNum,
                                   @Query("pageSize")int pageSize);

    /**
     * Payment is keyed by hospitalOrderId, not by the orderId the other payment calls use.
     */
    @POST("app/hospital/initiateWechatPayRequest")
    Call<String> hospitalPayWx(@Query("token")String token,
                               @Query("hospitalOrderId")int hospitalOrderId);

    /**
     * Takes the same hospitalOrderId as hospitalPayWx, posted to a verification path.
     */
    @POST("app/hospital/verificationOrdersStatus")
    Call<String> hospitalPayWxBack(@Query("token")String token,
                                   @Query("hospitalOrderId")int hospitalOrderId);

    /**
     * Detail lookup keyed by hospitalOrderId.
     */
    @POST("app/hospital/selectHospitalOrderDto")
    Call<String> hospitalOrderDetail(@Query("token")String token,
                                     @Query("hospitalOrderId")int hospitalOrderId);


    /**
     * 邀请
     */
    @POST("app/userMoney/facetInvitation")
    Call<String> code(@Query("token")String token);

    /**
     * mobile is sent under the query name name, with a pageNum but no page size.
     */
    @POST("app/userMoney/selectUserRequestList")
    Call<String> invitationList(@Query("token")String token,
                                @Query("name")String mobile,
                                @Query("pageNum")int pageNum);

    /**
     * userId is an int here, while hospitalMakeOrder sends userid as a String.
     */
    @POST("app/userMoney/selectUserOrderHistoryList")
    Call<String> invitationOrder(@Query("token")String token,
                                 @Query("userid")int userId,
                                 @Query("pageNum")int pageNum);
    /**
     * mine
     * @param token
     * @return
     */
    @POST("app/userMoney/selectUserMoneyCount")
    Call<String> mineMoney(@Query("token")String token);

    /**
     * 地区
     * @param token
     * @return
     */
    @POST("app/home/getAllCity")
    Call<String> cityList(@Query("token")String token);
}
