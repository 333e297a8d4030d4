/*
 * Binds BuyCardListActivity's title, list view, right-hand title button and refresh layout from
 * the source view, and sends clicks on title_right and title_return to onViewClicked. References
 * to the two clickable views are kept so unbind can remove their listeners. unbind also nulls
 * every bound field and throws if it is called a second time.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class BuyCardListActivity_ViewBinding implements Unbinder {
    private BuyCardListActivity target;

    private View view2131690005;
    private View view2131690003;

    @UiThread
    public BuyCardListActivity_ViewBinding(BuyCardListActivity target) {
        // The decor view is the lookup root, so this must run after the activity has set its
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCardListActivity_ViewBinding(final BuyCardListActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mCardlistLv = Utils.findRequiredViewAsType(source, R.id.cardlist_lv, "field 'mCardlistLv'", ListView.class);
        View view;
        // title_right is both a field and a click source, so it is found once, cast for the field,
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
        view2131690005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lookup requires a SmartRefreshLayout under this id; a view of another type there
        // makes it fail with a message naming mCardlistRefresh.
        target.mCardlistRefresh = Utils.findRequiredViewAsType(source, R.id.cardlist_refresh, "field 'mCardlistRefresh'", SmartRefreshLayout.class);
        // title_return has no field in this activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131690003 = view;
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
        BuyCardListActivity target = this.target;
        // A repeat unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mCardlistLv = null;
        target.mTitleRight = null;
        target.mCardlistRefresh = null;

        // Listeners are cleared before the references are nulled so neither view keeps a listener
        // that captures the activity.
        view2131690005.setOnClickListener(null);
        view2131690005 = null;
        view2131690003.setOnClickListener(null);
        view2131690003 = null;
    }
}
