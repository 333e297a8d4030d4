/*
 * Connects MainFragment's annotated fields to views found by id in the inflated layout, and routes
 * six clickable views to its onViewClicked. The constructor fills the fields and installs the
 * listeners. unbind reverses both and can succeed only once. The view fields here keep the
 * clickable views, so their listeners can still be detached after the fragment's own fields are
 * nulled.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private MainFragment target;

  /**
   * Each clickable view is held here for unbind to detach its listener. For open_wx and search
   * these fields are the only references, since the fragment has no field for them.
   */
  private View view2131296633;

  private View view2131296686;

  private View view2131296619;

  private View view2131296616;

  private View view2131296730;

  private View view2131296929;

  /**
   * Each required lookup throws if the id is missing from source, naming the field or method in
   * its message. A layout lacking one of these views therefore fails at bind time rather than
   * later.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.mainLocationTxt = Utils.findRequiredViewAsType(source, R.id.main_location_txt, "field 'mainLocationTxt'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.main_location_layout, "field 'mainLocationLayout' and method 'onViewClicked'");
    target.mainLocationLayout = Utils.castView(view, R.id.main_location_layout, "field 'mainLocationLayout'", LinearLayout.class);
    view2131296633 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession and forwards the
    // view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainHairRemenTxt = Utils.findRequiredViewAsType(source, R.id.main_hair_remen_txt, "field 'mainHairRemenTxt'", TextView.class);
    target.mainHairRemenView = Utils.findRequiredView(source, R.id.main_hair_remen_view, "field 'mainHairRemenView'");
    view = Utils.findRequiredView(source, R.id.nmain_hair_remen_layout, "field 'nmainHairRemenLayout' and method 'onViewClicked'");
    target.nmainHairRemenLayout = Utils.castView(view, R.id.nmain_hair_remen_layout, "field 'nmainHairRemenLayout'", RelativeLayout.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainHairGirlTxt = Utils.findRequiredViewAsType(source, R.id.main_hair_girl_txt, "field 'mainHairGirlTxt'", TextView.class);
    target.mainHairGirlView = Utils.findRequiredView(source, R.id.main_hair_girl_view, "field 'mainHairGirlView'");
    view = Utils.findRequiredView(source, R.id.main_hair_girl_layout, "field 'mainHairGirlLayout' and method 'onViewClicked'");
    target.mainHairGirlLayout = Utils.castView(view, R.id.main_hair_girl_layout, "field 'mainHairGirlLayout'", RelativeLayout.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainHairBoyTxt = Utils.findRequiredViewAsType(source, R.id.main_hair_boy_txt, "field 'mainHairBoyTxt'", TextView.class);
    target.mainHairBoyView = Utils.findRequiredView(source, R.id.main_hair_boy_view, "field 'mainHairBoyView'");
    view = Utils.findRequiredView(source, R.id.main_hair_boy_layout, "field 'mainHairBoyLayout' and method 'onViewClicked'");
    target.mainHairBoyLayout = Utils.castView(view, R.id.main_hair_boy_layout, "field 'mainHairBoyLayout'", RelativeLayout.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrolGridView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // open_wx and search only get click handlers; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.open_wx, "method 'onViewClicked'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw before anything else is touched. It then nulls
   * every bound field on the fragment and removes every click listener, so the views no longer
   * reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLocationTxt = null;
    target.mainLocationLayout = null;
    target.mainHairRemenTxt = null;
    target.mainHairRemenView = null;
    target.nmainHairRemenLayout = null;
    target.mainHairGirlTxt = null;
    target.mainHairGirlView = null;
    target.mainHairGirlLayout = null;
    target.mainHairBoyTxt = null;
    target.mainHairBoyView = null;
    target.mainHairBoyLayout = null;
    target.gridview = null;
    target.listview = null;
    target.refreshLayout = null;
    target.tv = null;

    // Listeners are removed through the saved views because the fragment's own fields are already
    // null at this point.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
  }
}
