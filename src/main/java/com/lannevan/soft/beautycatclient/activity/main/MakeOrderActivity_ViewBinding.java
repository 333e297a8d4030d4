/*
 * Binds MakeOrderActivity's text views, day tab list, pager and click targets by resource id, and
 * undoes all of it in unbind. The remark view is both a field and a click target, so it is found
 * once and then cast to TextView; the remark arrow and the order button are click-only. All three
 * clicks go through debouncing listeners to the single onViewClicked(View), which tells them apart
 * by view id. The click views are kept only so unbind can remove their listeners.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.HorizontalListView;

public class MakeOrderActivity_ViewBinding implements Unbinder {
  private MakeOrderActivity target;

  private View beizhuView;

  private View beizhuArrowView;

  private View makeOrderView;

  @UiThread
  public MakeOrderActivity_ViewBinding(MakeOrderActivity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeOrderActivity_ViewBinding(final MakeOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout and the field types must match.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beizhu, "field 'beizhu' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView, so it is not looked up twice.
    target.beizhu = Utils.castView(view, R.id.beizhu, "field 'beizhu'", TextView.class);
    beizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timeTab = Utils.findRequiredViewAsType(source, R.id.time_tab, "field 'timeTab'", HorizontalListView.class);
    target.timeVp = Utils.findRequiredViewAsType(source, R.id.time_vp, "field 'timeVp'", ViewPager.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beizhu_arrow, "method 'onViewClicked'");
    beizhuArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_order, "method 'onViewClicked'");
    makeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeOrderActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.project = null;
    target.beizhu = null;
    target.timeTab = null;
    target.timeVp = null;
    target.money = null;

    // Removing the listeners stops these views from calling back into the released activity.
    beizhuView.setOnClickListener(null);
    beizhuView = null;
    beizhuArrowView.setOnClickListener(null);
    beizhuArrowView = null;
    makeOrderView.setOnClickListener(null);
    makeOrderView = null;
  }
}
