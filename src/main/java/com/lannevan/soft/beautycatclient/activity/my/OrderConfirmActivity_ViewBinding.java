/*
 * Connects OrderConfirmActivity's annotated view fields and its btn_click handler to views in the
 * activity's layout, and detaches them again. The one-argument constructor uses the window's decor
 * view as the root, and the two-argument constructor looks up each required view by id, casts it
 * and assigns it to the matching field. The title_return and btn_ok views are both routed to
 * btn_click through ButterKnife's debouncing listener. unbind nulls every field and removes both
 * listeners; calling it a second time throws.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private OrderConfirmActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131690003;
    private View view2131689677;

    @UiThread
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        // Binding against the decor view lets every view in the activity's layout be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Lookup fails when a view is missing or of another type, and the quoted field name is
        // used in the error message.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
        target.tv_uname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tv_uname'", TextView.class);
        target.tv_hounr = Utils.findRequiredViewAsType(source, R.id.tv_hounr, "field 'tv_hounr'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_fwnr = Utils.findRequiredViewAsType(source, R.id.tv_fwnr, "field 'tv_fwnr'", TextView.class);
        target.tv_fwfs = Utils.findRequiredViewAsType(source, R.id.tv_fwfs, "field 'tv_fwfs'", TextView.class);
        target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.dtl_ffprice = Utils.findRequiredViewAsType(source, R.id.dtl_ffprice, "field 'dtl_ffprice'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.dtl_yyyprice = Utils.findRequiredViewAsType(source, R.id.dtl_yyyprice, "field 'dtl_yyyprice'", TextView.class);
        target.dtl_yyprice = Utils.findRequiredViewAsType(source, R.id.dtl_yyprice, "field 'dtl_yyprice'", TextView.class);
        target.tv_fk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tv_fk'", TextView.class);
        target.dtl_payprice = Utils.findRequiredViewAsType(source, R.id.dtl_payprice, "field 'dtl_payprice'", TextView.class);
        target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'btn_click'");
        view2131690003 = view;
        // Repeat clicks that arrive in quick succession are dropped before they reach btn_click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'btn_click'");
        view2131689677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // unbind may run only once per binding; a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.tv_uname = null;
        target.tv_hounr = null;
        target.tv_price = null;
        target.tv_fwnr = null;
        target.tv_fwfs = null;
        target.tv_cname = null;
        target.tv_address = null;
        target.tv_phone = null;
        target.dtl_ffprice = null;
        target.tv_time = null;
        target.dtl_yyyprice = null;
        target.dtl_yyprice = null;
        target.tv_fk = null;
        target.dtl_payprice = null;
        target.ll_coupon = null;
        target.mTitleTv = null;

        // Removing the listeners stops the views from calling back into an activity whose fields
        // are now null.
        view2131690003.setOnClickListener(null);
        view2131690003 = null;
        view2131689677.setOnClickListener(null);
        view2131689677 = null;
    }
}
