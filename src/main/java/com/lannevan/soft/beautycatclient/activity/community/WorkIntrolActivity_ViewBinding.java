/*
 * Binds a WorkIntrolActivity to the views of its layout. The one-argument constructor uses the
 * activity's window decor view as the search root and passes it to the two-argument constructor,
 * which does all the work. Each required view is found by resource id and stored in an activity
 * field. Thirteen views get a click listener, and each listener forwards to the activity's single
 * onViewClicked method. The binder keeps those thirteen views itself, so that unbind, called once
 * on the UI thread, can null every activity field it set and then detach every listener.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkIntrolActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is the signal that the bindings have
   * already been cleared.
   */
  private WorkIntrolActivity target;

  /**
   * Each of these fields stores one view that received a click listener in the constructor. They
   * exist only so that unbind can remove those listeners, since some of these views have no field
   * in the activity.
   */
  private View view2131296516;

  private View view2131296517;

  private View view2131296522;

  private View view2131296834;

  private View view2131297190;

  private View view2131297176;

  private View view2131297161;

  private View view2131297162;

  private View view2131296638;

  private View view2131296374;

  private View view2131297178;

  private View view2131297198;

  private View view2131296398;

  @UiThread
  public WorkIntrolActivity_ViewBinding(WorkIntrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkIntrolActivity_ViewBinding(final WorkIntrolActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use the typed lookup in one call. Views that also need a listener use
    // findRequiredView followed by castView, because the untyped view is kept for unbind.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.introlProjectTxt = Utils.findRequiredViewAsType(source, R.id.introl_project_txt, "field 'introlProjectTxt'", TextView.class);
    target.introlProjectPrice = Utils.findRequiredViewAsType(source, R.id.introl_project_price, "field 'introlProjectPrice'", TextView.class);
    // The logo must be a CircleImageView. castView checks the class and throws with the field
    // description if the layout declares something else.
    view = Utils.findRequiredView(source, R.id.introl_logo, "field 'introlLogo' and method 'onViewClicked'");
    target.introlLogo = Utils.castView(view, R.id.introl_logo, "field 'introlLogo'", CircleImageView.class);
    view2131296516 = view;
    // Every listener in this constructor routes to the same onViewClicked, so the activity
    // distinguishes them by the clicked view's id. DebouncingOnClickListener ignores further
    // clicks until it re-enables itself on the main thread, which guards against double handling
    // of a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.introl_name, "field 'introlName' and method 'onViewClicked'");
    target.introlName = Utils.castView(view, R.id.introl_name, "field 'introlName'", TextView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.introlLevel = Utils.findRequiredViewAsType(source, R.id.introl_level, "field 'introlLevel'", TextView.class);
    target.introlIntrol = Utils.findRequiredViewAsType(source, R.id.introl_introl, "field 'introlIntrol'", TextView.class);
    // Project-specific widgets are checked like platform ones. The view declared in the layout
    // must be a NoScrolGridView or a subclass, or the lookup throws.
    target.introlListFaxingcanshu = Utils.findRequiredViewAsType(source, R.id.introl_list_faxingcanshu, "field 'introlListFaxingcanshu'", NoScrolGridView.class);
    target.introlGridLianxing = Utils.findRequiredViewAsType(source, R.id.introl_grid_lianxing, "field 'introlGridLianxing'", NoScrolGridView.class);
    target.introlTxtFengge = Utils.findRequiredViewAsType(source, R.id.introl_txt_fengge, "field 'introlTxtFengge'", TextView.class);
    // The recommendation list, the comment list and the project list are all ListviewForScrollview
    // instances bound the same way. The ScrollView that contains the page is bound separately as
    // scrollview.
    target.introlListTuijianleixing = Utils.findRequiredViewAsType(source, R.id.introl_list_tuijianleixing, "field 'introlListTuijianleixing'", ListviewForScrollview.class);
    target.introlPinglunNum = Utils.findRequiredViewAsType(source, R.id.introl_pinglun_num, "field 'introlPinglunNum'", TextView.class);
    target.introlListPinglun = Utils.findRequiredViewAsType(source, R.id.introl_list_pinglun, "field 'introlListPinglun'", ListviewForScrollview.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.introlProjectListview = Utils.findRequiredViewAsType(source, R.id.introl_project_listview, "field 'introlProjectListview'", ListviewForScrollview.class);
    view = Utils.findRequiredView(source, R.id.introl_project_img_down, "field 'introlProjectImgDown' and method 'onViewClicked'");
    target.introlProjectImgDown = Utils.castView(view, R.id.introl_project_img_down, "field 'introlProjectImgDown'", ImageView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.introlProjectSelectTxt = Utils.findRequiredViewAsType(source, R.id.introl_project_select_txt, "field 'introlProjectSelectTxt'", TextView.class);
    target.introlProjectSelectPrice = Utils.findRequiredViewAsType(source, R.id.introl_project_select_price, "field 'introlProjectSelectPrice'", TextView.class);
    target.introlProjectSelectLayout = Utils.findRequiredViewAsType(source, R.id.introl_project_select_layout, "field 'introlProjectSelectLayout'", LinearLayout.class);
    target.workIntrolPinglunEdit = Utils.findRequiredViewAsType(source, R.id.work_introl_pinglun_edit, "field 'workIntrolPinglunEdit'", EditText.class);
    // Container layouts such as this LinearLayout, and the RelativeLayout bound for video_close,
    // also get listeners. Android's setOnClickListener marks a view clickable, so these containers
    // respond to taps even if the layout does not declare them clickable.
    view = Utils.findRequiredView(source, R.id.pinglun_more, "field 'pinglunMore' and method 'onViewClicked'");
    target.pinglunMore = Utils.castView(view, R.id.pinglun_more, "field 'pinglunMore'", LinearLayout.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xiangguanRecycleview = Utils.findRequiredViewAsType(source, R.id.xiangguan_recycleview, "field 'xiangguanRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.xiangguan_more, "field 'xiangguanMore' and method 'onViewClicked'");
    target.xiangguanMore = Utils.castView(view, R.id.xiangguan_more, "field 'xiangguanMore'", LinearLayout.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_introl_guanzhu, "field 'workIntrolGuanzhu' and method 'onViewClicked'");
    target.workIntrolGuanzhu = Utils.castView(view, R.id.work_introl_guanzhu, "field 'workIntrolGuanzhu'", ImageView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", ImageView.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    // The PLVideoView is bound like any other view. The binder only stores it and does not start
    // or stop playback.
    target.plVideo = Utils.findRequiredViewAsType(source, R.id.pl_video, "field 'plVideo'", PLVideoView.class);
    view = Utils.findRequiredView(source, R.id.video_close, "field 'videoClose' and method 'onViewClicked'");
    target.videoClose = Utils.castView(view, R.id.video_close, "field 'videoClose'", RelativeLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtBaozhang = Utils.findRequiredViewAsType(source, R.id.txt_baozhang, "field 'txtBaozhang'", TextView.class);
    target.layoutBaozhang = Utils.findRequiredViewAsType(source, R.id.layout_baozhang, "field 'layoutBaozhang'", LinearLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // The field name and the resource id differ here: txtDistance is bound to R.id.distance. A
    // rename on either side must update this lookup and the matching null in unbind.
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'txtDistance'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layoutDasai = Utils.findRequiredViewAsType(source, R.id.layout_dasai, "field 'layoutDasai'", LinearLayout.class);
    // The rightImg field is bound to R.id.main_title_right_img, another place where the field name
    // does not follow the id.
    view = Utils.findRequiredView(source, R.id.main_title_right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.main_title_right_img, "field 'rightImg'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.baozhangImg = Utils.findRequiredViewAsType(source, R.id.img_baozhang, "field 'baozhangImg'", ImageView.class);
    target.saiImg = Utils.findRequiredViewAsType(source, R.id.img_sai, "field 'saiImg'", ImageView.class);
    target.introlPrljectCutName = Utils.findRequiredViewAsType(source, R.id.introl_prlject_cut_name, "field 'introlPrljectCutName'", TextView.class);
    target.introlPrljectCutPrice = Utils.findRequiredViewAsType(source, R.id.introl_prlject_cut_price, "field 'introlPrljectCutPrice'", TextView.class);
    target.introlPrljectLayout = Utils.findRequiredViewAsType(source, R.id.introl_prlject_layout, "field 'introlPrljectLayout'", LinearLayout.class);
    // The last four listeners go on views that have no activity field. They are bound only as
    // click sources, so the binder's own field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.daohang, "method 'onViewClicked'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_introl_pinglun_ok, "method 'onViewClicked'");
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue, "method 'onViewClicked'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingzhitongkuan, "method 'onViewClicked'");
    view2131296398 = view;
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
    WorkIntrolActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must pair exactly one
    // unbind with each construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding reads as released even while the rest
    // of this method runs. The local copy is used for the remaining work.
    this.target = null;

    // Nulls every activity field set by the constructor, including those whose views also had
    // listeners, so the activity no longer holds views from the released layout.
    target.banner = null;
    target.introlProjectTxt = null;
    target.introlProjectPrice = null;
    target.introlLogo = null;
    target.introlName = null;
    target.introlLevel = null;
    target.introlIntrol = null;
    target.introlListFaxingcanshu = null;
    target.introlGridLianxing = null;
    target.introlTxtFengge = null;
    target.introlListTuijianleixing = null;
    target.introlPinglunNum = null;
    target.introlListPinglun = null;
    target.scrollview = null;
    target.introlProjectListview = null;
    target.introlProjectImgDown = null;
    target.introlProjectSelectTxt = null;
    target.introlProjectSelectPrice = null;
    target.introlProjectSelectLayout = null;
    target.workIntrolPinglunEdit = null;
    target.pinglunMore = null;
    target.xiangguanRecycleview = null;
    target.xiangguanMore = null;
    target.workIntrolGuanzhu = null;
    target.video = null;
    target.videoLayout = null;
    target.plVideo = null;
    target.videoClose = null;
    target.relative = null;
    target.txtBaozhang = null;
    target.layoutBaozhang = null;
    target.location = null;
    target.txtDistance = null;
    target.title = null;
    target.layoutDasai = null;
    target.rightImg = null;
    target.baozhangImg = null;
    target.saiImg = null;
    target.introlPrljectCutName = null;
    target.introlPrljectCutPrice = null;
    target.introlPrljectLayout = null;

    // Each listener captured the activity when it was created. Detaching them stops stray clicks
    // from calling onViewClicked on an activity whose view fields are now null. Nulling the
    // binder's own fields then drops its last references to the views.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
