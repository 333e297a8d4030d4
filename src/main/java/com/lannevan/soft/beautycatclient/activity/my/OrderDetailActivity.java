/*
 * Shows one order, fetched by the id passed in the "orderid" extra, and runs the actions its
 * status allows. onCreate binds the views, initView reads the id, and initData asks OrderBill for
 * the detail, fills the views, and then asks for the payable amount by order code. When the
 * pay-time view is visible, the callback works out what remains of a 15-minute window from the
 * order's add date: it either hands the rest to TimerUtil or zeroes it and disables the main
 * button. The click handlers later read the fields that callback fills, such as id, code,
 * actualpay, minutes and Seconds, then open other screens or call OrderBill again and reload
 * through initData.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.ConstantValues.OrderStatus;
import com.lannevan.soft.beautycatclient.ConstantValues.WebTypeValues;
import com.lannevan.soft.beautycatclient.PayNewActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.activity.home.PayActivity;
import com.lannevan.soft.beautycatclient.beans.BarberInfo;
import com.lannevan.soft.beautycatclient.beans.BarberSingleInfo;
import com.lannevan.soft.beautycatclient.beans.OrederDetailNewBean;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.BarberInfoBill;
import com.lannevan.soft.beautycatclient.bill.OrderBill;
import com.lannevan.soft.beautycatclient.utlis.TimerUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xutils.common.util.LogUtil;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.dtl_zlyd)
    TextView mDtlZlyd;
    @BindView(R.id.dtl_btn1)
    TextView mDtlBtn1;
    @BindView(R.id.dtl_btn2)
    TextView mDtlBtn2;
    @BindView(R.id.dtl_img)
    CircleImageView mDtlImg;
    @BindView(R.id.dtl_name)
    TextView mDtlName;
    @BindView(R.id.dtl_xm)
    TextView mDtlXm;
    @BindView(R.id.dtl_type)
    TextView mDtlType;
    @BindView(R.id.dtl_ll1)
    LinearLayout mDtlLl1;
    @BindView(R.id.dtl_boldtv)
    TextView mDtlBoldtv;
    @BindView(R.id.dtl_yyname)
    TextView mDtlYyname;
    @BindView(R.id.dtl_yyxm)
    TextView mDtlYyxm;
    @BindView(R.id.dtl_yyphone)
    TextView mDtlYyphone;
    @BindView(R.id.dtl_yytime)
    TextView mDtlYytime;
    @BindView(R.id.dtl_yyorder)
    TextView mDtlYyorder;
    @BindView(R.id.dtl_yyxdtime)
    TextView mDtlYyxdtime;
    @BindView(R.id.dtl_yyprice)
    TextView mDtlYYprice;
    @BindView(R.id.dtl_payprice)
    TextView mDtlPayprice;
    @BindView(R.id.dtl_yyxdaddress)
    TextView mDtlYyxdaddress;
    @BindView(R.id.dtl_yyxdshopname)
    TextView mDtlYyxdshopname;
    @BindView(R.id.dtl_yyxdshopaddress)
    TextView mDtlYyxdshopaddress;
    @BindView(R.id.dtl_ffprice)
    TextView mDtlFFPrice;
    @BindView(R.id.dtl_yyyprice)
    TextView mDtlYyyprice;
    @BindView(R.id.dtl_img1)
    ImageView mDtlImg1;
    @BindView(R.id.dtl_img2)
    ImageView mDtlImg2;
    @BindView(R.id.dtl_beizhu)
    TextView mDtlBeizhu;
    @BindView(R.id.dtl_ll2)
    LinearLayout mDtlLl2;
    @BindView(R.id.dtl_huifu)
    TextView mDtlHuifu;
    @BindView(R.id.dtl_result)
    TextView mDtlResult;
    @BindView(R.id.dtl_pay_time)
    TextView mDtlPayTime;
    @BindView(R.id.dtl_xqdd)
    TextView dtl_xqdd;
    @BindView(R.id.dtl_ll3)
    LinearLayout mDtlLl3;
    @BindView(R.id.dtl_ll4)
    LinearLayout mDtlLl4;
    @BindView(R.id.dtl_ll5)
    LinearLayout mDtlLl5;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.dtl_reason)
    TextView mDtlReason;
    @BindView(R.id.discount_tv)
    TextView discountTv;

    /**
     * Order id from the launching Intent; it is sent to the detail request, delorder,
     * CancelOrderActivity and EvaluationActivity.
     */
    private String orderid;
    /**
     * Numeric order id taken from the loaded detail; only the cancel call on dtl_xqdd uses it, as
     * a string.
     */
    private int id;
    /**
     * Remaining pay time as strings, set by the countdown step in initData and passed on to the
     * pay screens; they stay null if that step never runs or fails to parse the date.
     */
    private String minutes, Seconds;
    /**
     * Order code from the detail; it keys the price request and is passed as the order number to
     * the pay screens.
     */
    private String addorderdate, code;

    private String ordertype;// 订单类型
    private String jsname;// 技师名称
    private String dpname;// 店名
    private String jsimgurl;// 技师头像
    private String dpimgurl;// 店铺头像
    private String shopid;// 店铺id
    private String barberid;// 理发师id

    /**
     * Request codes for startActivityForResult; onActivityResult does not tell them apart.
     */
    private int EVALUATION_RESULT = 1;
    private int CANCELORDER_RESULT = 2;
    private boolean comparetime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("订单详情");

        // Read here, before initData, because the detail request needs it.
        orderid = getIntent().getStringExtra("orderid");
        // Fake bold draws the text thicker through the Paint, without changing the typeface.
        mDtlXm.getPaint().setFakeBoldText(true);
        mDtlType.getPaint().setFakeBoldText(true);
        mDtlBoldtv.getPaint().setFakeBoldText(true);
        mDtlPayprice.getPaint().setFakeBoldText(true);
    }

    /**
     * Null until the first detail request succeeds; the "立即支付" branch in chickbtn checks for this.
     */
    private OrederDetailNewBean orederDetailNewBean;//订单详情

    /**
     * Also called again after a cancel and after a RESULT_OK from a child screen, so each call
     * refetches and repaints every field it sets.
     */
    private void initData() {
        new OrderBill().getorderdetail(OrderDetailActivity.this, orderid, new AcctionEx<OrederDetailNewBean, String>() {

            @Override
            public void ok(OrederDetailNewBean orderDetailBean) {


                // Any exception while filling the views is only printed, so the views set before
                // the failing line keep their new values and the rest keep their old ones.
                try {
                    orederDetailNewBean = orderDetailBean;
                    id = orderDetailBean.getData().getId();
                    code = orderDetailBean.getData().getCode();
                    // Starting value for the price passed to PayActivity; the getorderprice
                    // callback below replaces it.
                    actualpay = orderDetailBean.getData().getActualpay() + "";

                    ordertype = orderDetailBean.getData().getOrdertype() + "";// 订单类型
                    jsname = orderDetailBean.getData().getArtificername();// 技师（理发师）名称
                    dpname = orderDetailBean.getData().getShopname();//店铺名称
                    dpimgurl = orderDetailBean.getData().getShopimgurl();// 店铺头像
                    shopid = orderDetailBean.getData().getShopid() + "";//店铺ID
                    barberid = orderDetailBean.getData().getArtificerid() + "";//理发师ID
                    jsimgurl = orderDetailBean.getData().getArtificerimg();// 理发师头像
                    // Picasso is skipped for a null or empty image URL, so the avatar keeps
                    // whatever it showed before.
                    if (orderDetailBean.getData().getArtificerimg() != null && orderDetailBean.getData().getArtificerimg().length() > 0) {
                        Picasso.with(OrderDetailActivity.this).load(orderDetailBean.getData().getArtificerimg()).into(mDtlImg);
                    }
                    mDtlName.setText(orderDetailBean.getData().getArtificername());
                    mDtlXm.setText("预约服务：" + OrderStatus.OrderDetailtype(orderDetailBean.getData().getOrdertype(), mDtlLl3, mDtlLl4, mDtlLl5));
                    mDtlType.setText(OrderStatus.StatusString(orderDetailBean.getData().getStatus()));
                    mDtlYyxm.setText(orderDetailBean.getData().getServicecontent());
                    // The contact name wins when present; otherwise the buyer name is shown.
                    if (orderDetailBean.getData().getContacts() != null && orderDetailBean.getData().getContacts().length() > 0) {
                        mDtlYyname.setText(orderDetailBean.getData().getContacts());
                    } else {
                        mDtlYyname.setText(orderDetailBean.getData().getBuyname());
                    }
                    LogUtil.e(orderDetailBean.getData().getAddorderdate() + "shijian" + orderDetailBean.getData().getCreatetimestr());

                    mDtlYyphone.setText(orderDetailBean.getData().getPhone());

                    mDtlYytime.setText(orderDetailBean.getData().getServicedate());
                    mDtlYyorder.setText(orderDetailBean.getData().getCode());
                    mDtlYyxdtime.setText(orderDetailBean.getData().getAddorderdate());
                    // The full price is formatted with df, which this class does not declare here.
                    mDtlFFPrice.setText(df.format(orderDetailBean.getData().getPrice()));
                    if (orderDetailBean.getData().getUserConpon() != null) {
                        OrederDetailNewBean.DataBean.UserConponBean conponBean = orderDetailBean.getData().getUserConpon();
                        // A coupon name of "0" is shown as an empty label. A null name is passed
                        // to the view as is.
                        if ("0".equals(conponBean.getName())) {
                            mDtlYYprice.setText("");
                        } else {
                            mDtlYYprice.setText(conponBean.getName());
                        }
                        //折扣券：按折扣率计算优惠金额
                        if (conponBean.getType() == 3) {
                            // Discount coupon: face value 8 gives 8 / 10.0 = 0.8, formatted by
                            // "#.0" as ".8", which parseDouble reads back as 0.8; a price of 100
                            // then gives 100 * (1 - 0.8) = 20, shown as "20.0".
                            DecimalFormat bdf = new DecimalFormat("#.0");
                            int pp = conponBean.getFacevalue();
                            String ppp = bdf.format(pp / 10.0);
                            double a = Double.parseDouble(ppp);
                            double price = Double.valueOf(orderDetailBean.getData().getPrice());
                            double price_last = price * (1 - a);
                            mDtlYyyprice.setText(bdf.format(price_last));
                        } else {//优惠券
                            // Any other coupon type shows its face value itself as the amount off.
                            mDtlYyyprice.setText(df.format(conponBean.getFacevalue()));
                        }

                        // The discount label is hidden when the face value is 0, whatever the
                        // coupon type.
                        discountTv.setVisibility(conponBean.getFacevalue() != 0 ? View.VISIBLE : View.GONE);
                    }
                    // Shown as the raw double, e.g. "88.0", without the df formatting used for the
                    // full price.
                    mDtlPayprice.setText(orderDetailBean.getData().getActualpay() + "");
                    mDtlYyxdaddress.setText(orderDetailBean.getData().getAddress());
                    mDtlYyxdshopname.setText(orderDetailBean.getData().getShopname());
                    mDtlYyxdshopaddress.setText(orderDetailBean.getData().getShopaddress());
                    mDtlReason.setText(orderDetailBean.getData().getCancelreason());
                    // Empty or null remark is shown as "无"; the reply and result fields below show
                    // "等待回复中..." in the same case.
                    if (orderDetailBean.getData().getRemark() != null && orderDetailBean.getData().getRemark().length() > 0) {
                        mDtlBeizhu.setText(orderDetailBean.getData().getRemark());
                    } else {
                        mDtlBeizhu.setText("无");
                    }
                    if (orderDetailBean.getData().getPlatreply() != null && orderDetailBean.getData().getPlatreply().length() > 0) {
                        mDtlHuifu.setText(orderDetailBean.getData().getPlatreply());
                    } else {
                        mDtlHuifu.setText("等待回复中...");
                    }
                    if (orderDetailBean.getData().getProcessresult() != null && orderDetailBean.getData().getProcessresult().length() > 0) {
                        mDtlResult.setText(orderDetailBean.getData().getProcessresult());
                    } else {
                        mDtlResult.setText("等待回复中...");
                    }

                    id = orderDetailBean.getData().getId();
                    // Both OrderStatus helpers take the status and the views to style or show; the
                    // main button's label set this way is what chickbtn switches on.
                    OrderStatus.OrderbtnColor(OrderDetailActivity.this, orderDetailBean.getData().getStatus(), mDtlType, mDtlImg1, mDtlImg2);//设置颜色
                    OrderStatus.OrderDetailbtn(orderDetailBean.getData().getStatus(), mDtlZlyd, mTitleRight, mDtlPayTime, dtl_xqdd, mDtlLl1, mDtlLl2);//设置按钮
                    // Kept for later use; only this callback sets addorderdate and code.
                    addorderdate = orderDetailBean.getData().getAddorderdate();
                    code = orderDetailBean.getData().getCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The countdown runs only when the pay-time view is visible, which depends on the
                // OrderDetailbtn call above having been given that view.
                if (mDtlPayTime.getVisibility()==View.VISIBLE){
                    Date date = new Date(System.currentTimeMillis());
                    // This local df shadows the formatter used above for the prices.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    // Formatting now and parsing it back drops the milliseconds, so the difference
                    // is in whole seconds, like the add date it is compared to; a parse failure is
                    // caught below and leaves minutes and Seconds as they were.
                    try {
                        //获得两个时间的毫秒时间差异
                        Date d1 = df.parse(df.format(date));
                        Date d2 = df.parse(orderDetailBean.getData().getAddorderdate());
                        long diff = d1.getTime() - d2.getTime();
                        //计算差多少天
                        long day = diff / (24 * 60 * 60 * 1000);
                        // Each unit is what remains after removing the larger ones: a diff of 4
                        // min 20 s gives day 0, hour 0, min 4, s 20.
                        long hour = (diff / (60 * 60 * 1000) - day * 24);
                        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                        Log.e("time==", "" + day + "天" + hour + "小时" + min + "分" + s + "秒");
                        // Inside the 15-minute window the remainder is 15:00 minus the elapsed
                        // time: for 4 min 20 s, minutes = 15 - (1 + 4) = 10 and Seconds = 60 - 20
                        // = 40. At an exact minute, such as 5 min 0 s, this gives minutes 9 and
                        // Seconds 60.
                        if (diff < 15 * 60 * 1000) {
                            minutes = 15 - (1 + min) + "";
                            Seconds = 60 - s + "";
                            // TimerUtil receives the remaining time as strings with the pay-time
                            // view and the main button.
                            new TimerUtil(2, minutes, Seconds, mDtlPayTime, mDtlZlyd);
                        }else {
                            // Past the window the stored remainder is zero, the main button is
                            // disabled with the "取消订单" label, and dtl_xqdd is hidden.
                            minutes = 0 + "";
                            Seconds = 0 + "";
                            mDtlPayTime.setText("剩余时间 00:00");
                            mDtlZlyd.setEnabled(false);
                            mDtlZlyd.setText("取消订单");
                            dtl_xqdd.setVisibility(View.GONE);
                            mDtlType.setText("未付款已取消");
                            // This second setText replaces the one above it, so the status text
                            // shown is StatusString(3).
                            mDtlType.setText(OrderStatus.StatusString(3));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



                // The payable amount is fetched separately by order code and kept in actualpay for
                // PayActivity. Until it returns, or if it fails, actualpay holds the detail's amount.
                new OrderBill().getorderprice(OrderDetailActivity.this, code, new AcctionEx<String, String>() {

                    @Override
                    public void ok(String s) {
                        actualpay = s;
                    }

                    @Override
                    public void err(String s) {
                        LogUtil.e(s);
                    }
                });
            }

            @Override
            public void err(String s) {
                LogUtil.e(s);
            }
        });
    }

    /**
     * One handler for every clickable view; ButterKnife routes the click here and the view id
     * picks the branch.
     */
    @OnClick({R.id.dtl_zlyd, R.id.dtl_xqdd, R.id.dtl_btn1, R.id.dtl_btn2, R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right://投诉
                startActivity(new Intent(this, ComplaintsActivity.class));
                break;
            case R.id.dtl_zlyd:
                chickbtn();
                break;
            case R.id.dtl_xqdd:
                // Cancels by the numeric id from the detail, not by the orderid extra; a failure
                // does nothing.
                new OrderBill().cancalorder(this, id + "", new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        mDtlType.setText(OrderStatus.StatusString(3));//取消成功之后将状态改为 已取消
                        // The status text is set at once for feedback, then initData reloads the
                        // detail, which sets it again from the server.
                        initData();

                        // A broadcast with this action lets any receiver registered for it refresh
                        // its own order list.
                        Intent intent = new Intent();
                        intent.setAction("action.updateAllOrderFragment");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void err(String s) {
                    }
                });
                break;
            case R.id.dtl_btn1://分享评价
                startActivity(new Intent(this, ShareEvaluationActivity.class));
                break;
            case R.id.dtl_btn2:
                startActivity(new Intent(this, CancelOrderSuccessActivity.class));
                break;
        }
    }

    /**
     * Dispatches on the main button's visible label, so each case must match the label exactly;
     * any other text falls to default and does nothing.
     */
    private void chickbtn() {
        switch (mDtlZlyd.getText().toString()) {
            case "删除订单":
                // Deletion uses the orderid extra; on success the server message is shown and
                // RESULT_OK is returned so the caller can refresh.
                new OrderBill().delorder(OrderDetailActivity.this, orderid, new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        showToast(s);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void err(String s) {
                    }
                });
                break;
            case "再来一单":

                // Reorder: loads the barber by the id from the detail, then opens their page in
                // WebActivity.
                new BarberInfoBill().getbarberbyid(OrderDetailActivity.this, barberid, new AcctionEx<BarberSingleInfo, String>() {
                    @Override
                    public void ok(BarberSingleInfo data) {
                        BarberInfo barberInfo = new BarberInfo();
                        barberInfo.setId(data.getId() + "");
                        barberInfo.setImgurl(data.getImgurl());
                        barberInfo.setHonor(data.getHonor());
                        barberInfo.setName(data.getNickname());
                        // Fixed query parameters appended after the encoded user info.
                        String info = "&type=0&fwfs=0&ztype=0";
                        // The BarberInfo is turned into JSON by fastjson and passed through
                        // Uri.encode, so characters such as '&' or '=' in it cannot break the
                        // query string.
                        String url = "/app/view/artificerdetail" + "?id=" + data.getId() + "&isshowbtn=0&showbtnstr=立即预约&uinfo=" + Uri.encode(JSON.toJSONString(barberInfo)) + info;

                        Intent intent = new Intent(OrderDetailActivity.this, WebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("type", WebTypeValues.理发师.getValue());
                        startActivity(intent);
                    }

                    @Override
                    public void err(String s) {
                    }
                });
                break;
            case "取消订单":
                //取消订单
                Intent intent = new Intent(OrderDetailActivity.this, CancelOrderActivity.class);
                // The result arrives in onActivityResult under CANCELORDER_RESULT.
                intent.putExtra("orderid", orderid);
                startActivityForResult(intent, CANCELORDER_RESULT);
                break;
            case "立即评价":
                // Everything EvaluationActivity receives comes from the loaded detail, except the
                // orderid extra and the fixed index "-1".
                Intent oIntent = new Intent(OrderDetailActivity.this, EvaluationActivity.class);
                oIntent.putExtra("index", "-1");
                oIntent.putExtra("orderid", orderid);
                oIntent.putExtra("ordertype", ordertype);
                oIntent.putExtra("jsname", jsname);
                oIntent.putExtra("jsimgurl", jsimgurl);
                oIntent.putExtra("dpname", dpname);
                oIntent.putExtra("dpimgurl", dpimgurl);
                oIntent.putExtra("shopid", shopid);
                oIntent.putExtra("barberid", barberid);
                startActivityForResult(oIntent, EVALUATION_RESULT);
                break;
            case "立即支付":

                // Pressed before the detail has loaded, or after it failed: nothing opens.
                if(null ==orederDetailNewBean){
                    LogUtil.e("订单信息获取失败");
                    return;
                }

                if(orederDetailNewBean.getData().getScavengingstate()==1){//Scavengingstate 为 1 时跳转 PayNewActivity
                    // This path uses the detail's own actualpay, not the amount from
                    // getorderprice, and closes this screen afterwards.
                    double pay=orederDetailNewBean.getData().getActualpay();
                    PayNewActivity.strActivity(OrderDetailActivity.this, code, "" + pay,minutes,Seconds);
                    finish();
                    return;
                }

                // PayActivity gets the price from getorderprice when it has returned, else the
                // detail's amount, plus the remaining time; this screen stays open.
                Intent intent1 = new Intent(this, PayActivity.class);
                intent1.putExtra("orderno", code);
                intent1.putExtra("price", actualpay);
                intent1.putExtra("minutes", minutes);
                intent1.putExtra("Seconds", Seconds);
                intent1.putExtra("isrefresh", "1");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * A string because getorderprice delivers a string; see initData for when each value lands.
     */
    private String actualpay;

    //比较时间
    private boolean Comparetime() {
        Calendar c = Calendar.getInstance();
        int sys_year = c.get(Calendar.YEAR);
        int sys_month = c.get(Calendar.MONTH) + 1;
        int sys_day = c.get(Calendar.DAY_OF_MONTH);
        int sys_hour = c.get(Calendar.HOUR_OF_DAY);//24小时
        int sys_minute = c.get(Calendar.MINUTE);
        int sys_second = c.get(Calendar.SECOND);

        int year = Integer.parseInt(addorderdate.substring(0, 4));
        int month = Integer.parseInt(addorderdate.substring(5, 7));
        int day = Integer.parseInt(addorderdate.substring(8, 10));
        int hour = Integer.parseInt(addorderdate.substring(11, 13));
        int minute = Integer.parseInt(addorderdate.substring(14, 16));
        int second = Integer.parseInt(addorderdate.substring(17, 19));

        boolean comparetime = false;//false表示订单已超过有效时间15分钟  //true表示订单未超过有效时间

        if (sys_year == year && sys_month == month && sys_day == day && sys_hour == hour) {//判断年月日时是否跟下单时间一样
            if (sys_minute - minute < 15) {//剩余倒计时
                comparetime = true;
                if (sys_second - second > 0) {
                    minutes = 15 - (sys_minute - minute) + "";
                    Seconds = sys_second - second + "";
                } else {
                    minutes = 15 - (sys_minute - minute) + "";
                    Seconds = 60 - (second - sys_second) + "";
                }
            }
        }

        return comparetime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen returning RESULT_OK passes RESULT_OK on to this screen's caller and
        // reloads the detail; other result codes are ignored.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            initData();
        }
    }
}
