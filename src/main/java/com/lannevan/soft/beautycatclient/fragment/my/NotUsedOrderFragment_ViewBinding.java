/*
 * Binds the three view fields of NotUsedOrderFragment to views looked up by id in a given root
 * view, and clears them again on unbind. The constructor finds each id and casts the view to the
 * field's type. A missing view or a view of another type makes the lookup throw, and the
 * description string is used in that error. unbind sets the fields to null and may be called only
 * once.
 */
package com.lannevan.soft.beautycatclient.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class NotUsedOrderFragment_ViewBinding implements Unbinder {
  private NotUsedOrderFragment target;

  @UiThread
  public NotUsedOrderFragment_ViewBinding(NotUsedOrderFragment target, View source) {
    this.target = target;

    target.mOrderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'mOrderLv'", ListView.class);
    target.mOrderRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'mOrderRefresh'", SmartRefreshLayout.class);
    target.mNoneTv = Utils.findRequiredViewAsType(source, R.id.none_tv, "field 'mNoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotUsedOrderFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderLv = null;
    target.mOrderRefresh = null;
    target.mNoneTv = null;
  }
}
