/*
 * Finds each view that CommunityFragment needs by id, assigns it to the fragment's field and sends
 * clicks on the right title image, the player and the video overlay to onViewClicked. Each lookup
 * is required, so a missing id or a view of the wrong type throws an exception that names the
 * field. unbind reverses this by clearing the fields and removing the listeners.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.youth.banner.Banner;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Not null from the constructor until unbind; unbind uses null to mark bindings as already
   * cleared.
   */
  private CommunityFragment target;

  /**
   * Each clickable view is kept here, so that unbind can still remove its listener after the
   * fragment's fields are nulled.
   */
  private View mainTitleRightImgView;

  private View plVideoView;

  private View relativeView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.mainTitleTxt = Utils.findRequiredViewAsType(source, R.id.main_title_txt, "field 'mainTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_title_right_img, "field 'mainTitleRightImg' and method 'onViewClicked'");
    target.mainTitleRightImg = Utils.castView(view, R.id.main_title_right_img, "field 'mainTitleRightImg'", ImageView.class);
    mainTitleRightImgView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noteListview = Utils.findRequiredViewAsType(source, R.id.note_listview, "field 'noteListview'", ListviewForScrollview.class);
    target.noteRefreshLayout = Utils.findRequiredViewAsType(source, R.id.note_refreshLayout, "field 'noteRefreshLayout'", SmartRefreshLayout.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.pl_video, "field 'plVideo' and method 'onViewClicked'");
    target.plVideo = Utils.castView(view, R.id.pl_video, "field 'plVideo'", PLVideoView.class);
    plVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative, "field 'relative' and method 'onViewClicked'");
    target.relative = Utils.castView(view, R.id.relative, "field 'relative'", RelativeLayout.class);
    relativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTitleLeftImg = Utils.findRequiredViewAsType(source, R.id.main_title_left_img, "field 'mainTitleLeftImg'", ImageView.class);
    target.imgShequ = Utils.findRequiredViewAsType(source, R.id.shequ, "field 'imgShequ'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second call to unbind throws instead of running again on a fragment that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitleTxt = null;
    target.mainTitleRightImg = null;
    target.noteListview = null;
    target.noteRefreshLayout = null;
    target.noteTv = null;
    target.banner = null;
    target.plVideo = null;
    target.relative = null;
    target.mainTitleLeftImg = null;
    target.imgShequ = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, from the
    // views.
    mainTitleRightImgView.setOnClickListener(null);
    mainTitleRightImgView = null;
    plVideoView.setOnClickListener(null);
    plVideoView = null;
    relativeView.setOnClickListener(null);
    relativeView = null;
  }
}
