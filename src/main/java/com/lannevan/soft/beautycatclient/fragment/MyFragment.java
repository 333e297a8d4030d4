/*
 * The "My" tab shows the signed-in user's profile header and service count, and sends taps on its
 * entries to account screens. Each onResume calls selectInfo, which sends two UserInfoBill
 * requests. Their callbacks either fill the bound views and cache the openids and qrcode, or reset
 * the header to the logged-out look and clear the stored credentials. Most taps pass an isLogin
 * check first. The scan and settings screens are started for a result, which onActivityResult
 * handles. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, so the
 * async callbacks guard against views that are gone.
 */
package com.lannevan.soft.beautycatclient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.lannevan.soft.beautycatclient.BaseFragment;
import com.lannevan.soft.beautycatclient.OrderActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.home.AvailableCouponsActivity;
import com.lannevan.soft.beautycatclient.activity.home.MessageActivity;
import com.lannevan.soft.beautycatclient.activity.home.NewBarberActivity;
import com.lannevan.soft.beautycatclient.activity.home.NewUserActivity;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.activity.my.BuyCardListActivity;
import com.lannevan.soft.beautycatclient.activity.my.CodeActivity;
import com.lannevan.soft.beautycatclient.activity.my.MyAddressActivity;
import com.lannevan.soft.beautycatclient.activity.my.MyCodeActivity;
import com.lannevan.soft.beautycatclient.activity.my.MyCollectionActivity;
import com.lannevan.soft.beautycatclient.activity.my.MySettingActivity;
import com.lannevan.soft.beautycatclient.activity.my.OrderListActrivity;
import com.lannevan.soft.beautycatclient.beans.OrderBean;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.OrderBill;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.List;

import org.xutils.common.util.LogUtil;

/*我的*/
public class MyFragment extends BaseFragment {

    /**
     * Set in onCreate so that setUserVisibleHint, which can run before creation, only reports
     * analytics page events once the fragment exists.
     */
    private boolean isCreated = false;
    @BindView(R.id.my_img)
    CircleImageView mMyImg;
    @BindView(R.id.my_name)
    TextView mMyName;
    @BindView(R.id.my_dic)
    TextView mMyDic;
    Unbinder unbinder;
    @BindView(R.id.my_ser_num)
    TextView mMySerNum;
    @BindView(R.id.my_login)
    TextView mMyLogin;
    /**
     * Holds the qrcode field from the last successful profile load. It stays null until then and
     * is passed unchanged to MyCodeActivity.
     */
    private String qrcode;

    /**
     * Request code for the settings screen. A RESULT_OK coming back under it is handled as a
     * sign-out in onActivityResult.
     */
    private final int SETTING_RESULT = 1;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile on every resume, so the header is reloaded after returning from
        // login, settings or any other screen.
        selectInfo();
    }

    /**
     * A single handler serves every clickable id. All branches check isLogin before navigating,
     * except scan_code and my_login.
     */
    @OnClick({R.id.my_setting, R.id.my_ll, R.id.my_img, R.id.my_friend, R.id.my_mycode, R.id.my_order,
            R.id.my_address, R.id.my_meifashi, R.id.my_money, R.id.my_coupon, R.id.my_recruit, R.id.my_msg, R.id.my_code,R.id.scan_code,R.id.my_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_code:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The fragment's own startActivityForResult is used, so the scan result is
                // delivered to this fragment's onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.my_setting:
                boolean login=isLogin(getActivity());
                if (login) {
                    Intent in1=new Intent(getActivity(), MySettingActivity.class);
                    startActivityForResult(in1,SETTING_RESULT);
                }
                break;
            // my_ll and my_img below open the same settings screen as my_setting, with the same
            // login check and request code.
            case R.id.my_ll:
                boolean login2=isLogin(getActivity());
                if (login2) {
                    Intent in1=new Intent(getActivity(), MySettingActivity.class);
                    startActivityForResult(in1,SETTING_RESULT);
                }
                break;
            case R.id.my_img:
                boolean login3=isLogin(getActivity());
                if (login3) {
                    Intent in1=new Intent(getActivity(), MySettingActivity.class);
                    startActivityForResult(in1,SETTING_RESULT);
                }
                break;
            case R.id.my_login:
                // There is no login check here because this entry is the route to sign in.
                Intent in2=new Intent(getActivity(), LoginActivity.class);
                in2.putExtra("type",1);
                startActivity(in2);
                break;

            case R.id.my_friend:
                boolean login1 = isLogin(getActivity());
                if (login1) {
                    Intent in=new Intent(getActivity(), NewUserActivity.class);
                    startActivity(in);
                }
                break;
            case R.id.my_mycode:
                boolean login4 = isLogin(getActivity());
                if (login4 ){
                    // Queries orders before opening CodeActivity. The screen opens only when the
                    // returned list has at least one entry. An error callback does nothing, so a
                    // failed query leaves the tap with no visible effect.
                    new OrderBill().getorder(getActivity(), sp, "1", String.valueOf(1), String.valueOf(1000),new AcctionEx<OrderBean, String>(){

                        @Override
                        public void ok(OrderBean o) {
                            List<OrderBean.DataBean> data=o.getData();
                            if (data.size()>0){
                                Intent intent=new Intent(getActivity(), CodeActivity.class);
                                startActivity(intent);
                            }else {
                                // Reached when the order list comes back empty.
                                showToast("暂无待服务订单！");
                            }
                        }

                        @Override
                        public void err(String m) {

                        }
                    });
                }
                break;
            case R.id.my_order:
               boolean login5= isLogin(getActivity());
                if (login5){
                    Intent intent1=new Intent(getActivity(), OrderListActrivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.my_address:
                if (isLogin(getActivity())) {
                    Intent in=new Intent(getActivity(), MyAddressActivity.class);
                    startActivity(in);
                }
                break;
            case R.id.my_meifashi:
                if (isLogin(getActivity())) {
                    Intent in=new Intent(getActivity(), MyCollectionActivity.class);
                    startActivity(in);
                }
                break;
            case R.id.my_money:
                //跳转充值卡界面
                if (isLogin(getActivity())) {
                    Intent in=new Intent(getActivity(), BuyCardListActivity.class);
                    startActivity(in);
                }
                break;
            case R.id.my_coupon:
                if (isLogin(getActivity())) {
                    Intent in=new Intent(getActivity(), AvailableCouponsActivity.class);
                    startActivity(in);
                }
                break;
            case R.id.my_recruit:
                if (isLogin(getActivity())) {
        Intent in=new Intent(getActivity(), NewBarberActivity.class);
        startActivity(in);
    }
                break;
            case R.id.my_msg:
                if (isLogin(getActivity())) {
                    Intent in=new Intent(getActivity(),MessageActivity.class);
                    startActivity(in);
                }
                break;
            case R.id.my_code:
                if (isLogin(getActivity())) {
                    Intent in=new Intent(getActivity(),MyCodeActivity.class);
                    // qrcode may still be null here if no profile load has succeeded since the
                    // fragment was created.
                    in.putExtra("qrcode",qrcode);
                    startActivity(in);
                }
                break;
        }
    }

    /**
     * 扫描订单
     */
    public static final int REQUEST_CODE = 18;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful scan. A cancelled capture or another request code skips
        // straight to the switch below.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                String result = data.getStringExtra("result");
                LogUtil.e("二维码结果" + result);
                //1、判断是否登录
                boolean login2= isLogin(getActivity());
                // A scan made while logged out is dropped before parsing.
                if (!login2){
                    return;
                }
                try {
                    // Expects four "="-separated parts. For example, "x=12serid=34uid=56" splits
                    // into ["x","12serid","34uid","56"], giving aidi "12", serid "34" and uid
                    // "56". Fewer parts, or a null result, throw inside the try and produce the
                    // invalid-QR toast.
                    String[] strs=result.split("=");
                    String aidi=strs[1].replace("serid","");
                    String serid=strs[2].replace("uid","");
                    String uid=strs[3];
                    OrderActivity.staActivity(getContext(),aidi,serid,uid);
                }catch (Exception e){
                    e.printStackTrace();
                    showToast("订单二维码失效");
                }
            }
        }
        // Runs after the scan branch for every result. A settings screen returning RESULT_OK
        // resets the header to the logged-out state locally, without a new profile query.
        switch (requestCode){
            case SETTING_RESULT:
                if (resultCode==Activity.RESULT_OK) {
                    mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.touxiangmoren));
                    mMySerNum.setText("0");
                    mMyDic.setVisibility(View.GONE);
                    mMyName.setVisibility(View.GONE);
                    mMyLogin.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void selectInfo() {
        // The callback can arrive after onDestroyView, so view access is guarded by null checks.
        new UserInfoBill().selectInfo(getActivity(), sp, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject o) {
                if (mMyName != null) {
                    // Falls back to the mobile number when nickname is missing or empty.
                    if (o.getString("nickname")!=null&&o.getString("nickname").length()>0){
                        mMyName.setText(o.getString("nickname"));
                    }else {
                        mMyName.setText(o.getString("mobile"));
                    }
                    mMyDic.setText(o.getString("synopsis"));
                    // Loads the avatar from imgurl with Picasso, or uses the default avatar when
                    // the URL is null or empty.
                    if (o.getString("imgurl")!=null&&o.getString("imgurl").length()>0){
                        Picasso.with(getActivity()).load(o.getString("imgurl")).into(mMyImg);
                    }else {
                        mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.touxiangmoren));
                    }
                }
                // The openids are saved to SharedPreferences even when the views are already
                // unbound, because the null checks only wrap the view updates.
                SharedPreferences.Editor edit=sp.edit();
                edit.putString("wopenid",o.getString("wopenid"));
                edit.putString("qopenid",o.getString("qopenid"));
                edit.commit();
                if (mMyLogin != null) {
                    mMyLogin.setVisibility(View.GONE);
                    mMyDic.setVisibility(View.VISIBLE);
                    mMyName.setVisibility(View.VISIBLE);
                }
                // Cached for the my_code tap, which forwards it to MyCodeActivity.
                qrcode=o.getString("qrcode");
            }

            @Override
            public void err(String m) {
                // Any profile error switches the header to the logged-out state: default avatar,
                // login entry visible, name and description hidden.
                if (mMyImg != null) {
                    mMyImg.setImageResource(R.mipmap.touxiangmoren);
                    mMyLogin.setVisibility(View.VISIBLE);
                    mMyDic.setVisibility(View.GONE);
                    mMyName.setVisibility(View.GONE);
                }
                // Clears the stored TOKEN, PUSSWORD and PHONE on every error from selectInfo, not
                // only on authentication failures.
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("TOKEN",null);
                editor.putString("PUSSWORD",null);
                editor.putString("PHONE",null);
                editor.commit();
            }
        });

        // This request runs independently of selectInfo, so the two callbacks may complete in
        // either order.
        new UserInfoBill().getservicecount(getActivity(), sp, new Acction<String>() {
            @Override
            public void ok(String o) {
                // Shows the returned string unchanged as the service count.
                if (mMySerNum != null) {
                    mMySerNum.setText(o);
                }
            }

            @Override
            public void err(String m) {
                try {
                    // Wrapped in try because the view may already be unbound when the error
                    // arrives. An exception is only printed.
                    mMySerNum.setText("0");
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder must be kept so onDestroyView can release the bindings. The fields stay
        // null until this runs.
        unbinder=ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound view fields to null, which is why the network
        // callbacks check for null before touching them.
        unbinder.unbind();
    }

    public static MyFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("ARGS",text);
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Umeng page start and end events follow tab visibility, but only after onCreate has set
        // isCreated.
        if (isCreated) {
            if (isVisibleToUser) {
                MobclickAgent.onPageStart("MyFragment");
            } else {
                MobclickAgent.onPageEnd("MyFragment");
            }
        }
    }
}
