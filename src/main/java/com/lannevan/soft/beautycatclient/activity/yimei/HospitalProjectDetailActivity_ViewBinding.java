/*
 * Binds HospitalProjectDetailActivity's image, text, list and scroll view fields to views in its
 * layout and routes clicks on the buy button to onViewClicked. The constructor finds every view
 * once and assigns it to the activity, and unbind clears those fields and the button's listener.
 * The listener is kept in a field only so unbind can detach it.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;

public class HospitalProjectDetailActivity_ViewBinding implements Unbinder {
  private HospitalProjectDetailActivity target;

  private View tvBuyView;

  @UiThread
  public HospitalProjectDetailActivity_ViewBinding(HospitalProjectDetailActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalProjectDetailActivity_ViewBinding(final HospitalProjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoneyBase = Utils.findRequiredViewAsType(source, R.id.tv_money_base, "field 'tvMoneyBase'", TextView.class);
    // Both lists must be the app's ListviewForScrollview type in the layout, or the typed lookup
    // throws at bind time.
    target.listviewPrice = Utils.findRequiredViewAsType(source, R.id.listview_price, "field 'listviewPrice'", ListviewForScrollview.class);
    target.tvCareful = Utils.findRequiredViewAsType(source, R.id.tv_careful, "field 'tvCareful'", TextView.class);
    target.listviewImg = Utils.findRequiredViewAsType(source, R.id.listview_img, "field 'listviewImg'", ListviewForScrollview.class);
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    tvBuyView = view;
    // The debouncing listener drops a repeat click that comes right after a handled one, so a
    // quick double tap opens the date screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalProjectDetailActivity target = this.target;
    // Unbinding twice throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitle = null;
    target.tvTitle = null;
    target.tvMoneyBase = null;
    target.listviewPrice = null;
    target.tvCareful = null;
    target.listviewImg = null;
    target.tvMoneyAll = null;
    target.scrollview = null;

    // Detaching the listener stops the button, if still alive, from calling into the activity
    // after unbind.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
