/*
 * Wires InvitationActivity to its layout for ButterKnife. The constructor looks up each view named
 * by the activity's @BindView fields and stores it on the activity. It also attaches a debouncing
 * click listener to each id that the activity's @OnClick method lists. Every listener forwards to
 * onViewClicked. unbind reverses this, nulling the activity fields and detaching the listeners
 * from the views it kept.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * These five fields keep the clickable views only so that unbind can remove their listeners
   * after the activity's own fields are cleared.
   */
  private View viewYaoqingLiji;

  private View viewYaoqingMianduimian;

  private View viewMainTitleRightTxt;

  private View viewYaoqingList;

  private View viewTixian;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted field or method description if the id is missing or has the
   * wrong type, so a layout change that drops one of these ids breaks binding at startup.
   */
  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    target.moneyLeiji = Utils.findRequiredViewAsType(source, R.id.money_leiji, "field 'moneyLeiji'", TextView.class);
    target.moneyTixian = Utils.findRequiredViewAsType(source, R.id.money_tixian, "field 'moneyTixian'", TextView.class);
    target.yaoqingNum = Utils.findRequiredViewAsType(source, R.id.yaoqing_num, "field 'yaoqingNum'", TextView.class);
    target.yaoqingBac = Utils.findRequiredViewAsType(source, R.id.yaoqing_bac, "field 'yaoqingBac'", ImageView.class);
    // The invite button is both a bound field and a click source, so it is found once and then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.yaoqing_liji, "field 'yaoqingLiji' and method 'onViewClicked'");
    target.yaoqingLiji = Utils.castView(view, R.id.yaoqing_liji, "field 'yaoqingLiji'", ImageView.class);
    viewYaoqingLiji = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, which keeps
    // double taps from opening a screen or share panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_mianduimian, "field 'yaoqingMianduimian' and method 'onViewClicked'");
    target.yaoqingMianduimian = Utils.castView(view, R.id.yaoqing_mianduimian, "field 'yaoqingMianduimian'", ImageView.class);
    viewYaoqingMianduimian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, list and withdraw ids have no field in the activity; they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.main_title_right_txt, "method 'onViewClicked'");
    viewMainTitleRightTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_list, "method 'onViewClicked'");
    viewYaoqingList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onViewClicked'");
    viewTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: a second call finds target already null and throws, because the first call
   * clears it before releasing anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyLeiji = null;
    target.moneyTixian = null;
    target.yaoqingNum = null;
    target.yaoqingBac = null;
    target.yaoqingLiji = null;
    target.yaoqingMianduimian = null;

    viewYaoqingLiji.setOnClickListener(null);
    viewYaoqingLiji = null;
    viewYaoqingMianduimian.setOnClickListener(null);
    viewYaoqingMianduimian = null;
    viewMainTitleRightTxt.setOnClickListener(null);
    viewMainTitleRightTxt = null;
    viewYaoqingList.setOnClickListener(null);
    viewYaoqingList = null;
    viewTixian.setOnClickListener(null);
    viewTixian = null;
  }
}
