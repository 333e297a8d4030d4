/*
 * Binds the title bar, list, refresh layout and empty-state text of a HairActivity to its
 * @BindView fields, and unbind sets them back to null. Each lookup throws if its id is absent or
 * has another type, and a second unbind throws because the target is cleared first.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class HairActivity_ViewBinding implements Unbinder {
  private HairActivity target;

  @UiThread
  public HairActivity_ViewBinding(HairActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairActivity_ViewBinding(HairActivity target, View source) {
    this.target = target;

    target.mainTitleLeftImg = Utils.findRequiredViewAsType(source, R.id.main_title_left_img, "field 'mainTitleLeftImg'", ImageView.class);
    target.mainTitleTxt = Utils.findRequiredViewAsType(source, R.id.main_title_txt, "field 'mainTitleTxt'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairActivity target = this.target;
    // This guard makes unbind a one-time call; clearing the target before the fields marks the
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitleLeftImg = null;
    target.mainTitleTxt = null;
    target.listview = null;
    target.refreshLayout = null;
    target.tv = null;
  }
}
