/*
 * Attaches FollowFragment's five view fields to the views with matching IDs inside the source
 * view, and clears them again in unbind. Each lookup requires the view to exist and have the
 * stated type, and the string names the field in the error raised when it does not.
 */
package com.lannevan.soft.beautycatclient.activity.follow;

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

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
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
    FollowFragment target = this.target;
    // unbind works only once. The target is cleared first, so a second call throws instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitleLeftImg = null;
    target.mainTitleTxt = null;
    target.listview = null;
    target.refreshLayout = null;
    target.tv = null;
  }
}
