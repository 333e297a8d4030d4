/*
 * Shows a face-to-face invitation screen: a locale-dependent background and a code image fetched
 * through a Presenter. The request starts during creation, and the CodeView callbacks success or
 * falied end the loading indicator. On success the code image is loaded with Glide from the
 * returned data, or a placeholder is used when the data is absent.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.bean.CodeBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.CodeView;

import java.util.Locale;

public class InvitationCodeActivity extends BaseActivity implements CodeView{
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.bac)
    ImageView bac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invitation_code);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.invite_friend_quick));

        // A default locale string containing "ko", such as "ko_KR", selects the Korean background;
        // every other locale gets the default one.
        boolean isKorean = Locale.getDefault().toString().toLowerCase().contains("ko");
        if(isKorean){
            bac.setImageResource(R.mipmap.yaoqing_mian_han);
        } else {
            bac.setImageResource(R.mipmap.yaoqing_mian);
        }

        // The loading indicator is shown right after the request is issued, and both callbacks
        // dismiss it.
        new Presenter().code(this);
        showLoading();
    }

    @Override
    public void success(CodeBean bean) {
        dismissLoading();

        // A null data value falls back to a local placeholder image rather than giving Glide a
        // null source.
        if(bean.getData() != null){
            Glide.with(this).load(bean.getData()).into(code);
        } else {
            code.setImageResource(R.mipmap.list_img);
        }
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
