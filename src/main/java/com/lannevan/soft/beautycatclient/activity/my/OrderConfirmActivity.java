/*
 * Shows an order-confirmation screen for booking a barber service, places the order and then opens
 * payment. onCreate binds the views and runs initData, which parses the barber, shop, service, day
 * and address JSON from the launching Intent and fills the labels. It then runs getNetWorkData,
 * which loads the customer's name and phone and fetches the service price; price, sid and the
 * price labels all depend on that reply. Tapping the coupon row opens a coupon picker with request
 * code 0, and onActivityResult stores the chosen coupon and recomputes the discount and the amount
 * due. The confirm button checks the service range when an address exists, and enterpay then
 * submits the order.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.home.AvailableCouponsActivity;
import com.lannevan.soft.beautycatclient.activity.home.PayActivity;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.beans.BarberAddressBean;
import com.lannevan.soft.beautycatclient.beans.BarberInfo;
import com.lannevan.soft.beautycatclient.beans.BarberSingleInfo;
import com.lannevan.soft.beautycatclient.beans.Coupon;
import com.lannevan.soft.beautycatclient.beans.IdAndPrice;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;
import com.lannevan.soft.beautycatclient.beans.MyDay;
import com.lannevan.soft.beautycatclient.beans.ServiceInfo;
import com.lannevan.soft.beautycatclient.beans.ShopInfo;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.BarberInfoBill;
import com.lannevan.soft.beautycatclient.bill.OrderBill;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;
import com.lannevan.soft.beautycatclient.utlis.LocationUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 确认订单页
 */
public class OrderConfirmActivity extends BaseActivity{

    @BindView(R.id.title_tv) TextView mTitleTv;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.tv_uname)
    TextView tv_uname;
    @BindView(R.id.tv_hounr)
    TextView tv_hounr;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_fwnr)
    TextView tv_fwnr;
    @BindView(R.id.tv_fwfs)
    TextView tv_fwfs;
    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.dtl_ffprice)
    TextView dtl_ffprice;   //服务原价
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Shows the discount amount, which starts at disprice and is rewritten when a coupon is
     * chosen.
     */
    @BindView(R.id.dtl_yyyprice)
    TextView dtl_yyyprice;
    /**
     * Shows the coupon name for amount coupons, or a formatted amount for service coupons.
     */
    @BindView(R.id.dtl_yyprice)
    TextView dtl_yyprice;
    /**
     * Amount due after any coupon; enterpay passes this text on to PayActivity as the price.
     */
    @BindView(R.id.tv_fk)
    TextView tv_fk;
    @BindView(R.id.dtl_payprice)
    TextView dtl_payprice;  //实付款
    @BindView(R.id.ll_coupon) LinearLayout ll_coupon;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderconfirm);
        ButterKnife.bind(this);
        // This static reference points at the most recent instance. onDestroy clears it when
        // this instance is destroyed.
        orderConfirmActivity = this;
        mTitleTv.setText("确认订单");
        initData();
        getNetWorkData();
        //进入优惠券页面
        ll_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderConfirmActivity.this,AvailableCouponsActivity.class);
                // The picker gets the original price parsed from dtl_ffprice, which is filled only
                // after the price request succeeds.
                intent.putExtra("dtl_ffprice",Double.valueOf(dtl_ffprice.getText().toString()));
                intent.putExtra("type",1);
                intent.putExtra("sid",zid);
                startActivityForResult(intent,0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderConfirmActivity == this) {
            orderConfirmActivity = null;
        }
    }

    /** 标题栏监听 **/
    @OnClick({R.id.title_return ,R.id.btn_ok})
    public void btn_click(View view){
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.btn_ok:
                //有地址时先校验是否在理发师服务范围内
                if(addressInfo!=null){
                    // addressid is set only on this path, so orders without an address send an
                    // empty string.
                    addressid=addressInfo.getId()+"";
                    new BarberInfoBill().getuserservicerange(this, barberInfo.getId(), new AcctionEx<BarberAddressBean, String>() {
                        @Override
                        public void ok(BarberAddressBean info) {
                            final String latitude=info.getLatitude();
                            final String longitude=info.getLongitude();
                            // The barber's service range is scaled by 1000 before comparison, so a
                            // range of 3 gives a limit of 3000.
                            final double distence=info.getServicerange() * 1000;
                            LatLng latLng_address=new LatLng(Double.valueOf(addressInfo.getLatitude()),Double.valueOf(addressInfo.getLongitude()));
                            LatLng latLng_barber=new LatLng(Double.valueOf(latitude),Double.valueOf( longitude));
                            // The distance arrives asynchronously; a distance equal to the limit
                            // still counts as in range and proceeds to enterpay.
                            LocationUtil.getIntenice(OrderConfirmActivity.this).getDistance(latLng_address, latLng_barber, new LocationUtil.Distance<Double>() {
                                @Override
                                public void distance(Double s) {

                                    if( s> distence){
                                        showToast("超出服务范围！");
                                    }else{
                                        enterpay();
                                    }
                                }
                            });
                        }

                        @Override
                        public void err(String msg) {
                            showToast(msg);
                        }
                    });
                }else {
                    enterpay();
                }

                break;
        }

    }

    /**
     * 进入支付
     */
    private void enterpay() {
        // price stays null until the getserviceprice callback sets it, so confirming before that
        // reply only shows a toast.
        if(price==null){
            showToast("未获取到服务价格！");
            return;
        }
        // coupon is only set in onActivityResult. Without one, discount and disid go out empty.
        if(coupon!=null){
            discount=coupon.getFacevalue();
            disid=coupon.getId();
        }else{
            discount="";
            disid="";
        }
        // For in-store service, shopid is replaced by the shop's own id; otherwise it keeps the
        // value from the Intent extra.
        if(fwfs.equals("1")){
            shopid=shopInfo.getShopid();
        }
        // The booking time is sent as date, a space, then day, the same text shown in tv_time.
        new OrderBill().orderadd(this, barberInfo.getId(), shopid, price, discount, fwfs, sid, serviceInfo.getTitle(), myDay.getDate() + " " + myDay.getDay(), addressid, disid,
                new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        showToast("预约成功！");
                        Intent intent = new Intent(OrderConfirmActivity.this, PayActivity.class);
                        intent.putExtra("orderno", s);
                        intent.putExtra("price",tv_fk.getText());
                        // Minutes and seconds are passed to PayActivity as fixed strings.
                        intent.putExtra("minutes", "14");
                        intent.putExtra("Seconds", "60");
                        intent.putExtra("isrefresh","0");
                        startActivity(intent);
                        // Finishing here means Back from the payment screen does not return to
                        // this confirmation.
                        finish();
                    }

                    @Override
                    public void err(String msg) {
                        // After opening LoginActivity this screen stays open, so the user can
                        // confirm again after logging in.
                        if (msg.equals("-201")) {//未登录
                            Intent intent = new Intent(OrderConfirmActivity.this, LoginActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * sinfo and binfo hold the raw shop and barber JSON from the Intent before parsing.
     */
    String sinfo;
    String binfo;
    String shopid;
    String service;
    MyDay myDay;
    String address;
    String fwfs;
    BarberInfo barberInfo;
    ShopInfo shopInfo;
    BarberSingleInfo barberSingleInfo;
    ServiceInfo serviceInfo;
    MyAddressBean.DataBean addressInfo;
    String price;
    /**
     * Service id sent with the order: it starts from serviceInfo and is overwritten by the id
     * returned with the price.
     */
    String sid;
    /**
     * Service id used to request the price and handed to the coupon picker.
     */
    String zid;
    String date;
    String time;
    String disprice="0";
    String discount="";
    Coupon coupon;//抵用券选中的信息
    String disid="";//抵用券的id
    String addressid="";
    /** 初始化数据 **/
    void initData() {
        // Any exception while parsing or filling labels is printed, and the labels after the
        // failing step stay unset.
        try{
            Intent intent = getIntent();
            sinfo = intent.getStringExtra("sinfo");
            binfo = intent.getStringExtra("uinfo");
            shopid = intent.getStringExtra("shopid");
            service = intent.getStringExtra("service");
            myDay = JSON.parseObject(intent.getStringExtra("myday"), MyDay.class);
            address = intent.getStringExtra("address");
            fwfs = intent.getStringExtra("fwfs");
            barberInfo = JSON.parseObject(binfo, BarberInfo.class);
            shopInfo = JSON.parseObject(sinfo, ShopInfo.class);
            serviceInfo = JSON.parseObject(service, ServiceInfo.class);
            addressInfo = JSON.parseObject(address, MyAddressBean.DataBean.class);
            tv_uname.setText(barberInfo.getName());
            tv_hounr.setText(barberInfo.getHonor());
            tv_fwnr.setText(serviceInfo.getTitle());
            //到店
            String sfwfs="";
            // A fwfs of "1" selects in-store service; any other value is treated as a home visit.
            if (fwfs.equals("1")) {
                if(shopInfo!=null){
                    sfwfs = "到店服务("+shopInfo.getShopname()+")";
                    // The province is left out when it is null or equals the city; for example,
                    // with province and city both X, the text is city, area, street, then house
                    // number.
                    if(shopInfo.getProvincename() == null || shopInfo.getProvincename().equals(shopInfo.getCityname())){
                        tv_address.setText(shopInfo.getCityname()+ shopInfo.getAreaname() + shopInfo.getStreet() + shopInfo.getHousenum());
                    }else {
                        tv_address.setText(shopInfo.getProvincename()+shopInfo.getCityname() + shopInfo.getAreaname() + shopInfo.getStreet() + shopInfo.getHousenum());
                    }
                }

            } else {//上门
                    sfwfs = "上门服务";
                // For a home visit the text is built from the chosen address, again leaving out
                // the province when it matches the city.
                if(addressInfo.getProvincename().equals(addressInfo.getCityname())){
                    tv_address.setText(addressInfo.getCityname()+ addressInfo.getAreaname() + addressInfo.getAddress());
                }else{
                    tv_address.setText(addressInfo.getProvincename()+addressInfo.getCityname()+ addressInfo.getAreaname() + addressInfo.getAddress());
                }
            }
            tv_fwfs.setText(sfwfs);
            tv_time.setText(myDay.getDate() + " " + myDay.getDay());
            //设置优惠内容
            dtl_yyyprice.setText(disprice);
            try{
                // Both memory-policy flags make Picasso skip its memory cache on read and write;
                // an image failure is printed without stopping the rest of setup.
                Picasso.with(this).load(barberInfo.getImgurl()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(headImg);
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    void getNetWorkData() {
        // For in-store service the account nickname is shown, or the mobile number when the
        // nickname is empty; home visits show the address contact.
        new UserInfoBill().selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject s) {
                if (fwfs.equals("1")) {//到店服务
                    if(shopInfo!=null){
                        if(s.getString("nickname").equals("")){
                            tv_cname.setText(s.getString("mobile"));
                        }else{
                            tv_cname.setText(s.getString("nickname"));
                        }
                        tv_phone.setText(s.getString("mobile"));
                    }
                } else {
                     tv_cname.setText(addressInfo.getName());
                     tv_phone.setText(addressInfo.getMobile());
                }
            }

            @Override
            public void err(String msg) {
                showToast(msg);
            }
        });
        // For in-store service, sid and zid each fall back to the other source when their own
        // value is null or empty.
        if (fwfs.equals("1")) {//到店
            sid = serviceInfo.getId();
            zid=serviceInfo.getServiceid();
            if (zid==null||zid.equals("")) {
                zid=serviceInfo.getId();
            }
            if(sid==null||sid.equals(""))
                sid=serviceInfo.getServiceid();
        } else {//上门
            sid = serviceInfo.getId();
            zid=serviceInfo.getServiceid();
            // For home visits, zid falls back to id when serviceid is null or empty.
            if(zid==null||zid.equals("")){
                zid=serviceInfo.getId();
            }
        }
        //根据服务id获取服务价格和服务子id
        new BarberInfoBill().getserviceprice(this, barberInfo.getId(), zid, new AcctionEx<IdAndPrice, String>() {
            @Override
            public void ok(IdAndPrice info) {
                price = info.getPrice();
                sid = info.getId();
                tv_price.setText(price);
                // df formats the price for display; tv_price keeps the raw server text.
                dtl_ffprice.setText(df.format(Double.valueOf(price)));
                tv_fk.setText(df.format(Double.valueOf(price)));
                dtl_payprice.setText(df.format(Double.valueOf(price)));
            }

            @Override
            public void err(String msg) {
                showToast(msg);
            }
        });
        if(shopInfo==null){
        }
        
    }

    public static OrderConfirmActivity orderConfirmActivity=null;
    //得到优惠券信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK is handled, so a cancelled picker leaves any earlier
        // coupon and labels unchanged.
        if(requestCode==0&&resultCode==RESULT_OK){
            coupon =  JSON.parseObject(data.getStringExtra("coupon"),Coupon.class);
            if(coupon!=null){
                int ctype = coupon.getCtype();
                // A ctype of 0 is a deduction coupon priced by getMoney; any other ctype is
                // limited to the services listed in rangeids.
                if(ctype==0) {
                    double money = getMoney(coupon);

                    dtl_yyyprice.setText(df.format(money));
                    dtl_yyprice.setText(coupon.getName());
                    // Example: price 100 and deduction 20 gives 80. tv_fk and dtl_payprice are
                    // held at 0 when the deduction exceeds the price.
                    double mcount = Double.valueOf(price) - money;
                    tv_fk.setText(df.format(mcount < 0 ? 0 : mcount));
                    if (mcount < 0) {
                        dtl_payprice.setText(0 + "");
                    } else {
                        dtl_payprice.setText(df.format(mcount));
                    }
                }else{
                    try {
                        // Each rangeids entry holds an "id" that is compared with serviceid, or
                        // with id when serviceid is null or empty.
                        JSONArray jsonArray = new JSONArray(coupon.getRangeids());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            int id = jsonArray.getJSONObject(i).getInt("id");
                            int serviceid;
                            if (serviceInfo.getServiceid() == null || serviceInfo.getServiceid().equals("")) {
                                serviceid = Integer.parseInt(serviceInfo.getId());
                            } else {
                                serviceid = Integer.parseInt(serviceInfo.getServiceid());
                            }
                            Log.e("-----",id + "===id"+serviceInfo.getId()+"se"+serviceInfo.getServiceid());
                            // On a match the customer pays a fixed 1; for example, a price of 30
                            // shows a discount of 29 and a due amount of 1, and the return keeps
                            // the coupon.
                            if (id == serviceid) {

                                double oneprice=1;
                                double mcount = Double.valueOf(price) - oneprice;
                                dtl_yyyprice.setText(df.format(mcount));
                                dtl_yyprice.setText(df.format(mcount));
                                tv_fk.setText(df.format(oneprice));
                                dtl_payprice.setText(df.format(oneprice));
                                return;
                            }
                            // A non-matching entry resets the labels to the full price, and the
                            // loop moves on to the next entry.
                            double mcount = 0.0;
                            dtl_yyyprice.setText(df.format(mcount));
                            dtl_yyprice.setText(df.format(mcount));
                            tv_fk.setText(df.format(Double.valueOf(price)));
                            dtl_payprice.setText(df.format(Double.valueOf(price)));

                        }
                        // When no entry matched, the coupon is cleared so enterpay sends an empty
                        // discount and coupon id.
                        coupon = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }



    /**
     * 计算优惠金额
     *
     * @param coupon
     * @return 优惠金额
     */
    private double getMoney(Coupon coupon) {
        // For type 3, facevalue is a discount rating; for example, 8 becomes 0.8 and a price of
        // 100 gives a deduction of 100 × (1 − 0.8) = 20. Other types return facevalue directly as
        // the deduction.
        double d;
        if (coupon.getType() == 3) {
            // This local formatter rounds the ratio to one decimal and shadows the df field inside
            // this branch.
            DecimalFormat df = new DecimalFormat("#.0");
            int i = Integer.parseInt(coupon.getFacevalue());//获取优惠折扣
            String mDis = df.format(i / 10.0);
            double v = Double.parseDouble(mDis);
            d = Double.valueOf(price) * (1 - v);
        }else {
            d = Double.valueOf(coupon.getFacevalue());
        }
        return d;
    }
}
