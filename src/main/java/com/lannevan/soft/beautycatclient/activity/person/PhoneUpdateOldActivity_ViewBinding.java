/*
 * Butter Knife view binding for PhoneUpdateOldActivity. The constructor looks up each annotated
 * view in the given root, stores the fields on the activity and attaches debounced click listeners
 * that all forward to the single onViewClicked switch. The view references kept here exist only so
 * unbind can detach those listeners. Unbind also nulls the activity's fields and may be called
 * only once.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

/**
 * 验证旧手机号码
 */

public class PhoneUpdateOldActivity_ViewBinding implements Unbinder {
  private PhoneUpdateOldActivity target;

  private View deleteCodeView;
  private View phoneGetCodeView;
  private View oldCallView;
  private View phoneOkView;

  @UiThread
  public PhoneUpdateOldActivity_ViewBinding(PhoneUpdateOldActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneUpdateOldActivity_ViewBinding(final PhoneUpdateOldActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted
    // description names the field or method in that error.
    target.phoneOld = Utils.findRequiredViewAsType(source, R.id.phone_old, "field 'phoneOld'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
    // delete_code and phone_get_code are both fields and click targets, so each view is found
    // once, cast for the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.delete_code, "field 'deleteCode' and method 'onViewClicked'");
    target.deleteCode = Utils.castView(view, R.id.delete_code, "field 'deleteCode'", ImageView.class);
    deleteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_get_code, "field 'phoneGetCode' and method 'onViewClicked'");
    target.phoneGetCode = Utils.castView(view, R.id.phone_get_code, "field 'phoneGetCode'", TextView.class);
    phoneGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // old_call and phone_ok have no field on the activity, so only their views are kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.old_call, "method 'onViewClicked'");
    oldCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_ok, "method 'onViewClicked'");
    phoneOkView = view;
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
    PhoneUpdateOldActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneOld = null;
    target.phoneCode = null;
    target.deleteCode = null;
    target.phoneGetCode = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    deleteCodeView.setOnClickListener(null);
    deleteCodeView = null;
    phoneGetCodeView.setOnClickListener(null);
    phoneGetCodeView = null;
    oldCallView.setOnClickListener(null);
    oldCallView = null;
    phoneOkView.setOnClickListener(null);
    phoneOkView = null;
  }
}
