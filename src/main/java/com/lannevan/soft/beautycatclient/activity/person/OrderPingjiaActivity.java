/*
 * Shows an order's rating screen for two parties: one is shown with the jsName/jsImg extras and
 * the other with spName/spImg. Each party has two star bars and a text box, and there is also an
 * anonymous toggle. Pressing submit hands this activity to a Presenter as an OrderPingJiaView and
 * starts the loading indicator. The getters below read the launching Intent's ids and the current
 * star marks, texts and toggle each time they are called. success or falied stops the loading
 * indicator, and success also shows a toast and closes the screen.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.OrderPingJiaView;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.widget.StarBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

/**
 * 订单评价
 */
public class OrderPingjiaActivity extends BaseActivity implements OrderPingJiaView {

    @BindView(R.id.banner_img)
    CircleImageView bannerImg;
    @BindView(R.id.banner_name)
    TextView bannerName;
    @BindView(R.id.starBar1)
    StarBar starBar1;
    @BindView(R.id.starBar2)
    StarBar starBar2;
    @BindView(R.id.edit_banner)
    EditText editBanner;
    @BindView(R.id.shop_img)
    CircleImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.starBar3)
    StarBar starBar3;
    @BindView(R.id.starBar4)
    StarBar starBar4;
    @BindView(R.id.edit_shop)
    EditText editShop;
    @BindView(R.id.no_name)
    ImageView noName;

    /**
     * Anonymous toggle state. It starts off, is flipped by taps on noName, and is reported by
     * anonymous() as 1 or 0.
     */
    private boolean isNoName = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_pingjia);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.evaluate));

        // All four bars get setIntegerMark(false) here, before any score getter reads their marks.
        starBar1.setIntegerMark(false);
        starBar2.setIntegerMark(false);
        starBar3.setIntegerMark(false);
        starBar4.setIntegerMark(false);

        // A missing extra falls back to the no_name string, while a present but empty string is
        // shown as it is.
        if (getIntent().getStringExtra("jsName") != null) {
            bannerName.setText(getIntent().getStringExtra("jsName"));
        } else {
            bannerName.setText(R.string.no_name);
        }

        if (getIntent().getStringExtra("spName") != null) {
            shopName.setText(getIntent().getStringExtra("spName"));
        } else {
            shopName.setText(R.string.no_name);
        }

        if (getIntent().getStringExtra("jsImg") != null) {
            Glide.with(this).load(getIntent().getStringExtra("jsImg")).into(bannerImg);
        } else {
            // With no image URL, the default picture is chosen by locale: a locale string
            // containing "ko", such as ko_KR, gets img_default_han, and every other locale gets
            // img_default.
            if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                bannerImg.setImageResource(R.mipmap.img_default_han);
            } else {
                bannerImg.setImageResource(R.mipmap.img_default);
            }
        }

        if (getIntent().getStringExtra("spImg") != null) {
            Glide.with(this).load(getIntent().getStringExtra("spImg")).into(shopImg);
        } else {
            if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                shopImg.setImageResource(R.mipmap.img_default_han);
            } else {
                shopImg.setImageResource(R.mipmap.img_default);
            }
        }
    }

    @OnClick({R.id.no_name, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_name:
                // Each tap flips the flag and swaps the icon to match: star_circle_red when
                // anonymous, like_gray when not.
                if (isNoName) {
                    noName.setImageResource(R.mipmap.like_gray);
                    isNoName = false;
                } else {
                    noName.setImageResource(R.mipmap.star_circle_red);
                    isNoName = true;
                }
                break;
            case R.id.submit:
                // The presenter is given this activity itself; the loading state started next is
                // ended only by success() or falied().
                new Presenter().orderPingjia(this);
                showLoading();
                break;
        }
    }

    @Override
    public int orderid() {
        LogUtils.e("info", "订单id：" + getIntent().getIntExtra("id", -1));
        // A missing "id" extra yields -1; the same value is logged just before it is returned.
        return getIntent().getIntExtra("id", -1);
    }

    @Override
    public float attitude() {
        LogUtils.e("info", "评分：" + starBar1.getStarMark() / 5.0F * 100.0F);
        // Converts a star mark to a percentage as mark / 5 * 100, so a mark of 3.5 gives 70.0 and
        // a mark of 5 gives 100.0. The other three score getters apply the same formula to their
        // own bars.
        return starBar1.getStarMark() / 5.0F * 100.0F;
    }

    @Override
    public float technology() {
        return starBar2.getStarMark() / 5.0F * 100.0F;
    }

    @Override
    public float environment() {
        return starBar3.getStarMark() / 5.0F * 100.0F;
    }

    @Override
    public float facilities() {
        return starBar4.getStarMark() / 5.0F * 100.0F;
    }

    @Override
    public int barberId() {
        // Returns -1 when the launching Intent lacks "bId"; shopId handles "sId" the same way.
        return getIntent().getIntExtra("bId", -1);
    }

    @Override
    public int shopId() {
        return getIntent().getIntExtra("sId", -1);
    }

    @Override
    public String jscontent() {
        return getTrim(editBanner);
    }

    @Override
    public String dpcontent() {
        return getTrim(editShop);
    }

    @Override
    public int anonymous() {
        // Returns 1 when the anonymous toggle is on and 0 otherwise.
        return isNoName ? 1 : 0;
    }

    @Override
    public void success() {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_evaluate));
        // The screen closes only after a successful submit; on failure it stays open, keeping the
        // entered marks and text.
        finish();
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
