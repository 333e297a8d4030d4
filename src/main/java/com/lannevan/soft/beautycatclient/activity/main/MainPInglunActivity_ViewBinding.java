/*
 * Binds MainPInglunActivity's view fields and its send button by resource id, and clears them
 * again in unbind. The two-argument constructor looks up the counter label, list, refresh layout
 * and text box under the given root, then wires pinglun_ok to onViewClicked through a debouncing
 * listener. The one-argument form uses the activity's decor view as the root.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class MainPInglunActivity_ViewBinding implements Unbinder {
  private MainPInglunActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View pinglunOkView;

  @UiThread
  public MainPInglunActivity_ViewBinding(MainPInglunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPInglunActivity_ViewBinding(final MainPInglunActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout and the field types must match.
    target.pinglunTxtNum = Utils.findRequiredViewAsType(source, R.id.pinglun_txt_num, "field 'pinglunTxtNum'", TextView.class);
    target.pinglunListview = Utils.findRequiredViewAsType(source, R.id.pinglun_listview, "field 'pinglunListview'", ListView.class);
    target.pinglunRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pinglun_refreshLayout, "field 'pinglunRefreshLayout'", SmartRefreshLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pinglun_ok, "method 'onViewClicked'");
    pinglunOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPInglunActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinglunTxtNum = null;
    target.pinglunListview = null;
    target.pinglunRefreshLayout = null;
    target.edit = null;

    pinglunOkView.setOnClickListener(null);
    pinglunOkView = null;
  }
}
