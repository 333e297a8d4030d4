/*
 * Connects BankListActivity's bound fields and its title-right click handler to views found under
 * a root view, and undoes that on unbind. The one-argument constructor uses the activity window's
 * decor view as the root. unbind clears both fields, removes the click listener, and throws if it
 * is called twice.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  /**
   * Keeps the title's right-hand text view so unbind can detach its listener.
   */
  private View view2131296639;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    target.bankListview = Utils.findRequiredViewAsType(source, R.id.bank_listview, "field 'bankListview'", ListView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_title_right_txt, "method 'onViewClicked'");
    view2131296639 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankListview = null;
    target.bankTv = null;

    view2131296639.setOnClickListener(null);
    view2131296639 = null;
  }
}
