/*
 * Builds its content once, in the constructor. It inflates the dialog layout, shows the given
 * coupons in a vertical list through a DiscountAdapter, and wires the close button to dismiss the
 * dialog.
 */
package com.lannevan.soft.beautycatclient.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.adapter.DiscountAdapter;
import com.lannevan.soft.beautycatclient.beans.DiscountBean;

import java.util.List;

/**
 * Shows the coupons just gained, in a list; the button closes it.
 */
public class DiscountDialog extends Dialog {

    public DiscountDialog(Context context, List<DiscountBean.DataBean.UserCouponListBean> coupons) {
        super(context);
        setContentView(R.layout.dialog_discount);
        // findViewById finds these views only because setContentView ran first, and this cast
        // assumes discount_rv in dialog_discount is a RecyclerView.
        RecyclerView list = (RecyclerView) findViewById(R.id.discount_rv);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new DiscountAdapter(R.layout.item_discount, coupons));
        findViewById(R.id.discount_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
