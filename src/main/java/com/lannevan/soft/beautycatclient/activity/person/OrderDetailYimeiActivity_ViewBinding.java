/*
 * Connects OrderDetailYimeiActivity to its layout. The constructor finds each required view by id,
 * stores it in the matching activity field, and attaches click listeners to the pay and call views
 * that forward to onViewClicked. The binding keeps the target and both clickable views so that
 * unbind can undo exactly what the constructor set.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailYimeiActivity_ViewBinding implements Unbinder {
  private OrderDetailYimeiActivity target;

  private View dtlPayView;
  private View shopCallView;

  @UiThread
  public OrderDetailYimeiActivity_ViewBinding(OrderDetailYimeiActivity target) {
    // With no explicit root, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailYimeiActivity_ViewBinding(final OrderDetailYimeiActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the layout lacks the id, so a
    // renamed id fails at bind time instead of at first use.
    target.dtlImg = Utils.findRequiredViewAsType(source, R.id.dtl_img, "field 'dtlImg'", CircleImageView.class);
    target.dtlTitleName = Utils.findRequiredViewAsType(source, R.id.dtl_title_name, "field 'dtlTitleName'", TextView.class);
    target.dtlState = Utils.findRequiredViewAsType(source, R.id.dtl_state, "field 'dtlState'", TextView.class);
    target.dtlProject = Utils.findRequiredViewAsType(source, R.id.dtl_project, "field 'dtlProject'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.dtlPhone = Utils.findRequiredViewAsType(source, R.id.dtl_phone, "field 'dtlPhone'", TextView.class);
    target.dtlTime = Utils.findRequiredViewAsType(source, R.id.dtl_time, "field 'dtlTime'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.dtlOrderId = Utils.findRequiredViewAsType(source, R.id.dtl_order_id, "field 'dtlOrderId'", TextView.class);
    target.dtlService = Utils.findRequiredViewAsType(source, R.id.dtl_service, "field 'dtlService'", TextView.class);
    target.dtlPrice = Utils.findRequiredViewAsType(source, R.id.dtl_price, "field 'dtlPrice'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // dtl_pay is both a field and a click target, so one lookup serves both, and castView checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.dtl_pay, "field 'dtlPay' and method 'onViewClicked'");
    target.dtlPay = Utils.castView(view, R.id.dtl_pay, "field 'dtlPay'", TextView.class);
    dtlPayView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap on
    // pay sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call view has no activity field; it is kept here only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.dtl_shop_call, "method 'onViewClicked'");
    shopCallView = view;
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
    OrderDetailYimeiActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtlImg = null;
    target.dtlTitleName = null;
    target.dtlState = null;
    target.dtlProject = null;
    target.tvPersonName = null;
    target.dtlPhone = null;
    target.dtlTime = null;
    target.tvHospital = null;
    target.dtlOrderId = null;
    target.dtlService = null;
    target.dtlPrice = null;
    target.tvPhone = null;
    target.dtlPay = null;

    // Each listener is removed before its view reference is dropped, so the view no longer points
    // at the activity.
    dtlPayView.setOnClickListener(null);
    dtlPayView = null;
    shopCallView.setOnClickListener(null);
    shopCallView = null;
  }
}
