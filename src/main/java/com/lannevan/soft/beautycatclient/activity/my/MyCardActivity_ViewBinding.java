/*
 * Binds MyCardActivity's annotated fields to views found by id in a view tree, and clears them
 * again in unbind. The constructor fills each field through ButterKnife's Utils, which fails when
 * a view is missing or has the wrong type. It also routes clicks on title_return and
 * mymoney_search to onViewClicked through debouncing listeners. unbind can run only once per
 * binding.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View view2131690003;

  private View view2131689860;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, as it is when ButterKnife.bind runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the tree or the view is not a TextView. The quoted field
    // name appears in that error message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMymymoneyName = Utils.findRequiredViewAsType(source, R.id.mymymoney_name, "field 'mMymymoneyName'", TextView.class);
    target.mMymoneyCardPrice = Utils.findRequiredViewAsType(source, R.id.mymoney_card_price, "field 'mMymoneyCardPrice'", TextView.class);
    target.mMymoneyDec = Utils.findRequiredViewAsType(source, R.id.mymoney_dec, "field 'mMymoneyDec'", TextView.class);
    target.mMymoneyPrice = Utils.findRequiredViewAsType(source, R.id.mymoney_price, "field 'mMymoneyPrice'", TextView.class);
    target.mMymoneyLv = Utils.findRequiredViewAsType(source, R.id.mymoney_lv, "field 'mMymoneyLv'", ListView.class);
    target.mMymoneyRefresh = Utils.findRequiredViewAsType(source, R.id.mymoney_refresh, "field 'mMymoneyRefresh'", SmartRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131690003 = view;
    // A debouncing listener ignores a click that arrives right after another, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymoney_search, "method 'onViewClicked'");
    view2131689860 = view;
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
    MyCardActivity target = this.target;
    // The first unbind nulls target, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMymymoneyName = null;
    target.mMymoneyCardPrice = null;
    target.mMymoneyDec = null;
    target.mMymoneyPrice = null;
    target.mMymoneyLv = null;
    target.mMymoneyRefresh = null;
    target.tv_nodata = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // a reference to it after unbind.
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
    view2131689860.setOnClickListener(null);
    view2131689860 = null;
  }
}
