/*
 * Wires the shop detail screen's views into fields of a ShopDetailActivity and routes clicks on
 * three views to its onViewClicked method. The constructor looks up every view by id under a root
 * view, fills the activity's fields and attaches click listeners. unbind reverses this: it clears
 * the fields, removes the listeners and refuses to run a second time. The class itself keeps only
 * the activity and the three clickable views, which unbind needs.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.HorizontalListView;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks the bindings as already
   * released.
   */
  private ShopDetailActivity target;

  /**
   * The three clickable views are kept only so unbind can remove the listeners the constructor put
   * on them.
   */
  private View yuyueView;
  private View callView;
  private View locationView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // With no explicit root, the lookup runs under the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field if an id is missing from the
    // layout or has another view type, so the layout and these fields must stay in step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'banner'", Banner.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopLocation = Utils.findRequiredViewAsType(source, R.id.shop_location, "field 'shopLocation'", TextView.class);
    target.shopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'shopDistance'", TextView.class);
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
    target.shopBannerList = Utils.findRequiredViewAsType(source, R.id.shop_banner_list, "field 'shopBannerList'", HorizontalListView.class);
    target.shopBannerLayout = Utils.findRequiredViewAsType(source, R.id.shop_banner_layout, "field 'shopBannerLayout'", LinearLayout.class);
    target.shopIntrol = Utils.findRequiredViewAsType(source, R.id.shop_introl, "field 'shopIntrol'", TextView.class);
    target.shopSettingGrid = Utils.findRequiredViewAsType(source, R.id.shop_setting_grid, "field 'shopSettingGrid'", NoScrolGridView.class);
    target.shopRoute = Utils.findRequiredViewAsType(source, R.id.shop_route, "field 'shopRoute'", TextView.class);
    target.shopPingjiaNum = Utils.findRequiredViewAsType(source, R.id.shop_pingjia_num, "field 'shopPingjiaNum'", TextView.class);
    target.shopPingjiaList = Utils.findRequiredViewAsType(source, R.id.shop_pingjia_list, "field 'shopPingjiaList'", ListviewForScrollview.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // yuyue is both a field and a click source, so the view is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.yuyue, "field 'yuyue' and method 'onViewClicked'");
    target.yuyue = Utils.castView(view, R.id.yuyue, "field 'yuyue'", RelativeLayout.class);
    yuyueView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so onViewClicked can tell the sources apart
        // by their id.
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // call and location have no field on the activity; only the listener is bound.
    view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    locationView = view;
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
    ShopDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.banner = null;
    target.shopName = null;
    target.shopLocation = null;
    target.shopDistance = null;
    target.shopLayout = null;
    target.shopBannerList = null;
    target.shopBannerLayout = null;
    target.shopIntrol = null;
    target.shopSettingGrid = null;
    target.shopRoute = null;
    target.shopPingjiaNum = null;
    target.shopPingjiaList = null;
    target.tv = null;
    target.refreshLayout = null;
    target.yuyue = null;
    target.scrollView = null;

    // The anonymous listeners capture the activity, so detaching them drops those references.
    yuyueView.setOnClickListener(null);
    yuyueView = null;
    callView.setOnClickListener(null);
    callView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
