/*
 * Connects WalletActivity's money field and three click targets to its layout. The constructor
 * looks up each view under the source view and attaches a debouncing listener that forwards clicks
 * to onViewClicked. unbind clears the field and detaches the listeners, and it can run only once.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Views with listeners are kept here so unbind can detach those listeners later.
   */
  private View mainTitleRightTxtView;

  private View btnOutsideView;

  private View bindcardView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // With no explicit root, the activity's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when R.id.money is absent or is not a TextView, and it names
    // the field in the message.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_title_right_txt, "method 'onViewClicked'");
    mainTitleRightTxtView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on withdraw does
    // not start two status requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_outside, "method 'onViewClicked'");
    btnOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindcard, "method 'onViewClicked'");
    bindcardView = view;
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
    WalletActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;

    // Once the listeners are detached, a late click on a retained view no longer reaches the
    // released activity.
    mainTitleRightTxtView.setOnClickListener(null);
    mainTitleRightTxtView = null;
    btnOutsideView.setOnClickListener(null);
    btnOutsideView = null;
    bindcardView.setOnClickListener(null);
    bindcardView = null;
  }
}
