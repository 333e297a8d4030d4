/*
 * Binds NickNameActivity's nickname field, clear button and label to its layout, and sends clicks
 * on the clear button and the title bar's right text to onViewClicked(). unbind() reverses this
 * once, clearing the fields and removing both click listeners.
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

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View deleteNickView;

  private View mainTitleRightTxtView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    // One lookup serves both the deleteNick field and its click handler; castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.delete_nick, "field 'deleteNick' and method 'onViewClicked'");
    target.deleteNick = Utils.castView(view, R.id.delete_nick, "field 'deleteNick'", ImageView.class);
    deleteNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    // main_title_right_txt has no field here and is bound only for its click; it must exist in the
    // activity's layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.main_title_right_txt, "method 'onViewClicked'");
    mainTitleRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.deleteNick = null;
    target.txt = null;

    // Listeners are removed so the views stop referencing the activity after unbinding.
    deleteNickView.setOnClickListener(null);
    deleteNickView = null;
    mainTitleRightTxtView.setOnClickListener(null);
    mainTitleRightTxtView = null;
  }
}
