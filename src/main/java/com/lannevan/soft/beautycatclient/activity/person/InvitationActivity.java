/*
 * Shows the user's invitation earnings and links to the invitation sub-screens. It also opens a
 * share panel whose content depends on the target platform. On each resume it asks a Presenter for
 * money figures, and the Presenter answers through the MineMoneyView callbacks success or falied,
 * which clear the loading indicator. Locale decides which image set the screen uses, and a click
 * handler routes the bound buttons to the rules, face-to-face code, invitee list, wallet or share
 * flow.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.money.WalletActivity;
import com.lannevan.soft.beautycatclient.bean.MineMoneyBean;
import com.lannevan.soft.beautycatclient.net.HttpUtil;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.MineMoneyView;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;

import java.util.HashMap;
import java.util.Locale;

public class InvitationActivity extends BaseActivity implements MineMoneyView{
    @BindView(R.id.money_leiji)
    TextView moneyLeiji;
    @BindView(R.id.money_tixian)
    TextView moneyTixian;
    @BindView(R.id.yaoqing_num)
    TextView yaoqingNum;
    @BindView(R.id.yaoqing_bac)
    ImageView yaoqingBac;
    @BindView(R.id.yaoqing_liji)
    ImageView yaoqingLiji;
    @BindView(R.id.yaoqing_mianduimian)
    ImageView yaoqingMianduimian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the current content view.
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setLeftClick();
        setRightText(getString(R.string.view_rules));
        setMiddleText(getString(R.string.invite_courtesy));

        // Matches any default locale whose string form contains "ko" once lowercased, such as
        // "ko_KR", and then loads the Korean image variants for the background and both invite
        // buttons.
        boolean isKorean = Locale.getDefault().toString().toLowerCase().contains("ko");
        if(isKorean){
            yaoqingBac.setImageResource(R.mipmap.yaoqing_bac_han);
            yaoqingLiji.setImageResource(R.mipmap.yaoqing_han);
            yaoqingMianduimian.setImageResource(R.mipmap.mianduimian_han);
        } else {
            yaoqingBac.setImageResource(R.mipmap.yaoqing_bac);
            yaoqingLiji.setImageResource(R.mipmap.yaoqing);
            yaoqingMianduimian.setImageResource(R.mipmap.mianduimian);
        }
    }

    /**
     * One handler serves every clickable id listed here; each case only opens another screen or
     * starts sharing.
     */
    @OnClick({R.id.main_title_right_txt, R.id.yaoqing_liji, R.id.yaoqing_mianduimian, R.id.yaoqing_list, R.id.tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_right_txt:         //邀请活动
                startActivity(InvitationHuodongActivity.class);
                break;
            case R.id.yaoqing_liji:         //立即邀请
                // Sharing needs a user id because the invite link embeds it; without one the user
                // only gets a prompt to log in.
                if(UserManager.getInstance().getId() != null){
                    showShare();
                } else {
                    ToastUtil.showToast(getString(R.string.data_clear_to_login));
                }

                break;
            case R.id.yaoqing_mianduimian:        //面对面
                startActivity(InvitationCodeActivity.class);
                break;
            case R.id.yaoqing_list:         //邀请人列表
                startActivity(InvitationListActivity.class);
                break;
            case R.id.tixian:        //提现
                startActivity(WalletActivity.class);
                break;

        }
    }

    /**
     * Builds a one-key share panel with SSO authorization disabled. Per-platform content is filled
     * in lazily by the customize callback when the user picks a platform.
     */
    private void showShare() {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The share result callbacks only log the outcome and change no screen state.
        oks.setCallback(new PlatformActionListener(){

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ---->  分享成功");
                platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareLogin", "onError ---->  失败"+throwable.getStackTrace());
                Log.d("ShareLogin", "onError ---->  失败"+throwable.getMessage());
                throwable.printStackTrace();

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareLogin", "onCancel ---->  分享取消");
            }
        });

        // Runs once for the platform the user picked and writes that platform's share parameters.
        // A platform name other than the four checked here gets nothing set from this method.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // The invite link is the base address with the user id as a query parameter; for
                // example, id 42 gives the base address followed by "?id=42".
                String url = HttpUtil.yaoqing+"?id="+ UserManager.getInstance().getId();
                LogUtils.e("info","url:"+url);
                String logo = HttpUtil.logo;

                // Both WeChat targets share a web page card, so they set the title, text, logo
                // image, link and the SHARE_WEBPAGE type.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle("注册爱美猫，快来领95元现金！");
                    paramsToShare.setText("注册就送会员，邀请好友还奖励95元，和我一起躺着赚取吧！");
                    paramsToShare.setImageUrl(logo);
                    paramsToShare.setUrl(url);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    Log.d("ShareSDK", paramsToShare.toMap().toString());
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("注册爱美猫，快来领95元现金！");
                    paramsToShare.setText("注册就送会员，邀请好友还奖励95元，和我一起躺着赚取吧！");
                    paramsToShare.setImageUrl(logo);
                    paramsToShare.setUrl(url);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                // QQ and QZone take the link as both the title URL and the site URL, and show the
                // app name as the site label.
                if("QQ".equals(platform.getName())){
                    paramsToShare.setTitle("注册爱美猫，快来领95元现金！");
                    paramsToShare.setTitleUrl(url);
                    paramsToShare.setText("注册就送会员，邀请好友还奖励95元，和我一起躺着赚取吧！");
                    paramsToShare.setImageUrl(logo);
                    paramsToShare.setSite(getString(R.string.app_name));
                    paramsToShare.setSiteUrl(url);
                }
                if("QZone".equals(platform.getName())){
                    paramsToShare.setTitle("注册爱美猫，快来领95元现金！");
                    paramsToShare.setTitleUrl(url);
                    paramsToShare.setText("注册就送会员，邀请好友还奖励95元，和我一起躺着赚取吧！");
                    paramsToShare.setImageUrl(logo);
                    paramsToShare.setSite(getString(R.string.app_name));
                    paramsToShare.setSiteUrl(url);
                }
            }
        });

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * The figures are requested on every resume rather than once in onCreate, so they are
     * refreshed after returning from the wallet or other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();

        new Presenter().mineMoney(this);
        showLoading();
    }

    @Override
    public void success(MineMoneyBean bean) {
        dismissLoading();

        // Appending "" turns each numeric field into text; if getData() returned null these lines
        // would throw.
        moneyLeiji.setText(bean.getData().getLjmoney()+"");
        moneyTixian.setText(bean.getData().getKtxmoney()+"");
        yaoqingNum.setText(bean.getData().getUsernum()+"");
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
