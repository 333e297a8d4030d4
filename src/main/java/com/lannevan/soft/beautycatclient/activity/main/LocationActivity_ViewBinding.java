/*
 * Connects LocationActivity to its layout: it looks up the six bound view fields by id and casts
 * them, and attaches click listeners on three views that all route to onViewClicked. The three
 * clickable views are kept in fields so unbind can detach their listeners and drop every
 * reference. Construction must happen once the layout is inflated, since every lookup is required.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View viewLocationAgin;

  private View viewMainTitleRightTxt;

  private View viewLocationSelectaddress;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // With no source view given, lookups run against the activity window's decor view, which
    // contains the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has a different
    // type, rather than leaving a null field.
    target.mLocationEdt = Utils.findRequiredViewAsType(source, R.id.location_edt, "field 'mLocationEdt'", EditText.class);
    target.mLocationNearaddress = Utils.findRequiredViewAsType(source, R.id.location_nearaddress, "field 'mLocationNearaddress'", ListviewForScrollview.class);
    target.mLocationCity = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'mLocationCity'", TextView.class);
    target.mPoiLv = Utils.findRequiredViewAsType(source, R.id.location_poi_lv, "field 'mPoiLv'", ListviewForScrollview.class);
    target.mLocationAddressLl = Utils.findRequiredViewAsType(source, R.id.location_address_ll, "field 'mLocationAddressLl'", LinearLayout.class);
    target.currentLocation = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'currentLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_agin, "method 'onViewClicked'");
    viewLocationAgin = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back cannot call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_title_right_txt, "method 'onViewClicked'");
    viewMainTitleRightTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_selectaddress, "method 'onViewClicked'");
    viewLocationSelectaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationEdt = null;
    target.mLocationNearaddress = null;
    target.mLocationCity = null;
    target.mPoiLv = null;
    target.mLocationAddressLl = null;
    target.currentLocation = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewLocationAgin.setOnClickListener(null);
    viewLocationAgin = null;
    viewMainTitleRightTxt.setOnClickListener(null);
    viewMainTitleRightTxt = null;
    viewLocationSelectaddress.setOnClickListener(null);
    viewLocationSelectaddress = null;
  }
}
