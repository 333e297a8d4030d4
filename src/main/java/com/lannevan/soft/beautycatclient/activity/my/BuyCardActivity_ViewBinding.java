/*
 * Connects a BuyCardActivity's layout views to its fields and routes clicks on three views to its
 * onViewClicked method, then undoes all of it in unbind. The constructor looks up each required
 * view by resource id under the source view, which is the window's decor view by default, and
 * stores it in the matching activity field. It also keeps its own reference to each clickable view
 * so unbind can detach that view's listener. unbind can run only once, because the first call
 * clears target and a second call then throws.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class BuyCardActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; the null check in unbind uses it to
     * detect a repeat call.
     */
    private BuyCardActivity target;

    /**
     * These three view references exist only so unbind can remove the click listeners;
     * money_search is both a bound field and a click source.
     */
    private View view2131689716;
    private View view2131690003;
    private View view2131689720;

    @UiThread
    public BuyCardActivity_ViewBinding(BuyCardActivity target) {
        // The decor view is used as the root so any id in the activity's content layout can be
        // found, which means this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCardActivity_ViewBinding(final BuyCardActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mMoneyName = Utils.findRequiredViewAsType(source, R.id.money_name, "field 'mMoneyName'", TextView.class);
        View view;
        // The view is found untyped and then cast, because the same view is needed both as a
        // TextView for the field and as a plain View for the listener.
        view = Utils.findRequiredView(source, R.id.money_search, "field 'mMoneySearch' and method 'onViewClicked'");
        target.mMoneySearch = Utils.castView(view, R.id.money_search, "field 'mMoneySearch'", TextView.class);
        view2131689716 = view;
        // The library's debouncing listener filters rapid repeat taps before forwarding the click
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMoneyPrice = Utils.findRequiredViewAsType(source, R.id.money_price, "field 'mMoneyPrice'", TextView.class);
        target.mMoneyDec = Utils.findRequiredViewAsType(source, R.id.money_dec, "field 'mMoneyDec'", TextView.class);
        target.mMoneyContent = Utils.findRequiredViewAsType(source, R.id.money_content, "field 'mMoneyContent'", TextView.class);
        // title_return and money_buy only raise clicks, so no activity field is assigned; only the
        // listener and its saved reference are set.
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131690003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_buy, "method 'onViewClicked'");
        view2131689720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCardActivity target = this.target;
        // The second call finds target already null and fails here instead of touching fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mMoneyName = null;
        target.mMoneySearch = null;
        target.mMoneyPrice = null;
        target.mMoneyDec = null;
        target.mMoneyContent = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture the activity.
        view2131689716.setOnClickListener(null);
        view2131689716 = null;
        view2131690003.setOnClickListener(null);
        view2131690003 = null;
        view2131689720.setOnClickListener(null);
        view2131689720 = null;
    }
}
