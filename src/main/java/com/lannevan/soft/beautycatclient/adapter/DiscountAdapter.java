/*
 * Binds each user coupon into a list row, turning its numeric fields into short labels for the
 * minimum spend, the shop restriction and the face value.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.DiscountBean;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<DiscountBean.DataBean.UserCouponListBean, BaseViewHolder> {

    public DiscountAdapter(int layoutResId, @Nullable List<DiscountBean.DataBean.UserCouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean.DataBean.UserCouponListBean item) {
        helper.setText(R.id.title, item.getName());

        String tv1Str = "";

        // A minimum of 0 means there is no spending threshold; otherwise, for example, fullmin 100
        // gives "•满100使用".
        if (item.getFullmin() == 0) {
            tv1Str = "•不限金额";
        } else {
            tv1Str = "•满" + item.getFullmin() + "使用";
        }

        helper.getView(R.id.tv1).setVisibility(TextUtils.isEmpty(tv1Str) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv1, tv1Str);
        // A shopid of 0 is shown as valid at any shop; any other id is shown as shop-limited.
        helper.setText(R.id.tv2, item.getShopid() == 0 ? "• 不限店铺" : "• 限制店铺");

        // Type 3 shows the face value as a discount rate (8 gives "8折"); every other type shows it
        // as an amount in yuan (20 gives "20元").
        if (item.getType() == 3) {
            helper.setText(R.id.money_tv, item.getFacevalue() + "折");
        } else {
            helper.setText(R.id.money_tv, item.getFacevalue() + "元");
        }
    }


}
