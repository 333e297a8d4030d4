/*
 * Shows the profile tab: a header with the user's name, avatar and phone, plus a row of entries
 * that open other screens. onCreateView binds the views with ButterKnife and fills the phone from
 * UserManager. onResume then either resets the header when no token is stored or asks a new
 * Presenter for the user's info, which comes back through userSuccess or userFalied. The profile
 * kept by userSuccess supplies the extras for the post screen. The customer-service entry runs a
 * confirm dialog, then a runtime CALL_PHONE check, then a direct call intent.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseFragment;
import com.lannevan.soft.beautycatclient.activity.money.WalletActivity;
import com.lannevan.soft.beautycatclient.bean.UserInfoBean;
import com.lannevan.soft.beautycatclient.callback.DialogCallback;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.UserInfoView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.StringUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment extends BaseFragment implements UserInfoView {
    @BindView(R.id.p_logo)
    CircleImageView pLogo;
    @BindView(R.id.p_name)
    TextView pName;
    @BindView(R.id.p_phone)
    TextView pPhone;
    @BindView(R.id.p_arrow_right)
    ImageView pArrowRight;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it so the fields stop
     * pointing at views of a destroyed layout.
     */
    Unbinder unbinder;


    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds a fragment's view to the
        // container, not the inflater.
        return inflater.inflate(R.layout.fragment_person, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow the super call, which returns the view whose children are looked
        // up; without it pPhone would still be null in initView.
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        // The stored phone is shown unmasked here until userSuccess replaces it with the masked
        // form.
        if (UserManager.getInstance().getPhone() != null) {
            pPhone.setText(UserManager.getInstance().getPhone());
        } else {
            pPhone.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves eight ids; every entry except the profile header and the call entry does
     * nothing beyond a toast when no token is stored.
     */
    @OnClick({R.id.p_person_layout, R.id.p_news, R.id.p_order, R.id.p_tiezi, R.id.p_money, R.id.p_set,R.id.p_call, R.id.p_yaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.p_person_layout:
                // The header is the only entry that redirects a signed-out user, sending them to
                // LoginActivity instead of PersonActivity.
                if (isLogin()) {
                    startActivity(getActivity(), PersonActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.p_yaoqing:
                if (isLogin()) {
                    startActivity(getActivity(), InvitationActivity.class);
                }
                break;
            case R.id.p_news:
                if (isLogin()) {
                    startActivity(getActivity(), NewsActivity.class);
                }
                break;
            case R.id.p_order:
                if (isLogin()) {
                    startActivity(getActivity(), OrderListActivity.class);
                }
                break;
            case R.id.p_tiezi:
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), NoteActivity.class);
                    // Extras are added only after userSuccess has stored a profile; before that,
                    // or after onResume cleared it, NoteActivity gets no img or name.
                    if (mUserInfoBean != null) {
                        intent.putExtra("img",mUserInfoBean.getData().getImgurl());
                        intent.putExtra("name",mUserInfoBean.getData().getNickname());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.p_money:
                if (isLogin()) {
                    startActivity(getActivity(), WalletActivity.class);
                }
                break;
            case R.id.p_set:
                if (isLogin()) {
                    startActivity(getActivity(), SetActivity.class);
                }
                break;
            case R.id.p_call:
                // Calling needs no login; the confirm button starts the permission check and the
                // cancel button does nothing.
                showDialog(0, getString(R.string.customer), Constant.PHONE, getString(R.string.cancle), getString(R.string.call), new DialogCallback() {
                    @Override
                    public void okClick() {
                        requestPermission();
                    }

                    @Override
                    public void cancleClick() {
                    }
                });

                break;

            default:
                break;
        }
    }

    /**
     * A null token counts as signed out, and the toast is shown here so each caller only has to
     * test the result.
     */
    private boolean isLogin() {
        if (UserManager.getInstance().getToken() == null) {
            ToastUtil.showToast(getString(R.string.login_no));
            return false;
        }
        return true;
    }

    /**
     * 申请拨打电话权限,解决android6.0系统以上的权限问题
     */
    private void requestPermission() {
        // From API 23 CALL_PHONE must be granted at runtime; on older versions it is granted at
        // install time, so the call goes straight through.
        if (Build.VERSION.SDK_INT >= 23) {
            // When the permission is missing the request is asynchronous, and its answer is
            // handled under request code 100 in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 申请CALL_PHONE权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE},
                        100);
            } else {
                call();
            }
        } else {
            call();
        }
    }

    /**
     * 申请权限结果的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 100) { // “100”为申请时传入的常量
            // An empty grantResults array means the request was interrupted, so it is treated like
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 用户同意授权
                call();
            } else {
                ToastUtil.showToast("CALL_PHONE Denied");
            }
        } else {
            // Results for any other request code are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void call(){
        Intent intent = new Intent();
        // The CALL action dials at once without the dialer's confirmation, which is why CALL_PHONE
        // is needed.
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + Constant.PHONE));
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab. Signed out, the header and stored profile are reset.
        // Signed in, the profile is fetched again so a new login shows its own data.
        if (UserManager.getInstance().getToken() == null) {
            mUserInfoBean = null;
            pName.setText(R.string.login_or_reg);
            pPhone.setText("");
        } else {
            new Presenter().userInfo(this);
        }
    }

    /**
     * Last profile received by userSuccess; null while signed out or before the first load.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    public void userSuccess(UserInfoBean mUserInfo) {
        dismissLoading();
        mUserInfoBean = mUserInfo;
        // A null or empty nickname falls back to the no_name string.
        if (mUserInfo.getData().getNickname() != null && !"".equals(mUserInfo.getData().getNickname())) {
            pName.setText(mUserInfo.getData().getNickname());
        } else {
            pName.setText(R.string.no_name);
        }
        // A non-empty URL is loaded into the round avatar by Glide; otherwise the bundled p_img
        // image is shown.
        if (mUserInfo.getData().getImgurl() != null && !"".equals(mUserInfo.getData().getImgurl())) {
            Glide.with(getActivity()).load(mUserInfo.getData().getImgurl()).into(pLogo);
        } else {
            pLogo.setImageResource(R.mipmap.p_img);
        }
        // The header shows the number masked by StringUtils.hiddenPhone, while UserManager keeps
        // the raw number that initView and PhoneUpdateNewActivity read.
        pPhone.setText(StringUtils.hiddenPhone(mUserInfo.getData().getMobile()));
        UserManager.getInstance().setPhone(mUserInfo.getData().getMobile());
    }

    @Override
    public void userFalied() {
        // On failure only the loading indicator is dismissed; the header keeps whatever it showed
        // before.
        dismissLoading();
    }


}
