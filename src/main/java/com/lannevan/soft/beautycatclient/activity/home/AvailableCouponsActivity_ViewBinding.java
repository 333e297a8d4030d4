/*
 * Binds the title text, coupon list and refresh layout of an AvailableCouponsActivity to its
 * fields and sends clicks on the title back view to onViewClicked. The constructor fails if any of
 * these ids is missing or has another view type. unbind clears the fields and the listener, and it
 * throws if it is called a second time.
 */
package com.lannevan.soft.beautycatclient.activity.home;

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

public class AvailableCouponsActivity_ViewBinding implements Unbinder {
  private AvailableCouponsActivity target;

  private View titleReturnView;

  @UiThread
  public AvailableCouponsActivity_ViewBinding(AvailableCouponsActivity target) {
    // The decor view is the search root, so the ids only need to exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableCouponsActivity_ViewBinding(final AvailableCouponsActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mAvailablecouponsLv = Utils.findRequiredViewAsType(source, R.id.availablecoupons_lv, "field 'mAvailablecouponsLv'", ListView.class);
    target.mAvailablecouponsRefresh = Utils.findRequiredViewAsType(source, R.id.availablecoupons_refresh, "field 'mAvailablecouponsRefresh'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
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
    AvailableCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mAvailablecouponsLv = null;
    target.mAvailablecouponsRefresh = null;

    // The back view is held here because the activity has no field for it, which makes this the
    // only reference left for removing its listener.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
