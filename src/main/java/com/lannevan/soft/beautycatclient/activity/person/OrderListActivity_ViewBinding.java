/*
 * Connects OrderListActivity to its layout in one pass. Each field is looked up by id in the
 * source view: three of them are stored as plain View, and the rest are cast to their widget
 * types. Nine clickable views get debouncing listeners that all forward to the single
 * onViewClicked, which has to tell them apart by view id. The binding keeps the target and those
 * nine views, and unbind nulls every field it set, detaches each listener and may run only once.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the binding as already released.
   */
  private OrderListActivity target;

  /**
   * Each holder is a view whose click listener must be removed in unbind. Three of them are also
   * activity fields, and the other six exist only here.
   */
  private View pingjiaView;
  private View aginView;
  private View tuidanView;
  private View layoutYimeiView;
  private View shopToMapView;
  private View shopCallView;
  private View layoutWaitView;
  private View layoutAllView;
  private View layoutAfterView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no explicit root, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // orderWaitView, orderAllView and orderAfterView are looked up untyped, so any view class in
    // the layout satisfies them.
    target.orderWaitView = Utils.findRequiredView(source, R.id.order_wait_view, "field 'orderWaitView'");
    target.orderAllView = Utils.findRequiredView(source, R.id.order_all_view, "field 'orderAllView'");
    // Typed lookups also check the class, so changing a widget's type in the layout fails here
    // with the field name in the message.
    target.orderListview = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'orderListview'", ListView.class);
    target.orderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refreshLayout, "field 'orderRefreshLayout'", SmartRefreshLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.orderWaitTxt = Utils.findRequiredViewAsType(source, R.id.order_wait_txt, "field 'orderWaitTxt'", TextView.class);
    target.orderAllTxt = Utils.findRequiredViewAsType(source, R.id.order_all_txt, "field 'orderAllTxt'", TextView.class);
    target.orderAfterTxt = Utils.findRequiredViewAsType(source, R.id.order_after_txt, "field 'orderAfterTxt'", TextView.class);
    target.orderAfterView = Utils.findRequiredView(source, R.id.order_after_view, "field 'orderAfterView'");
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list, "field 'listLayout'", RelativeLayout.class);
    // The dtl_ fields are required lookups in this same layout, so each id must exist in it even
    // when its section is not shown.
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
    target.dtlBeizhu = Utils.findRequiredViewAsType(source, R.id.dtl_beizhu, "field 'dtlBeizhu'", TextView.class);
    // A field that is also a click target takes one lookup, then a castView to TextView, then a
    // listener on that same view.
    view = Utils.findRequiredView(source, R.id.dtl_pingjia, "field 'dtlPingjia' and method 'onViewClicked'");
    target.dtlPingjia = Utils.castView(view, R.id.dtl_pingjia, "field 'dtlPingjia'", TextView.class);
    pingjiaView = view;
    // Every listener passes the clicked view to onViewClicked, so a new click target also needs a
    // matching case there keyed on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtl_agin, "field 'dtlAgin' and method 'onViewClicked'");
    target.dtlAgin = Utils.castView(view, R.id.dtl_agin, "field 'dtlAgin'", TextView.class);
    aginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtl_tuidan, "field 'dtlTuidan' and method 'onViewClicked'");
    target.dtlTuidan = Utils.castView(view, R.id.dtl_tuidan, "field 'dtlTuidan'", TextView.class);
    tuidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four LinearLayouts are bound only as fields; they get no click listener from this
    // binding.
    target.aginLayout = Utils.findRequiredViewAsType(source, R.id.agin_layout, "field 'aginLayout'", LinearLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.pingjiaLayout = Utils.findRequiredViewAsType(source, R.id.pingjia_layout, "field 'pingjiaLayout'", LinearLayout.class);
    target.tuidanLayout = Utils.findRequiredViewAsType(source, R.id.tuidan_layout, "field 'tuidanLayout'", LinearLayout.class);
    target.orderYimeiTxt = Utils.findRequiredViewAsType(source, R.id.order_yimei_txt, "field 'orderYimeiTxt'", TextView.class);
    target.orderYimeiView = Utils.findRequiredView(source, R.id.order_yimei_view, "field 'orderYimeiView'");
    // order_listview_yimei is a second ListView beside orderListview, and both must be present in
    // the layout.
    target.orderListviewYimei = Utils.findRequiredViewAsType(source, R.id.order_listview_yimei, "field 'orderListviewYimei'", ListView.class);
    // Click targets without an activity field start here; only the holder field kept for unbind
    // refers to them.
    view = Utils.findRequiredView(source, R.id.order_layout_yimei, "method 'onViewClicked'");
    layoutYimeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtl_shop_to_map, "method 'onViewClicked'");
    shopToMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing dtl_shop_call id throws here as it would for a field, because click-only views are
    // required lookups too.
    view = Utils.findRequiredView(source, R.id.dtl_shop_call, "method 'onViewClicked'");
    shopCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three order_layout containers gets its own listener, but all of them end in the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_layout_wait, "method 'onViewClicked'");
    layoutWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout_all, "method 'onViewClicked'");
    layoutAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout_after, "method 'onViewClicked'");
    layoutAfterView = view;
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
    OrderListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, including the three views that also carry
    // listeners.
    target.orderWaitView = null;
    target.orderAllView = null;
    target.orderListview = null;
    target.orderRefreshLayout = null;
    target.orderTv = null;
    target.orderWaitTxt = null;
    target.orderAllTxt = null;
    target.orderAfterTxt = null;
    target.orderAfterView = null;
    target.listLayout = null;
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
    target.dtlBeizhu = null;
    target.dtlPingjia = null;
    target.dtlAgin = null;
    target.dtlTuidan = null;
    target.aginLayout = null;
    target.detailLayout = null;
    target.pingjiaLayout = null;
    target.tuidanLayout = null;
    target.orderYimeiTxt = null;
    target.orderYimeiView = null;
    target.orderListviewYimei = null;

    // Each stored view has its listener removed before the reference is dropped, so nothing left
    // on the view still points at the activity.
    pingjiaView.setOnClickListener(null);
    pingjiaView = null;
    aginView.setOnClickListener(null);
    aginView = null;
    tuidanView.setOnClickListener(null);
    tuidanView = null;
    layoutYimeiView.setOnClickListener(null);
    layoutYimeiView = null;
    shopToMapView.setOnClickListener(null);
    shopToMapView = null;
    shopCallView.setOnClickListener(null);
    shopCallView = null;
    layoutWaitView.setOnClickListener(null);
    layoutWaitView = null;
    layoutAllView.setOnClickListener(null);
    layoutAllView = null;
    layoutAfterView.setOnClickListener(null);
    layoutAfterView = null;
  }
}
