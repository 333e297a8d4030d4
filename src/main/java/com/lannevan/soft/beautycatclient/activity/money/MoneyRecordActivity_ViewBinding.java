/*
 * Connects MoneyRecordActivity to its layout. The constructor looks up nine views into the
 * activity's fields and attaches a click listener to four views, all of which call the activity's
 * onViewClicked with the clicked view. The single-argument constructor uses the activity's window
 * decor view as the source to search. The clickable views are kept in fields so that unbind() can
 * detach their listeners. unbind() then clears every field, and a second call throws because
 * target has already been cleared.
 */
package com.lannevan.soft.beautycatclient.activity.money;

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

public class MoneyRecordActivity_ViewBinding implements Unbinder {
  private MoneyRecordActivity target;

  /**
   * Held only so unbind() can remove the listeners set on these four views.
   */
  private View recordAllLayoutView;
  private View recordProfitLayoutView;
  private View recordPutLayoutView;
  private View mainTitleRightImgView;

  @UiThread
  public MoneyRecordActivity_ViewBinding(MoneyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRecordActivity_ViewBinding(final MoneyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recordProfitTxt = Utils.findRequiredViewAsType(source, R.id.record_profit_txt, "field 'recordProfitTxt'", TextView.class);
    target.recordProfitView = Utils.findRequiredView(source, R.id.record_profit_view, "field 'recordProfitView'");
    target.recordPutTxt = Utils.findRequiredViewAsType(source, R.id.record_put_txt, "field 'recordPutTxt'", TextView.class);
    target.recordPutView = Utils.findRequiredView(source, R.id.record_put_view, "field 'recordPutView'");
    target.recordListview = Utils.findRequiredViewAsType(source, R.id.record_listview, "field 'recordListview'", ListView.class);
    target.recordRefreshLayout = Utils.findRequiredViewAsType(source, R.id.record_refreshLayout, "field 'recordRefreshLayout'", SmartRefreshLayout.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    target.recordAllTxt = Utils.findRequiredViewAsType(source, R.id.record_all_txt, "field 'recordAllTxt'", TextView.class);
    target.recordAllView = Utils.findRequiredView(source, R.id.record_all_view, "field 'recordAllView'");
    // The views that only receive clicks are looked up without being stored in the activity. Each
    // one gets a DebouncingOnClickListener, which ignores rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.record_all_layout, "method 'onViewClicked'");
    recordAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can choose a case from its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_profit_layout, "method 'onViewClicked'");
    recordProfitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_put_layout, "method 'onViewClicked'");
    recordPutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_title_right_img, "method 'onViewClicked'");
    mainTitleRightImgView = view;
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
    MoneyRecordActivity target = this.target;
    // Clearing target first makes any later call fail here rather than touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordProfitTxt = null;
    target.recordProfitView = null;
    target.recordPutTxt = null;
    target.recordPutView = null;
    target.recordListview = null;
    target.recordRefreshLayout = null;
    target.recordTv = null;
    target.recordAllTxt = null;
    target.recordAllView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    recordAllLayoutView.setOnClickListener(null);
    recordAllLayoutView = null;
    recordProfitLayoutView.setOnClickListener(null);
    recordProfitLayoutView = null;
    recordPutLayoutView.setOnClickListener(null);
    recordPutLayoutView = null;
    mainTitleRightImgView.setOnClickListener(null);
    mainTitleRightImgView = null;
  }
}
