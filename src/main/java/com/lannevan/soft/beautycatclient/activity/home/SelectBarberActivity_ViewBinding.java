/*
 * Connects SelectBarberActivity's bound view fields and its onViewClicked handler to the layout,
 * in the shape ButterKnife's generated bindings take. The constructor looks up each required view
 * under source, assigns it to the matching field on the target, and puts a debouncing click
 * listener on four views that forwards to onViewClicked. unbind undoes this by nulling the
 * target's fields and detaching the listeners.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class SelectBarberActivity_ViewBinding implements Unbinder {
  private SelectBarberActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View titleReturnView;
  private View barberTxView;
  private View barberPxView;
  private View dresserJlView;

  @UiThread
  public SelectBarberActivity_ViewBinding(SelectBarberActivity target) {
    // With no source given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBarberActivity_ViewBinding(final SelectBarberActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong view type fails the lookup, and the quoted description names the
    // field involved.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mBarberLv = Utils.findRequiredViewAsType(source, R.id.barber_lv, "field 'mBarberLv'", ListView.class);
    target.mBarberRefreshLayout = Utils.findRequiredViewAsType(source, R.id.barber_refreshLayout, "field 'mBarberRefreshLayout'", SmartRefreshLayout.class);
    target.mBarberTxTv = Utils.findRequiredViewAsType(source, R.id.barber_tx_tv, "field 'mBarberTxTv'", TextView.class);
    target.mBarberTxImg = Utils.findRequiredViewAsType(source, R.id.barber_tx_img, "field 'mBarberTxImg'", ImageView.class);
    target.mBarberPxTv = Utils.findRequiredViewAsType(source, R.id.barber_px_tv, "field 'mBarberPxTv'", TextView.class);
    target.mBarberPxImg = Utils.findRequiredViewAsType(source, R.id.barber_px_img, "field 'mBarberPxImg'", ImageView.class);
    target.mNoneTv = Utils.findRequiredViewAsType(source, R.id.none_tv, "field 'mNoneTv'", TextView.class);
    target.mDresserJlTv = Utils.findRequiredViewAsType(source, R.id.dresser_jl_tv, "field 'mDresserJlTv'", TextView.class);
    target.mDresserJlImg = Utils.findRequiredViewAsType(source, R.id.dresser_jl_img, "field 'mDresserJlImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barber_tx, "method 'onViewClicked'");
    barberTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barber_px, "method 'onViewClicked'");
    barberPxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dresser_jl, "method 'onViewClicked'");
    dresserJlView = view;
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
    SelectBarberActivity target = this.target;
    // A second unbind call throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBarberLv = null;
    target.mBarberRefreshLayout = null;
    target.mBarberTxTv = null;
    target.mBarberTxImg = null;
    target.mBarberPxTv = null;
    target.mBarberPxImg = null;
    target.mNoneTv = null;
    target.mDresserJlTv = null;
    target.mDresserJlImg = null;

    // Listeners are detached so the views no longer hold a path back to the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    barberTxView.setOnClickListener(null);
    barberTxView = null;
    barberPxView.setOnClickListener(null);
    barberPxView = null;
    dresserJlView.setOnClickListener(null);
    dresserJlView = null;
  }
}
