/*
 * Wires WorksDetailActivity's annotated view fields and click handler to views found under a root
 * view. The constructor looks up each required view by id, casts it into the target's field, and
 * sets a DebouncingOnClickListener that forwards to onViewClicked on the five clickable views,
 * keeping those views in its own fields. unbind reverses this: it nulls the target's fields and
 * removes the listeners, and it may be called only once.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorksDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private WorksDetailActivity target;

  /**
   * The five view fields hold, in order, title_img_right, title_return, works_detail_ll,
   * works_detail_dz and yuyue_btn, so that unbind can remove their listeners.
   */
  private View view2131690006;

  private View view2131690003;

  private View view2131690022;

  private View view2131690027;

  private View view2131690026;

  @UiThread
  public WorksDetailActivity_ViewBinding(WorksDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksDetailActivity_ViewBinding(final WorksDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // title_img_right is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.title_img_right, "field 'mTitleImgRight' and method 'onViewClicked'");
    target.mTitleImgRight = Utils.castView(view, R.id.title_img_right, "field 'mTitleImgRight'", ImageView.class);
    view2131690006 = view;
    // Debouncing drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws when the view is missing or has the wrong type, and the description
    // string names the field in the message.
    target.mWorksDetailBanner = Utils.findRequiredViewAsType(source, R.id.works_detail_banner, "field 'mWorksDetailBanner'", Banner.class);
    target.mWorksDetailImg = Utils.findRequiredViewAsType(source, R.id.works_detail_img, "field 'mWorksDetailImg'", CircleImageView.class);
    target.mWorksDetailName = Utils.findRequiredViewAsType(source, R.id.works_detail_name, "field 'mWorksDetailName'", TextView.class);
    target.mWorksDetailGood = Utils.findRequiredViewAsType(source, R.id.works_detail_good, "field 'mWorksDetailGood'", TextView.class);
    target.mWorksDetailView = Utils.findRequiredViewAsType(source, R.id.works_detail_view, "field 'mWorksDetailView'", TextView.class);
    target.mWorksDetailPdname = Utils.findRequiredViewAsType(source, R.id.works_detail_pdname, "field 'mWorksDetailPdname'", TextView.class);
    target.mWorksDetailPddel = Utils.findRequiredViewAsType(source, R.id.works_detail_pddel, "field 'mWorksDetailPddel'", TextView.class);
    target.mWorksDetailTime = Utils.findRequiredViewAsType(source, R.id.works_detail_time, "field 'mWorksDetailTime'", TextView.class);
    target.mWorksDetailJob = Utils.findRequiredViewAsType(source, R.id.works_detail_job, "field 'mWorksDetailJob'", TextView.class);
    target.mWorksDetailDzImg = Utils.findRequiredViewAsType(source, R.id.works_detail_dz_img, "field 'mWorksDetailDzImg'", ImageView.class);
    // Views that are only clicked are not stored on the target; the binding keeps them itself.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131690003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.works_detail_ll, "method 'onViewClicked'");
    view2131690022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.works_detail_dz, "method 'onViewClicked'");
    view2131690027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue_btn, "method 'onViewClicked'");
    view2131690026 = view;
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
    WorksDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released after unbinding.
    target.mTitleTv = null;
    target.mTitleImgRight = null;
    target.mWorksDetailBanner = null;
    target.mWorksDetailImg = null;
    target.mWorksDetailName = null;
    target.mWorksDetailGood = null;
    target.mWorksDetailView = null;
    target.mWorksDetailPdname = null;
    target.mWorksDetailPddel = null;
    target.mWorksDetailTime = null;
    target.mWorksDetailJob = null;
    target.mWorksDetailDzImg = null;

    // The listeners must be removed too, because each one still refers to the target.
    view2131690006.setOnClickListener(null);
    view2131690006 = null;
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
    view2131690022.setOnClickListener(null);
    view2131690022 = null;
    view2131690027.setOnClickListener(null);
    view2131690027 = null;
    view2131690026.setOnClickListener(null);
    view2131690026 = null;
  }
}
