/*
 * Binds AddBeizhuActivity's input, counter and right title button by ID, and connects the button's
 * clicks to onViewClicked. The one-argument constructor binds against the window's decor view,
 * while the two-argument one accepts any root view. The button view is kept in a field so unbind
 * can remove its listener after clearing the target's fields.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class AddBeizhuActivity_ViewBinding implements Unbinder {
  private AddBeizhuActivity target;

  private View mainTitleRightTxtView;

  @UiThread
  public AddBeizhuActivity_ViewBinding(AddBeizhuActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBeizhuActivity_ViewBinding(final AddBeizhuActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler, and the message names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.main_title_right_txt, "field 'mainTitleRightTxt' and method 'onViewClicked'");
    target.mainTitleRightTxt = Utils.castView(view, R.id.main_title_right_txt, "field 'mainTitleRightTxt'", TextView.class);
    mainTitleRightTxtView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBeizhuActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.mainTitleRightTxt = null;
    target.mNum = null;

    // Removing the listener drops its reference to the activity, and then the view reference
    // itself is released.
    mainTitleRightTxtView.setOnClickListener(null);
    mainTitleRightTxtView = null;
  }
}
