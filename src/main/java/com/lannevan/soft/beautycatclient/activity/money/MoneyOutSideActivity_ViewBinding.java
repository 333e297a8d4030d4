/*
 * Connects MoneyOutSideActivity's three bound fields and its two click targets to views found
 * under a root view. The one-argument constructor uses the activity window's decor view as that
 * root. Both targets forward to the same onViewClicked(View). unbind clears the fields, removes
 * both listeners, and throws if it is called a second time.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class MoneyOutSideActivity_ViewBinding implements Unbinder {
  private MoneyOutSideActivity target;

  /**
   * Both click targets are kept so unbind can remove their listeners.
   */
  private View view2131296870;

  private View view2131296873;

  @UiThread
  public MoneyOutSideActivity_ViewBinding(MoneyOutSideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyOutSideActivity_ViewBinding(final MoneyOutSideActivity target, View source) {
    this.target = target;

    View view;
    target.putMethodTxt = Utils.findRequiredViewAsType(source, R.id.put_method_txt, "field 'putMethodTxt'", TextView.class);
    target.putMoney = Utils.findRequiredViewAsType(source, R.id.put_money, "field 'putMoney'", EditText.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.put_method_layout, "method 'onViewClicked'");
    view2131296870 = view;
    // Each target passes its clicked view, so onViewClicked can tell the two apart by id;
    // debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_ok, "method 'onViewClicked'");
    view2131296873 = view;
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
    MoneyOutSideActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.putMethodTxt = null;
    target.putMoney = null;
    target.titleLayout = null;

    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
