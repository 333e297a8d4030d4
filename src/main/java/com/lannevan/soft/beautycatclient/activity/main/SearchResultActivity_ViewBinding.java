/*
 * Connects SearchResultActivity to its layout: the constructor looks up each annotated field by id
 * and installs click listeners on four views that forward to onViewClicked, and unbind undoes
 * both. A required lookup throws an exception naming the field or method when the id is missing
 * or, for typed lookups, the view has another type. The four clicked views are kept in fields only
 * so unbind can remove their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewSearch;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so a view of the wrong class under an id fails here
    // instead of at first use.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", TextView.class);
    target.tab1View = Utils.findRequiredView(source, R.id.tab_1_view, "field 'tab1View'");
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", TextView.class);
    target.tab2View = Utils.findRequiredView(source, R.id.tab_2_view, "field 'tab2View'");
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", TextView.class);
    target.tab3View = Utils.findRequiredView(source, R.id.tab_3_view, "field 'tab3View'");
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onViewClicked'");
    viewTab1 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onViewClicked'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onViewClicked'");
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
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
    SearchResultActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.vp = null;
    target.tab1 = null;
    target.tab1View = null;
    target.tab2 = null;
    target.tab2View = null;
    target.tab3 = null;
    target.tab3View = null;
    target.edit = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // listeners after unbinding.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
