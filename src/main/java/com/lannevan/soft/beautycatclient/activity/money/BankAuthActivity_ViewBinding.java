/*
 * Binds the five card-detail views of a BankAuthActivity and sends debounced clicks on the confirm
 * button to its no-argument onViewClicked. The constructor fills the fields and stores the button
 * so unbind can detach its listener. unbind then clears all the fields, releases the button and
 * throws if it runs again.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class BankAuthActivity_ViewBinding implements Unbinder {
  private BankAuthActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131296300;

  @UiThread
  public BankAuthActivity_ViewBinding(BankAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAuthActivity_ViewBinding(final BankAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type, which keeps these
    // field types tied to the layout.
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bankCardNum'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.bankIdCard = Utils.findRequiredViewAsType(source, R.id.bank_id_card, "field 'bankIdCard'", EditText.class);
    target.bankPhone = Utils.findRequiredViewAsType(source, R.id.bank_phone, "field 'bankPhone'", EditText.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bankType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_auth_next, "method 'onViewClicked'");
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAuthActivity target = this.target;
    // The null check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardNum = null;
    target.bankName = null;
    target.bankIdCard = null;
    target.bankPhone = null;
    target.bankType = null;

    // Detaching the listener frees the activity that the anonymous listener captures.
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
  }
}
