/*
 * Requests barber, work, praise, honor, service and coupon data from the server and hands the
 * decoded results to caller callbacks. Every method builds its URL by joining the host string
 * resource with an endpoint resource, fills form fields in RequestParams, and posts through a
 * fresh CommBill with an Acction<String> listener. The listener parses the body with fastjson. For
 * most methods a code of 0 sends the decoded data to ok and any other code sends desc to err,
 * while transport failures pass their text straight to err. The class keeps no state, so calls are
 * independent and nothing is returned directly; results arrive only through the callbacks.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.BarberAddressBean;
import com.lannevan.soft.beautycatclient.beans.BarberInfo;
import com.lannevan.soft.beautycatclient.beans.BarberSingleInfo;
import com.lannevan.soft.beautycatclient.beans.BarberTopBean;
import com.lannevan.soft.beautycatclient.beans.IdAndName;
import com.lannevan.soft.beautycatclient.beans.IdAndPrice;
import com.lannevan.soft.beautycatclient.beans.ServiceInfo;
import com.lannevan.soft.beautycatclient.beans.WorkDetailBean;
import com.lannevan.soft.beautycatclient.beans.WorkInfo;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 理发师列表 获取周边所有理发师 getbarberlist(入参)详情(出参)
 * 预约下则是该门店所有人员
 * 根据理发师id获取其详情 getbarberbyid(入参id)详情(出参)
 */
public class BarberInfoBill {
    /**
     * Lists barbers near the stored location, filtered by the given fields and paged by index and
     * size. With type 1 the request goes to the bespeak-barber endpoint and also carries shopid,
     * date and time; any other type uses the plain list endpoint without those three fields.
     */
    public void getbarberlist(final Context act, String distance, String name, String honor, final String sort, String sfield, String serviceid, int type, String shopid, String date, String time, String index, String size, final AcctionEx<List<BarberInfo>,String> method) {
        // Start from the plain list endpoint; the type check below may replace it.
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.getbarberlist));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("distance", distance);
        // Coordinates come from the stored "loaction" preferences; when none are stored, the
        // getString default makes both values null.
        params.addBodyParameter("longitude", CommBill.getSharedPreferences(act, "loaction").getString("longitude", null));
        params.addBodyParameter("latitude", CommBill.getSharedPreferences(act, "loaction").getString("latitude", null));
        params.addBodyParameter("name", name);
        params.addBodyParameter("honor", honor);
        // Appending an empty string turns a null sfield or serviceid into the text "null" before
        // it is sent.
        params.addBodyParameter("sfield", sfield + "");
        params.addBodyParameter("serviceid", serviceid + "");
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        // Only the URI changes here, so the distance, location, filter and paging fields added
        // above are still sent to the bespeak endpoint.
        if (type == 1) {
            params.setUri(act.getResources().getString(R.string.host)
                    .concat(act.getResources().getString(R.string.getbespeakbarber)));
            params.addBodyParameter("shopid", shopid);
            params.addBodyParameter("date", date);
            params.addBodyParameter("time", time);
        }

        Log.e("集合：",params.toString());

        // Each call creates its own CommBill, and the anonymous listener captures method, which is
        // why that parameter is final.
        new CommBill().post(params,  new Acction<String>() {
            @Override
            public void ok(String data) {
                Log.e("=====",data.toString());
                // A body that is not JSON makes parseObject throw, and nothing in this callback
                // catches it.
                JSONObject rsl = JSON.parseObject(data);
                // fastjson's getIntValue yields 0 when code is absent, so a body without code is
                // treated as success.
                if(rsl.getIntValue("code")==0){
                    // The TypeReference keeps the element type, so each entry of the data array
                    // becomes a BarberInfo rather than a raw JSONObject.
                    List<BarberInfo> list=rsl.getObject("data",new TypeReference<List<BarberInfo>>(){});
                    method.ok(list);
                }else{
                    // The server's desc text becomes the failure message; if desc is missing, the
                    // caller receives null.
                    method.err(rsl.getString("desc"));
                }
            }

            // Transport failures reported by CommBill are forwarded unchanged, so err can carry
            // either a server desc or a transport message.
            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Fetches one page from the top barber endpoint; unlike the nearby list, it sends no location
     * and no filters, only index and size.
     */
    public void gettopbarberlist(final Context act, String index, String size, final AcctionEx<List<BarberTopBean>, String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.gettopbarberlist));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    List<BarberTopBean> list=rsl.getObject("data",new TypeReference<List<BarberTopBean>>(){});
                    method.ok(list);
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }


    /**
     * Loads one barber's details. The id argument travels as the uid field, and a code-0 response
     * decodes data into a single BarberSingleInfo.
     */
    public void getbarberbyid(final Context act, String id, final AcctionEx<BarberSingleInfo, String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.getbarberbyid));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("uid", id);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    BarberSingleInfo barberInfo=rsl.getObject("data", BarberSingleInfo.class);
                    method.ok(barberInfo);
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }
    /**
     * Requests the service range for id and decodes data into one BarberAddressBean.
     */
    public void getuserservicerange(final Context act, String id, final AcctionEx<BarberAddressBean, String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.getuserservicerange));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", id);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    BarberAddressBean barberAddressBean=rsl.getObject("data", BarberAddressBean.class);
                    method.ok(barberAddressBean);
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Lists works near the stored location, filtered by distance, hairlong, sex and barberid. Here
     * index and size are ints and are turned into text when added.
     */
    public void getworklist(final Context act, String distance, String hairlong, String sex, String barberid, int index, int size, final AcctionEx<List<WorkInfo>,String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.getworklist));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("longitude", CommBill.getSharedPreferences(act, "loaction").getString("longitude", null));
        params.addBodyParameter("latitude", CommBill.getSharedPreferences(act, "loaction").getString("latitude", null));
        params.addBodyParameter("distance", distance);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("barberid", barberid);
        params.addBodyParameter("hairlong", hairlong);
        params.addBodyParameter("index", index + "");
        params.addBodyParameter("size", size + "");
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                // Unlike the barber lists, parsing and decoding run inside a try. A malformed
                // body, or a data array that cannot map to WorkInfo, therefore reaches err instead
                // of escaping the callback.
                try {
                    JSONObject rsl = JSON.parseObject(data);
                    if(rsl.getIntValue("code")==0){
                        List<WorkInfo> list=rsl.getObject("data",new TypeReference<List<WorkInfo>>(){});
                        method.ok(list);
                    }else{
                        method.err(rsl.getString("desc"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception message becomes the error text; an exception without a message
                    // hands null to err.
                    method.err(e.getMessage());
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Fetches one page from the top-work endpoint with the same decoding and exception handling as
     * getworklist, but without location or filters.
     */
    public void gettopworklist(final Context act, String index, String size, final AcctionEx<List<WorkInfo>,String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.gettopworklist));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                Log.d("作品：",data.toString());
                try {
                    JSONObject rsl = JSON.parseObject(data);
                    if(rsl.getIntValue("code")==0){
                        List<WorkInfo> list=rsl.getObject("data",new TypeReference<List<WorkInfo>>(){});
                        method.ok(list);
                    }else{
                        method.err(rsl.getString("desc"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    method.err(e.getMessage());
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Loads a single work's detail into a WorkDetailBean; here the token is optional.
     */
    public void getworkdetail(final Context act, String id, final AcctionEx<WorkDetailBean, String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.getworkdetail));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", id);
        // The token field is added only when a TOKEN is stored, so the request is still sent,
        // without a token, when none is stored.
        if (CommBill.getSharedPreferences(act).getString("TOKEN", null) != null) {
            params.addBodyParameter("token", CommBill.getSharedPreferences(act).getString("TOKEN", null));
        }
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                Log.d("作品详情：", data.toString());
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    WorkDetailBean workInfo=rsl.getObject("data", WorkDetailBean.class);
                    method.ok(workInfo);
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Sends a praise for the item with this id along with the stored token. On success, ok
     * receives the raw data field as a string rather than a decoded bean.
     */
    public void addpraise(Context act, String id, final Acction<String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.addpraise));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", id);
        // Unlike getworkdetail, the token field is always added; when no TOKEN is stored, its
        // value is null.
        params.addBodyParameter("token", CommBill.getSharedPreferences(act).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                Log.e("===点赞",data.toString());
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    method.ok(rsl.getString("data"));
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Removes a praise; the request fields and response handling match addpraise, and only the
     * endpoint differs.
     */
    public void delpraise(Context act, String id, final Acction<String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.delpraise));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", id);
        params.addBodyParameter("token", CommBill.getSharedPreferences(act).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                Log.e("===quxiao",data.toString());
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    method.ok(rsl.getString("data"));
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Fetches the honor options; the request carries no fields, and data decodes into IdAndName
     * entries.
     */
    public void gethonor(Context act, final AcctionEx<List<IdAndName>,String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.gethonor));
        RequestParams params = new RequestParams(Url);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    List<IdAndName> list=rsl.getObject("data",new TypeReference<List<IdAndName>>(){});
                    method.ok(list);
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Fetches all services without request fields and decodes data into ServiceInfo entries.
     */
    public void getallservice(Context act, final AcctionEx<List<ServiceInfo>,String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.getallservice));
        RequestParams params = new RequestParams(Url);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    List<ServiceInfo> list=rsl.getObject("data",new TypeReference<List<ServiceInfo>>(){});
                    method.ok(list);
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Requests a price for the pair bid and sid: bid is sent under the id field and sid under sid,
     * and data decodes into a single IdAndPrice.
     */
    public void getserviceprice(Context act, String bid,String sid, final AcctionEx<IdAndPrice,String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.getserviceprice));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", bid);
        params.addBodyParameter("sid", sid);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    method.ok(rsl.getObject("data",IdAndPrice.class));
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }


    /**
     * Lists the services for bid, which is sent under the id field, decoding data into ServiceInfo
     * entries.
     */
    public void getbarberservice(Context act, String bid, final AcctionEx<List<ServiceInfo>,String> method) {
        final String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.getbarberservice));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", bid);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                Log.e("服务",data.toString());
                JSONObject rsl = JSON.parseObject(data);
                if(rsl.getIntValue("code")==0){
                    List<ServiceInfo> list=rsl.getObject("data",new TypeReference<List<ServiceInfo>>(){});
                    method.ok(list);
                }else{
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }

    /**
     * Checks coupons for the stored token. Unlike the other methods, success is not keyed on code
     * 0, and the whole response object goes to ok, not just data.
     */
    public void getcheckcoupon(Context mContext, final AcctionEx<JSONObject, String> method) {
        String url = mContext.getResources().getString(R.string.host).concat(mContext.getString(R.string.checkcoupon));
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(mContext).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                Log.e("优惠券===",data.toString());
                JSONObject jsonObject = JSON.parseObject(data);
                // code is read as a string, so the checks below compare text; a numeric -401 in
                // the body still reads as "-401".
                String code = jsonObject.getString("code");
                // Only codes -900 and -401 count as failures. For example, a body with code 5
                // still goes to ok, so the caller must inspect code itself.
                if (code.equals("-900")||code.equals("-401")){
                    method.err(jsonObject.getString("desc"));
                } else {
                    method.ok(jsonObject);
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });


}

}
