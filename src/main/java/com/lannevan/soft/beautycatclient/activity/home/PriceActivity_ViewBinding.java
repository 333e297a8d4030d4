/*
 * Connects PriceActivity's annotated fields to views in a given root and wires the title's return
 * button to onViewClicked; unbind reverses all of it. The one-argument constructor searches the
 * activity window's decor view, which is what ButterKnife.bind(activity) uses.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class PriceActivity_ViewBinding implements Unbinder {
  private PriceActivity target;

  private View titleReturnView;

  @UiThread
  public PriceActivity_ViewBinding(PriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceActivity_ViewBinding(final PriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not a TextView;
    // the quoted text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceXc = Utils.findRequiredViewAsType(source, R.id.price_xc, "field 'mPriceXc'", TextView.class);
    target.mPriceXjc = Utils.findRequiredViewAsType(source, R.id.price_xjc, "field 'mPriceXjc'", TextView.class);
    target.mPriceZx = Utils.findRequiredViewAsType(source, R.id.price_zx, "field 'mPriceZx'", TextView.class);
    target.mPriceRf = Utils.findRequiredViewAsType(source, R.id.price_rf, "field 'mPriceRf'", TextView.class);
    target.mPriceTf = Utils.findRequiredViewAsType(source, R.id.price_tf, "field 'mPriceTf'", TextView.class);
    target.mPriceXnpf = Utils.findRequiredViewAsType(source, R.id.price_xnpf, "field 'mPriceXnpf'", TextView.class);
    target.mPriceHl = Utils.findRequiredViewAsType(source, R.id.price_hl, "field 'mPriceHl'", TextView.class);
    // The view is kept in titleReturnView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, so a double tap cannot call finish twice.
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
    PriceActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPriceXc = null;
    target.mPriceXjc = null;
    target.mPriceZx = null;
    target.mPriceRf = null;
    target.mPriceTf = null;
    target.mPriceXnpf = null;
    target.mPriceHl = null;

    // Removing the listener drops the anonymous class that still references the activity, so the
    // view no longer keeps it reachable.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
