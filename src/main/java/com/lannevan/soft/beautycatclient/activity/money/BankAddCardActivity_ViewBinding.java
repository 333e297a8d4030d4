/*
 * Binds the card-number EditText of a BankAddCardActivity and sends debounced clicks on the next
 * button to its onViewClicked(View). unbind clears the field, detaches the listener and throws if
 * it is called again.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class BankAddCardActivity_ViewBinding implements Unbinder {
  private BankAddCardActivity target;

  /**
   * Holds the next-button view so unbind can remove its listener.
   */
  private View view2131296309;

  @UiThread
  public BankAddCardActivity_ViewBinding(BankAddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAddCardActivity_ViewBinding(final BankAddCardActivity target, View source) {
    this.target = target;

    View view;
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_next, "method 'onViewClicked'");
    // The button has no field on the activity, so this reference is the only one kept for it.
    view2131296309 = view;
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
    BankAddCardActivity target = this.target;
    // The null check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCard = null;

    // Removing the listener drops the activity reference that the anonymous listener holds.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
