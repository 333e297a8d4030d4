/*
 * Connects BindPhoneActivity's fields and click handler to the views in its layout. The
 * constructor finds each view under the source view and assigns the annotated fields. It also puts
 * a debouncing listener on each clickable view that forwards to onViewClicked. unbind reverses
 * this, so the activity stops holding views and the views stop calling back into it.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Views with listeners are kept in fields so unbind can detach those listeners later.
   */
  private View deletePhoneView;

  private View deleteCodeView;

  private View updateGetCodeView;

  private View updateOkView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the activity's decor view as the root, so every required id must be present in the
    // window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.updatePhone = Utils.findRequiredViewAsType(source, R.id.update_phone, "field 'updatePhone'", EditText.class);
    // findRequiredView throws with this description when the id is absent; castView then checks
    // that the same view is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.delete_phone, "field 'deletePhone' and method 'onViewClicked'");
    target.deletePhone = Utils.castView(view, R.id.delete_phone, "field 'deletePhone'", ImageView.class);
    deletePhoneView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on get-code
    // or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.updateCode = Utils.findRequiredViewAsType(source, R.id.update_code, "field 'updateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_code, "field 'deleteCode' and method 'onViewClicked'");
    target.deleteCode = Utils.castView(view, R.id.delete_code, "field 'deleteCode'", ImageView.class);
    deleteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_get_code, "field 'updateGetCode' and method 'onViewClicked'");
    target.updateGetCode = Utils.castView(view, R.id.update_get_code, "field 'updateGetCode'", TextView.class);
    updateGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm view has a listener but no activity field, so only the listener reference is
    // kept here.
    view = Utils.findRequiredView(source, R.id.update_ok, "method 'onViewClicked'");
    updateOkView = view;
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
    // target is cleared first, so a second unbind throws instead of clearing twice.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the unbound layout.
    target.updatePhone = null;
    target.deletePhone = null;
    target.updateCode = null;
    target.deleteCode = null;
    target.updateGetCode = null;

    // Listeners are removed before the references are dropped, so the views stop forwarding clicks
    // to the released activity.
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    deleteCodeView.setOnClickListener(null);
    deleteCodeView = null;
    updateGetCodeView.setOnClickListener(null);
    updateGetCodeView = null;
    updateOkView.setOnClickListener(null);
    updateOkView = null;
  }
}
