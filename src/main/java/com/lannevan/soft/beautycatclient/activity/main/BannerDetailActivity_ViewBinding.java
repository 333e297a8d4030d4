/*
 * Connects BannerDetailActivity's view fields to views found by ID and routes seven clickable
 * views to its single onViewClicked(View) handler. Fields are filled from the source view with
 * typed, required lookups. Views used only for clicks are kept in this class's own fields rather
 * than on the target, so unbind can detach their listeners. The one-argument constructor binds
 * against the window's decor view. unbind clears every target field, then removes each listener
 * and drops the stored view, and throws if it is called again.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;

import de.hdodenhof.circleimageview.CircleImageView;

public class BannerDetailActivity_ViewBinding implements Unbinder {
  private BannerDetailActivity target;

  private View titleGuanzhuView;

  private View shopLayoutView;

  private View yuyueView;

  private View titleShareView;

  private View tab1ClickView;

  private View tab2ClickView;

  private View tab3ClickView;

  @UiThread
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the ID is absent from the layout or the
    // view is not of the stated class.
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", CircleImageView.class);
    target.bannerName = Utils.findRequiredViewAsType(source, R.id.banner_name, "field 'bannerName'", TextView.class);
    target.bannerLevel = Utils.findRequiredViewAsType(source, R.id.banner_level, "field 'bannerLevel'", TextView.class);
    target.bannerLike = Utils.findRequiredViewAsType(source, R.id.banner_like, "field 'bannerLike'", TextView.class);
    target.bannerFensi = Utils.findRequiredViewAsType(source, R.id.banner_fensi, "field 'bannerFensi'", TextView.class);
    target.bannerIntrol = Utils.findRequiredViewAsType(source, R.id.banner_introl, "field 'bannerIntrol'", TextView.class);
    target.orderNumMonth = Utils.findRequiredViewAsType(source, R.id.order_num_month, "field 'orderNumMonth'", TextView.class);
    target.orderNumAll = Utils.findRequiredViewAsType(source, R.id.order_num_all, "field 'orderNumAll'", TextView.class);
    target.pingfen = Utils.findRequiredViewAsType(source, R.id.pingfen, "field 'pingfen'", TextView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopLocation = Utils.findRequiredViewAsType(source, R.id.shop_location, "field 'shopLocation'", TextView.class);
    target.shopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'shopDistance'", TextView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", TextView.class);
    // tab1View, tab2View and tab3View are plain View fields, so they are found without a cast.
    target.tab1View = Utils.findRequiredView(source, R.id.tab_1_view, "field 'tab1View'");
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", TextView.class);
    target.tab2View = Utils.findRequiredView(source, R.id.tab_2_view, "field 'tab2View'");
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", TextView.class);
    target.tab3View = Utils.findRequiredView(source, R.id.tab_3_view, "field 'tab3View'");
    // listview1 and listview2 use the ListviewForScrollview widget, while listview3 is a
    // RecyclerView.
    target.listview1 = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listview1'", ListviewForScrollview.class);
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listview2'", ListviewForScrollview.class);
    target.listview3 = Utils.findRequiredViewAsType(source, R.id.listview3, "field 'listview3'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    View view;
    // titleGuanzhu is both a field and a click source, so the view is found once, cast for the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_guanzhu, "field 'titleGuanzhu' and method 'onViewClicked'");
    target.titleGuanzhu = Utils.castView(view, R.id.title_guanzhu, "field 'titleGuanzhu'", ImageView.class);
    titleGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets the single handler tell the seven sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.shop_layout, "field 'shopLayout' and method 'onViewClicked'");
    target.shopLayout = Utils.castView(view, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
    shopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopView = Utils.findRequiredView(source, R.id.shop_view, "field 'shopView'");
    // yuyue has no field on the target and is bound only for its click. yuyueView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.yuyue, "method 'onViewClicked'");
    yuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share button is likewise bound for clicks only.
    view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the view with ID tab1, which is not the same ID as tab_1, the TextView stored in
    // target.tab1. The stored view is the one that receives clicks.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onViewClicked'");
    tab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab2 ID, not tab_2, receives clicks for the second tab.
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onViewClicked'");
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab3 ID, not tab_3, receives clicks for the third tab.
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onViewClicked'");
    tab3ClickView = view;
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
    BannerDetailActivity target = this.target;
    // Guards against a second unbind. The target is cleared before its fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is set back to null on the target, including
    // titleGuanzhu and shopLayout, which are also click sources.
    target.bannerImg = null;
    target.bannerName = null;
    target.bannerLevel = null;
    target.bannerLike = null;
    target.bannerFensi = null;
    target.bannerIntrol = null;
    target.orderNumMonth = null;
    target.orderNumAll = null;
    target.pingfen = null;
    target.shopImg = null;
    target.shopName = null;
    target.shopLocation = null;
    target.shopDistance = null;
    target.tab1 = null;
    target.tab1View = null;
    target.tab2 = null;
    target.tab2View = null;
    target.tab3 = null;
    target.tab3View = null;
    target.listview1 = null;
    target.listview2 = null;
    target.listview3 = null;
    target.refreshLayout = null;
    target.tv = null;
    target.titleGuanzhu = null;
    target.scrollView = null;
    target.shopLayout = null;
    target.shopView = null;

    // Listeners are removed only for the seven click views, and each stored reference is nulled
    // after its listener is removed.
    titleGuanzhuView.setOnClickListener(null);
    titleGuanzhuView = null;
    shopLayoutView.setOnClickListener(null);
    shopLayoutView = null;
    yuyueView.setOnClickListener(null);
    yuyueView = null;
    titleShareView.setOnClickListener(null);
    titleShareView = null;
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
  }
}
