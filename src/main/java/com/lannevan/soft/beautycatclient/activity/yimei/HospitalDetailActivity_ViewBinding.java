/*
 * Binds HospitalDetailActivity's nine annotated view fields to views in its layout and clears them
 * again on unbind. The one-argument constructor binds against the activity window's decor view.
 * The two-argument constructor looks up each id in the given source view. ButterKnife's required
 * lookups throw if an id is missing or the view has a different type, so the layout must contain
 * all nine views. unbind drops its reference to the activity first, so a second call throws
 * instead of clearing twice.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  private HospitalDetailActivity target;

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameHan = Utils.findRequiredViewAsType(source, R.id.tv_name_han, "field 'tvNameHan'", TextView.class);
    target.tvRongyu1 = Utils.findRequiredViewAsType(source, R.id.tv_rongyu1, "field 'tvRongyu1'", TextView.class);
    target.tvRongyu2 = Utils.findRequiredViewAsType(source, R.id.tv_rongyu2, "field 'tvRongyu2'", TextView.class);
    target.tvRongyu3 = Utils.findRequiredViewAsType(source, R.id.tv_rongyu3, "field 'tvRongyu3'", TextView.class);
    target.recycleviewProject = Utils.findRequiredViewAsType(source, R.id.recycleview_project, "field 'recycleviewProject'", RecyclerView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.listviewProject = Utils.findRequiredViewAsType(source, R.id.listview_project, "field 'listviewProject'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the unbound views.
    target.imgLogo = null;
    target.tvName = null;
    target.tvNameHan = null;
    target.tvRongyu1 = null;
    target.tvRongyu2 = null;
    target.tvRongyu3 = null;
    target.recycleviewProject = null;
    target.tvProjectName = null;
    target.listviewProject = null;
  }
}
