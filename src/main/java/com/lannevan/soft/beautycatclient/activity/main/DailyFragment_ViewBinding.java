/*
 * Binds the one grid view of a DailyFragment from a root view supplied by the caller and clears it
 * again on unbind. There is no decor-view constructor, so the caller must pass the fragment's
 * inflated view.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

public class DailyFragment_ViewBinding implements Unbinder {
  private DailyFragment target;

  @UiThread
  public DailyFragment_ViewBinding(DailyFragment target, View source) {
    this.target = target;

    // Throws if daily_gv is absent or is not a NoScrolGridView.
    target.mDailyGv = Utils.findRequiredViewAsType(source, R.id.daily_gv, "field 'mDailyGv'", NoScrolGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFragment target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDailyGv = null;
  }
}
