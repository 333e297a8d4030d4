/*
 * Binds the views of an AppointmentActivity into its fields and routes clicks on three views (the
 * address row, the OK button and the title back view) to the activity's btn_click. The constructor
 * looks up each view by id under the source view, and any missing or wrongly typed view makes it
 * fail. unbind clears the fields and detaches the three listeners. The clickable views are kept in
 * this object so unbind can still reach them after target has been cleared, and unbind may run
 * only once per binding.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

public class AppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AppointmentActivity target;

  /**
   * Views that carry a click listener are kept here only so unbind can remove their listeners.
   */
  private View llAddressView;

  private View btnOkView;

  private View titleReturnView;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    target.btn_dd = Utils.findRequiredViewAsType(source, R.id.btn_dd, "field 'btn_dd'", TextView.class);
    target.btn_sm = Utils.findRequiredViewAsType(source, R.id.btn_sm, "field 'btn_sm'", TextView.class);
    target.shangmen_title1 = Utils.findRequiredViewAsType(source, R.id.shangmen_title1, "field 'shangmen_title1'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.ll_fwfstop = Utils.findRequiredViewAsType(source, R.id.ll_fwfstop, "field 'll_fwfstop'", LinearLayout.class);
    target.ll_fwfs = Utils.findRequiredViewAsType(source, R.id.ll_fwfs, "field 'll_fwfs'", LinearLayout.class);
    target.allServiceGrid = Utils.findRequiredViewAsType(source, R.id.gv_allServiceGrid, "field 'allServiceGrid'", NoScrolGridView.class);
    target.gv_mydate = Utils.findRequiredViewAsType(source, R.id.gv_mydate, "field 'gv_mydate'", NoScrolGridView.class);
    target.daily_tab = Utils.findRequiredViewAsType(source, R.id.daily_tab, "field 'daily_tab'", TabLayout.class);
    // ll_address is both a bound field and a click source, so it is found once as a plain View,
    // cast to LinearLayout for the field and kept in llAddressView for listener removal.
    View view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'btn_click'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    // The debouncing listener passes the tapped view to btn_click, so the single handler can tell
    // the three sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_click(p0);
      }
    });
    target.mImgCzaddress = Utils.findRequiredViewAsType(source, R.id.img_czaddress, "field 'mImgCzaddress'", ImageView.class);
    target.mBtnCzaddress = Utils.findRequiredViewAsType(source, R.id.btn_czaddress, "field 'mBtnCzaddress'", TextView.class);
    // The OK button has no field in the activity and is only wired to btn_click.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'btn_click'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_return, "method 'btn_click'");
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentActivity target = this.target;
    // A second call finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_dd = null;
    target.btn_sm = null;
    target.shangmen_title1 = null;
    target.title_tv = null;
    target.title_right = null;
    target.ll_fwfstop = null;
    target.ll_fwfs = null;
    target.allServiceGrid = null;
    target.gv_mydate = null;
    target.daily_tab = null;
    target.ll_address = null;
    target.mImgCzaddress = null;
    target.mBtnCzaddress = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
