/*
 * Attaches the order-list activity's title, tab layout and pager fields to views under a root. It
 * forwards the return button's clicks to the activity's no-argument onViewClicked(). unbind()
 * clears the fields and detaches that listener, and it may run only once.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class OrderListActrivity_ViewBinding implements Unbinder {
    private OrderListActrivity target;

    /**
     * The return button is kept only so unbind() can remove its listener, since the activity has
     * no field for it.
     */
    private View view2131690003;

    @UiThread
    public OrderListActrivity_ViewBinding(OrderListActrivity target) {
        // Uses the window's decor view as the root, so views are searched for across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActrivity_ViewBinding(final OrderListActrivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mOrderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'mOrderTab'", TabLayout.class);
        target.mOrderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'mOrderVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131690003 = view;
        // The listener calls the activity's no-argument handler, so the clicked view is not passed
        // on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListActrivity target = this.target;
        // A null target means unbind() has already run, and this is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mOrderTab = null;
        target.mOrderVp = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131690003.setOnClickListener(null);
        view2131690003 = null;
    }
}
