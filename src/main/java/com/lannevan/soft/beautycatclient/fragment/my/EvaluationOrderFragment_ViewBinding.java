/*
 * Copies the fragment's three views from the inflated layout into its fields and later clears
 * them. ButterKnife.bind creates this object, and the fragment stores it as its Unbinder. Each
 * lookup throws if the id is missing or points to a view of a different type.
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

public class EvaluationOrderFragment_ViewBinding implements Unbinder {
  private EvaluationOrderFragment target;

  @UiThread
  public EvaluationOrderFragment_ViewBinding(EvaluationOrderFragment target, View source) {
    this.target = target;

    target.mOrderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'mOrderLv'", ListView.class);
    target.mOrderRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'mOrderRefresh'", SmartRefreshLayout.class);
    target.mNoneTv = Utils.findRequiredViewAsType(source, R.id.none_tv, "field 'mNoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationOrderFragment target = this.target;
    // target is cleared before the fields are nulled, so unbinding works only once, and any second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderLv = null;
    target.mOrderRefresh = null;
    target.mNoneTv = null;
  }
}
