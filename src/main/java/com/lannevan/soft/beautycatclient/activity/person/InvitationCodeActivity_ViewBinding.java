/*
 * Binds the two image views of InvitationCodeActivity for ButterKnife. The constructor stores the
 * code and background views on the activity, and unbind clears them. There are no click listeners
 * to manage.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  /**
   * Searches from the window's decor view, so both ids must exist somewhere in the activity
   * window.
   */
  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    target.bac = Utils.findRequiredViewAsType(source, R.id.bac, "field 'bac'", ImageView.class);
  }

  /**
   * Throws if called twice, since target is nulled on the first call before the view fields are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.bac = null;
  }
}
