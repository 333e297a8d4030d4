/*
 * Binds HospitalMakeOrderActivity's four input and text fields to views in its layout and routes
 * clicks on the make-order button to onViewClicked. The constructor does all lookups at once, and
 * unbind reverses them so the activity no longer holds the views or the listener.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class HospitalMakeOrderActivity_ViewBinding implements Unbinder {
  private HospitalMakeOrderActivity target;

  private View tvMakeOrderView;

  @UiThread
  public HospitalMakeOrderActivity_ViewBinding(HospitalMakeOrderActivity target) {
    // With no source given, lookups run against the window's decor view, so this must run after
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalMakeOrderActivity_ViewBinding(final HospitalMakeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_make_order, "method 'onViewClicked'");
    tvMakeOrderView = view;
    // The debouncing listener ignores further clicks arriving right after one is handled, so one
    // fast double tap does not start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalMakeOrderActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editName = null;
    target.tvProject = null;
    target.tvMoney = null;

    tvMakeOrderView.setOnClickListener(null);
    tvMakeOrderView = null;
  }
}
