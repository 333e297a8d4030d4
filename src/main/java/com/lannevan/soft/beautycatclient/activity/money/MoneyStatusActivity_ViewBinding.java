/*
 * Connects MoneyStatusActivity to its layout. The constructor looks up twelve views into the
 * activity's fields, and the single-argument constructor searches the activity's window decor
 * view. The status_ok view is both a field and the only click target, and its clicks call the
 * activity's no-argument onViewClicked through a DebouncingOnClickListener that ignores rapid
 * repeats. unbind() clears the fields and that one listener, and it throws if called a second
 * time.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class MoneyStatusActivity_ViewBinding implements Unbinder {
  private MoneyStatusActivity target;

  /**
   * Kept so unbind() can detach the listener from the status_ok view.
   */
  private View statusOkView;

  @UiThread
  public MoneyStatusActivity_ViewBinding(MoneyStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyStatusActivity_ViewBinding(final MoneyStatusActivity target, View source) {
    this.target = target;

    View view;
    target.statusMoney = Utils.findRequiredViewAsType(source, R.id.status_money, "field 'statusMoney'", TextView.class);
    target.statusName = Utils.findRequiredViewAsType(source, R.id.status_name, "field 'statusName'", TextView.class);
    target.statusTime1 = Utils.findRequiredViewAsType(source, R.id.status_time1, "field 'statusTime1'", TextView.class);
    target.statusViewResult = Utils.findRequiredView(source, R.id.status_view_result, "field 'statusViewResult'");
    target.statusTime2 = Utils.findRequiredViewAsType(source, R.id.status_time2, "field 'statusTime2'", TextView.class);
    target.statusImgReslut = Utils.findRequiredViewAsType(source, R.id.status_img_reslut, "field 'statusImgReslut'", ImageView.class);
    target.statusTxtResult = Utils.findRequiredViewAsType(source, R.id.status_txt_result, "field 'statusTxtResult'", TextView.class);
    target.statusTxtResultReason = Utils.findRequiredViewAsType(source, R.id.status_txt_result_reason, "field 'statusTxtResultReason'", TextView.class);
    target.statusTime3 = Utils.findRequiredViewAsType(source, R.id.status_time3, "field 'statusTime3'", TextView.class);
    // The view is looked up once and then cast, so the stored field and the view that receives
    // clicks are the same object.
    view = Utils.findRequiredView(source, R.id.status_ok, "field 'statusOk' and method 'onViewClicked'");
    target.statusOk = Utils.castView(view, R.id.status_ok, "field 'statusOk'", TextView.class);
    statusOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the handler has only one button to serve.
        target.onViewClicked();
      }
    });
    target.statusImgMiddle = Utils.findRequiredViewAsType(source, R.id.status_img_middle, "field 'statusImgMiddle'", ImageView.class);
    target.statusTxtMiddle = Utils.findRequiredViewAsType(source, R.id.status_txt_middle, "field 'statusTxtMiddle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyStatusActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of dereferencing cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusMoney = null;
    target.statusName = null;
    target.statusTime1 = null;
    target.statusViewResult = null;
    target.statusTime2 = null;
    target.statusImgReslut = null;
    target.statusTxtResult = null;
    target.statusTxtResultReason = null;
    target.statusTime3 = null;
    target.statusOk = null;
    target.statusImgMiddle = null;
    target.statusTxtMiddle = null;

    statusOkView.setOnClickListener(null);
    statusOkView = null;
  }
}
