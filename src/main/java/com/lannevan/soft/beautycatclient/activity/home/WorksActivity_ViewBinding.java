/*
 * Connects WorksActivity's annotated fields to views found by id and routes clicks on four views
 * to its onViewClicked. The constructor assigns each field and attaches a debounced click
 * listener, keeping those four views. unbind later removes the listeners, sets the fields back to
 * null and lets the binding be cleared only once.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class WorksActivity_ViewBinding implements Unbinder {
  private WorksActivity target;

  /**
   * References kept only so unbind can remove their click listeners.
   */
  private View titleReturnView;
  private View wirksJlView;
  private View wirksFcView;
  private View wirksXbView;

  @UiThread
  public WorksActivity_ViewBinding(WorksActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksActivity_ViewBinding(final WorksActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view with that id is missing or is not of the given type; the quoted name is
    // used in that error message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWirksLl = Utils.findRequiredViewAsType(source, R.id.wirks_ll, "field 'mWirksLl'", LinearLayout.class);
    target.mWirksgv = Utils.findRequiredViewAsType(source, R.id.wirks_gv, "field 'mWirksgv'", GridView.class);
    target.mWirksRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wirks_refreshLayout, "field 'mWirksRefreshLayout'", SmartRefreshLayout.class);
    target.mWirksJlTv = Utils.findRequiredViewAsType(source, R.id.wirks_jl_tv, "field 'mWirksJlTv'", TextView.class);
    target.mWirksJlImg = Utils.findRequiredViewAsType(source, R.id.wirks_jl_img, "field 'mWirksJlImg'", ImageView.class);
    target.mWirksFcTv = Utils.findRequiredViewAsType(source, R.id.wirks_fc_tv, "field 'mWirksFcTv'", TextView.class);
    target.mWirksFcImg = Utils.findRequiredViewAsType(source, R.id.wirks_fc_img, "field 'mWirksFcImg'", ImageView.class);
    target.mWirksXbTv = Utils.findRequiredViewAsType(source, R.id.wirks_xb_tv, "field 'mWirksXbTv'", TextView.class);
    target.mWirksXbImg = Utils.findRequiredViewAsType(source, R.id.wirks_xb_img, "field 'mWirksXbImg'", ImageView.class);
    target.mNoneTv = Utils.findRequiredViewAsType(source, R.id.none_tv, "field 'mNoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
    // A debounced listener drops a second click that arrives before the first has been handled, so
    // one tap opens at most one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wirks_jl, "method 'onViewClicked'");
    wirksJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wirks_fc, "method 'onViewClicked'");
    wirksFcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wirks_xb, "method 'onViewClicked'");
    wirksXbView = view;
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
    WorksActivity target = this.target;
    // A second unbind call fails here because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released, so a later call takes the
    // error path above.
    this.target = null;

    // Setting the activity's view fields to null stops them holding the old view tree.
    target.mTitleTv = null;
    target.mWirksLl = null;
    target.mWirksgv = null;
    target.mWirksRefreshLayout = null;
    target.mWirksJlTv = null;
    target.mWirksJlImg = null;
    target.mWirksFcTv = null;
    target.mWirksFcImg = null;
    target.mWirksXbTv = null;
    target.mWirksXbImg = null;
    target.mNoneTv = null;

    // Removes each listener before dropping the reference, since the listener holds the activity
    // as target.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    wirksJlView.setOnClickListener(null);
    wirksJlView = null;
    wirksFcView.setOnClickListener(null);
    wirksFcView = null;
    wirksXbView.setOnClickListener(null);
    wirksXbView = null;
  }
}
