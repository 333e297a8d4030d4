/*
 * Binds OrderPingjiaActivity's annotated fields to views found under a source view and routes
 * clicks on no_name and submit to onViewClicked. The constructor fills every field and installs
 * debounced click listeners. It keeps the two clicked views so that unbind() can later detach
 * their listeners and null every field. unbind() may run only once per binding.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.StarBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderPingjiaActivity_ViewBinding implements Unbinder {
  private OrderPingjiaActivity target;

  /**
   * Held only so that unbind() can remove the listeners installed on these two views.
   */
  private View viewNoName;

  private View viewSubmit;

  @UiThread
  public OrderPingjiaActivity_ViewBinding(OrderPingjiaActivity target) {
    // Searches from the window's decor view, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPingjiaActivity_ViewBinding(final OrderPingjiaActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has the wrong type, naming the
    // field in its message, so a layout mismatch shows up at bind time.
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", CircleImageView.class);
    target.bannerName = Utils.findRequiredViewAsType(source, R.id.banner_name, "field 'bannerName'", TextView.class);
    target.starBar1 = Utils.findRequiredViewAsType(source, R.id.starBar1, "field 'starBar1'", StarBar.class);
    target.starBar2 = Utils.findRequiredViewAsType(source, R.id.starBar2, "field 'starBar2'", StarBar.class);
    target.editBanner = Utils.findRequiredViewAsType(source, R.id.edit_banner, "field 'editBanner'", EditText.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", CircleImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.starBar3 = Utils.findRequiredViewAsType(source, R.id.starBar3, "field 'starBar3'", StarBar.class);
    target.starBar4 = Utils.findRequiredViewAsType(source, R.id.starBar4, "field 'starBar4'", StarBar.class);
    target.editShop = Utils.findRequiredViewAsType(source, R.id.edit_shop, "field 'editShop'", EditText.class);
    // no_name is both a field and a click target, so the found view is cast for the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.no_name, "field 'noName' and method 'onViewClicked'");
    target.noName = Utils.castView(view, R.id.no_name, "field 'noName'", ImageView.class);
    viewNoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // submit has no field; only its view is kept, for removing the listener later.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPingjiaActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImg = null;
    target.bannerName = null;
    target.starBar1 = null;
    target.starBar2 = null;
    target.editBanner = null;
    target.shopImg = null;
    target.shopName = null;
    target.starBar3 = null;
    target.starBar4 = null;
    target.editShop = null;
    target.noName = null;

    // Clearing the listeners drops their reference to the activity held through target.
    viewNoName.setOnClickListener(null);
    viewNoName = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
