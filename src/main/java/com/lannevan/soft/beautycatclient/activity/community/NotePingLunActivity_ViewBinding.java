/*
 * Finds the views of a note-comment screen inside the activity's window, stores them in the
 * activity's fields and attaches debounced click listeners. Four views, video_layout,
 * pinglun_photo, pinglun_add_img_cancle and pinglun_ok, get listeners, and every one of them
 * forwards to the single target.onViewClicked. unbind reverses the work: it clears the stored view
 * fields, removes those four listeners and drops the activity reference. Both steps must run on
 * the UI thread, the constructor once the layout is in place and unbind exactly once.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotePingLunActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks bindings that were already
   * released.
   */
  private NotePingLunActivity target;

  /**
   * Keeps the clicked view so that unbind can detach its listener; the next three fields do the
   * same for the other clickable views.
   */
  private View view2131297163;

  private View view2131296837;

  private View view2131296814;

  private View view2131296836;

  @UiThread
  public NotePingLunActivity_ViewBinding(NotePingLunActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotePingLunActivity_ViewBinding(final NotePingLunActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.pinglunImg = Utils.findRequiredViewAsType(source, R.id.pinglun_img, "field 'pinglunImg'", CircleImageView.class);
    target.pinglunName = Utils.findRequiredViewAsType(source, R.id.pinglun_name, "field 'pinglunName'", TextView.class);
    target.pinglunTime = Utils.findRequiredViewAsType(source, R.id.pinglun_time, "field 'pinglunTime'", TextView.class);
    target.pinglunContent = Utils.findRequiredViewAsType(source, R.id.pinglun_content, "field 'pinglunContent'", TextView.class);
    target.pinglunGrdiview = Utils.findRequiredViewAsType(source, R.id.pinglun_grdiview, "field 'pinglunGrdiview'", NoScrolGridView.class);
    target.pinglunImgVideo = Utils.findRequiredViewAsType(source, R.id.pinglun_img_video, "field 'pinglunImgVideo'", ImageView.class);
    target.pinglunTxtNum = Utils.findRequiredViewAsType(source, R.id.pinglun_txt_num, "field 'pinglunTxtNum'", TextView.class);
    target.pinglunListview = Utils.findRequiredViewAsType(source, R.id.pinglun_listview, "field 'pinglunListview'", ListviewForScrollview.class);
    target.pinglunRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pinglun_refreshLayout, "field 'pinglunRefreshLayout'", SmartRefreshLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // This view is both a field and a click source, so it is found untyped once, then cast, and
    // the same instance is kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayout' and method 'onViewClicked'");
    target.videoLayout = Utils.castView(view, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    view2131297163 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking, so
    // a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.plVideo = Utils.findRequiredViewAsType(source, R.id.pl_video, "field 'plVideo'", PLVideoView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.pinglunAddImg = Utils.findRequiredViewAsType(source, R.id.pinglun_add_img, "field 'pinglunAddImg'", ImageView.class);
    target.pinglunAddImgLayout = Utils.findRequiredViewAsType(source, R.id.pinglun_add_img_layout, "field 'pinglunAddImgLayout'", LinearLayout.class);
    // pinglun_photo has a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.pinglun_photo, "method 'onViewClicked'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun_add_img_cancle, "method 'onViewClicked'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun_ok, "method 'onViewClicked'");
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotePingLunActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object may still be alive, and any
    // later use of them fails fast.
    target.pinglunImg = null;
    target.pinglunName = null;
    target.pinglunTime = null;
    target.pinglunContent = null;
    target.pinglunGrdiview = null;
    target.pinglunImgVideo = null;
    target.pinglunTxtNum = null;
    target.pinglunListview = null;
    target.pinglunRefreshLayout = null;
    target.edit = null;
    target.videoLayout = null;
    target.banner = null;
    target.plVideo = null;
    target.relative = null;
    target.pinglunAddImg = null;
    target.pinglunAddImgLayout = null;

    // Each anonymous listener captures target, so removing the listeners cuts the references from
    // the views back to the activity.
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
  }
}
