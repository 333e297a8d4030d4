/*
 * Connects LoginActivity's annotated view fields and click targets to views looked up by id. Nine
 * views send clicks to the single onViewClicked(View) handler, which tells them apart by the
 * clicked view's id. Four of them (delete_phone, delete_code, get_code, agreement_img) are also
 * stored in activity fields, while close, login_ok, agreement_layout, wx_login and qq_login are
 * click-only. Each clickable view is kept in a private field so unbind can detach its listener.
 * unbind nulls the activity fields, removes all nine listeners, and can succeed only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is null after unbind, which makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * This field and each ...View field below hold a clicked view only so unbind can remove its
   * listener.
   */
  private View deletePhoneView;

  private View deleteCodeView;

  private View getCodeView;

  private View agreementImgView;

  private View loginOkView;

  private View agreementLayoutView;

  private View wxLoginView;

  private View qqLoginView;

  private View closeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole login layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // phone has no click handler, so a plain typed lookup is enough.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, then given
    // the listener. The description string names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.delete_phone, "field 'deletePhone' and method 'onViewClicked'");
    target.deletePhone = Utils.castView(view, R.id.delete_phone, "field 'deletePhone'", ImageView.class);
    deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_code, "field 'deleteCode' and method 'onViewClicked'");
    target.deleteCode = Utils.castView(view, R.id.delete_code, "field 'deleteCode'", ImageView.class);
    deleteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_img, "field 'agreementImg' and method 'onViewClicked'");
    target.agreementImg = Utils.castView(view, R.id.agreement_img, "field 'agreementImg'", ImageView.class);
    agreementImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only: no activity field, just the stored view for unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ok, "method 'onViewClicked'");
    loginOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_layout, "method 'onViewClicked'");
    agreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onViewClicked'");
    wxLoginView = view;
    // Debounced like the others, so a rapid double tap starts only one WEIXIN authorization.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onViewClicked'");
    qqLoginView = view;
    // The same applies to QQ: only one authorization starts per burst of taps.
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
    LoginActivity target = this.target;
    // Guards against a second call, since the fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields set by the constructor, plus phone and code, are cleared.
    target.phone = null;
    target.deletePhone = null;
    target.code = null;
    target.deleteCode = null;
    target.getCode = null;
    target.agreementImg = null;

    // Each listener set in the constructor is removed and its view reference dropped, so no
    // handler can reach the activity after unbinding.
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    deleteCodeView.setOnClickListener(null);
    deleteCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    agreementImgView.setOnClickListener(null);
    agreementImgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    loginOkView.setOnClickListener(null);
    loginOkView = null;
    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
