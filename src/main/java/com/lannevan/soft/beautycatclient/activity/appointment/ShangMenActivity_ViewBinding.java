/*
 * Connects ShangMenActivity's annotated fields and click handler to views found under a source
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the source. Each lookup is required, so a missing id or a wrong view type fails at bind time
 * with an exception that names the field. Both click listeners are debouncing and forward to
 * onViewClicked. unbind may run only once: it clears target and throws on a second call.
 */
package com.lannevan.soft.beautycatclient.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class ShangMenActivity_ViewBinding implements Unbinder {
  private ShangMenActivity target;

  /**
   * Kept so that unbind can detach the listeners after the target's fields have been cleared.
   */
  private View titleRightView;

  private View titleReturnView;

  @UiThread
  public ShangMenActivity_ViewBinding(ShangMenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangMenActivity_ViewBinding(final ShangMenActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mShangmenTitle1 = Utils.findRequiredViewAsType(source, R.id.shangmen_title1, "field 'mShangmenTitle1'", TextView.class);
    target.mShangmenTitle2 = Utils.findRequiredViewAsType(source, R.id.shangmen_title2, "field 'mShangmenTitle2'", TextView.class);
    target.mShangmenTitle3 = Utils.findRequiredViewAsType(source, R.id.shangmen_title3, "field 'mShangmenTitle3'", TextView.class);
    target.mShangmenTitle4 = Utils.findRequiredViewAsType(source, R.id.shangmen_title4, "field 'mShangmenTitle4'", TextView.class);
    // title_right is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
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
    ShangMenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mShangmenTitle1 = null;
    target.mShangmenTitle2 = null;
    target.mShangmenTitle3 = null;
    target.mShangmenTitle4 = null;
    target.mTitleRight = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
