/*
 * Connects NewsActivity's annotated fields and tab click handlers to views in its layout, and
 * undoes that link in unbind(). The constructor looks up each required view by id under a root
 * view and assigns it to the activity's field, then routes clicks on the two tab layouts to
 * onViewClicked(). unbind() may run only once; it clears the fields and listeners the constructor
 * set.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View newsOrderLayoutView;

  private View newsAllLayoutView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Without an explicit root, the activity's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // description string names the field in that error.
    target.newsListview = Utils.findRequiredViewAsType(source, R.id.news_listview, "field 'newsListview'", ListView.class);
    target.newsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refreshLayout, "field 'newsRefreshLayout'", SmartRefreshLayout.class);
    target.newsTv = Utils.findRequiredViewAsType(source, R.id.news_tv, "field 'newsTv'", TextView.class);
    target.newsOrderTxt = Utils.findRequiredViewAsType(source, R.id.news_order_txt, "field 'newsOrderTxt'", TextView.class);
    target.newsOrderView = Utils.findRequiredView(source, R.id.news_order_view, "field 'newsOrderView'");
    target.newsAllTxt = Utils.findRequiredViewAsType(source, R.id.news_all_txt, "field 'newsAllTxt'", TextView.class);
    target.newsAllView = Utils.findRequiredView(source, R.id.news_all_view, "field 'newsAllView'");
    view = Utils.findRequiredView(source, R.id.news_order_layout, "method 'onViewClicked'");
    // Kept so unbind() can remove this listener later.
    newsOrderLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_all_layout, "method 'onViewClicked'");
    newsAllLayoutView = view;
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
    NewsActivity target = this.target;
    // A second unbind() fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsListview = null;
    target.newsRefreshLayout = null;
    target.newsTv = null;
    target.newsOrderTxt = null;
    target.newsOrderView = null;
    target.newsAllTxt = null;
    target.newsAllView = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    newsOrderLayoutView.setOnClickListener(null);
    newsOrderLayoutView = null;
    newsAllLayoutView.setOnClickListener(null);
    newsAllLayoutView = null;
  }
}
