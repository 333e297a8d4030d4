/*
 * Looks up each view of a BannerDetailTwoActivity layout by resource id and stores it in the
 * activity's fields. It also routes clicks on seven views to the activity's single onViewClicked
 * method. Each lookup fails with an exception if the id is absent or the view has another type, so
 * binding must happen after the layout is in place. Every view given a listener is also kept in a
 * private field of this class, so unbind can detach it. unbind clears the activity's fields and
 * listeners and may succeed only once.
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

public class BannerDetailTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BannerDetailTwoActivity target;

  /**
   * These seven fields hold the views that received click listeners. Several of them (yuyue,
   * title_share, tab1, tab2, tab3) have no field in the activity, so this is the only reference
   * unbind can use to remove their listeners.
   */
  private View view2131297054;

  private View view2131296954;

  private View view2131297198;

  private View view2131297056;

  private View view2131297018;

  private View view2131297019;

  private View view2131297020;

  @UiThread
  public BannerDetailTwoActivity_ViewBinding(BannerDetailTwoActivity target) {
    // Uses the window's decor view as the root, so the whole window hierarchy is searched; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailTwoActivity_ViewBinding(final BannerDetailTwoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a listener.
    View view;
    // The quoted text is only used in the error message thrown when the id is missing or the view
    // is not a CircleImageView.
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
    // The tab underline views are bound as plain View, so no type check is made for them.
    target.tab1View = Utils.findRequiredView(source, R.id.tab_1_view, "field 'tab1View'");
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", TextView.class);
    target.tab2View = Utils.findRequiredView(source, R.id.tab_2_view, "field 'tab2View'");
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", TextView.class);
    target.tab3View = Utils.findRequiredView(source, R.id.tab_3_view, "field 'tab3View'");
    target.listview1 = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listview1'", ListviewForScrollview.class);
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listview2'", ListviewForScrollview.class);
    // Unlike listview1 and listview2, this one is a RecyclerView; the activity's field type must
    // match or the lookup throws.
    target.listview3 = Utils.findRequiredViewAsType(source, R.id.listview3, "field 'listview3'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The view is found once as a plain View, then cast into the field, kept for unbind and given
    // a listener; the same pattern repeats for shop_layout below.
    view = Utils.findRequiredView(source, R.id.title_guanzhu, "field 'titleGuanzhu' and method 'onViewClicked'");
    target.titleGuanzhu = Utils.castView(view, R.id.title_guanzhu, "field 'titleGuanzhu'", ImageView.class);
    view2131297054 = view;
    // ButterKnife's debouncing listener passes the click on through doClick and swallows rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked must tell
        // the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.shop_layout, "field 'shopLayout' and method 'onViewClicked'");
    target.shopLayout = Utils.castView(view, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopView = Utils.findRequiredView(source, R.id.shop_view, "field 'shopView'");
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.yuyue, "method 'onViewClicked'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.tab1 to tab3 are separate ids from R.id.tab_1 to tab_3 bound earlier, which fill the
    // tab text fields.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onViewClicked'");
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onViewClicked'");
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onViewClicked'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws instead of touching the activity again. Then
   * it nulls every bound field and removes each stored listener. The anonymous listeners capture
   * the activity, so removing them stops the views from keeping it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    BannerDetailTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener must be removed before its field is nulled, because the field is the only
    // remaining reference to that view.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
