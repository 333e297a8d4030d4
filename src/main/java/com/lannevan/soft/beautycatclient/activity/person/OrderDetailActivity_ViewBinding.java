/*
 * Binds every annotated view field of OrderDetailActivity to its view by resource id. The five
 * action views get click listeners that forward to onViewClicked. The binding keeps the target and
 * the clickable views so that unbind can clear the fields and remove the listeners. Calling unbind
 * a second time throws.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners these views were given.
   */
  private View dtlShopToMapView;
  private View dtlShopCallView;
  private View dtlPingjiaView;
  private View dtlTuidanView;
  private View dtlAginView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its description string when the id is missing or the view
    // has the wrong type, so a layout change breaks binding at once rather than leaving a null
    // field.
    target.dtlImg = Utils.findRequiredViewAsType(source, R.id.dtl_img, "field 'dtlImg'", CircleImageView.class);
    target.dtlTitleName = Utils.findRequiredViewAsType(source, R.id.dtl_title_name, "field 'dtlTitleName'", TextView.class);
    target.dtlState = Utils.findRequiredViewAsType(source, R.id.dtl_state, "field 'dtlState'", TextView.class);
    target.dtlProject = Utils.findRequiredViewAsType(source, R.id.dtl_project, "field 'dtlProject'", TextView.class);
    target.dtlTime = Utils.findRequiredViewAsType(source, R.id.dtl_time, "field 'dtlTime'", TextView.class);
    target.dtlPhone = Utils.findRequiredViewAsType(source, R.id.dtl_phone, "field 'dtlPhone'", TextView.class);
    target.dtlOrderTime = Utils.findRequiredViewAsType(source, R.id.dtl_order_time, "field 'dtlOrderTime'", TextView.class);
    target.dtlOrderId = Utils.findRequiredViewAsType(source, R.id.dtl_order_id, "field 'dtlOrderId'", TextView.class);
    target.dtlService = Utils.findRequiredViewAsType(source, R.id.dtl_service, "field 'dtlService'", TextView.class);
    target.dtlCounp = Utils.findRequiredViewAsType(source, R.id.dtl_counp, "field 'dtlCounp'", TextView.class);
    target.dtlPrice = Utils.findRequiredViewAsType(source, R.id.dtl_price, "field 'dtlPrice'", TextView.class);
    target.dtlShopName = Utils.findRequiredViewAsType(source, R.id.dtl_shop_name, "field 'dtlShopName'", TextView.class);
    target.dtlShopAddress = Utils.findRequiredViewAsType(source, R.id.dtl_shop_address, "field 'dtlShopAddress'", TextView.class);
    // Views that are both fields and click targets are found once, then cast and given a listener,
    // all from the same lookup.
    view = Utils.findRequiredView(source, R.id.dtl_shop_to_map, "field 'dtlShopToMap' and method 'onViewClicked'");
    target.dtlShopToMap = Utils.castView(view, R.id.dtl_shop_to_map, "field 'dtlShopToMap'", LinearLayout.class);
    dtlShopToMapView = view;
    // DebouncingOnClickListener drops a second click that comes before the main thread has handled
    // the first, so a double tap on a button that starts a request or activity acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtl_shop_call, "field 'dtlShopCall' and method 'onViewClicked'");
    target.dtlShopCall = Utils.castView(view, R.id.dtl_shop_call, "field 'dtlShopCall'", ImageView.class);
    dtlShopCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dtlBeizhu = Utils.findRequiredViewAsType(source, R.id.dtl_beizhu, "field 'dtlBeizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dtl_pingjia, "field 'dtlPingjia' and method 'onViewClicked'");
    target.dtlPingjia = Utils.castView(view, R.id.dtl_pingjia, "field 'dtlPingjia'", TextView.class);
    dtlPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtl_tuidan, "field 'dtlTuidan' and method 'onViewClicked'");
    target.dtlTuidan = Utils.castView(view, R.id.dtl_tuidan, "field 'dtlTuidan'", TextView.class);
    dtlTuidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtl_agin, "field 'dtlAgin' and method 'onViewClicked'");
    target.dtlAgin = Utils.castView(view, R.id.dtl_agin, "field 'dtlAgin'", TextView.class);
    dtlAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.pingjiaLayout = Utils.findRequiredViewAsType(source, R.id.pingjia_layout, "field 'pingjiaLayout'", LinearLayout.class);
    target.tuidanLayout = Utils.findRequiredViewAsType(source, R.id.tuidan_layout, "field 'tuidanLayout'", LinearLayout.class);
    target.aginLayout = Utils.findRequiredViewAsType(source, R.id.agin_layout, "field 'aginLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The target is read and cleared first, so a repeated call fails here before touching any
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtlImg = null;
    target.dtlTitleName = null;
    target.dtlState = null;
    target.dtlProject = null;
    target.dtlTime = null;
    target.dtlPhone = null;
    target.dtlOrderTime = null;
    target.dtlOrderId = null;
    target.dtlService = null;
    target.dtlCounp = null;
    target.dtlPrice = null;
    target.dtlShopName = null;
    target.dtlShopAddress = null;
    target.dtlShopToMap = null;
    target.dtlShopCall = null;
    target.dtlBeizhu = null;
    target.dtlPingjia = null;
    target.dtlTuidan = null;
    target.dtlAgin = null;
    target.detailLayout = null;
    target.pingjiaLayout = null;
    target.tuidanLayout = null;
    target.aginLayout = null;

    // Removing the listeners drops their references to the activity held through target.
    dtlShopToMapView.setOnClickListener(null);
    dtlShopToMapView = null;
    dtlShopCallView.setOnClickListener(null);
    dtlShopCallView = null;
    dtlPingjiaView.setOnClickListener(null);
    dtlPingjiaView = null;
    dtlTuidanView.setOnClickListener(null);
    dtlTuidanView = null;
    dtlAginView.setOnClickListener(null);
    dtlAginView = null;
  }
}
