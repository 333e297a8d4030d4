/*
 * Binds a PushNoteFragment to the views of an already inflated layout. The constructor looks up
 * each required view by resource id under source and stores it in the matching fragment field. It
 * attaches a click listener to five views, and each listener forwards to the fragment's
 * onViewClicked. The binder keeps those five views in its own fields so that unbind can later
 * detach the listeners, after it has nulled every fragment field it set.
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
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.draggirdview.DragGridView;
import com.youth.banner.Banner;

public class PushNoteFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released, which is how a repeated unbind call is detected.
   */
  private PushNoteFragment target;

  /**
   * Each of these fields holds the exact view that was given a click listener, because unbind
   * needs that view to remove the listener.
   */
  private View view2131296867;

  private View view2131296868;

  private View view2131297121;

  private View view2131296861;

  private View view2131296864;

  @UiThread
  public PushNoteFragment_ViewBinding(final PushNoteFragment target, View source) {
    this.target = target;

    View view;
    target.pushEdit = Utils.findRequiredViewAsType(source, R.id.push_edit, "field 'pushEdit'", EditText.class);
    target.pushGrdiview = Utils.findRequiredViewAsType(source, R.id.push_grdiview, "field 'pushGrdiview'", DragGridView.class);
    // Looked up untyped first because the same view is used three ways: it is cast into the
    // fragment field, saved for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.push_video, "field 'pushVideo' and method 'onViewClicked'");
    target.pushVideo = Utils.castView(view, R.id.push_video, "field 'pushVideo'", ImageView.class);
    view2131296867 = view;
    // All five listeners call the same onViewClicked, so the fragment must tell the views apart by
    // the clicked view's id. The debouncing base class ignores further clicks until it re-enables
    // itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_video_delete, "field 'pushVideoDelete' and method 'onViewClicked'");
    target.pushVideoDelete = Utils.castView(view, R.id.push_video_delete, "field 'pushVideoDelete'", ImageView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pushVideoLayout = Utils.findRequiredViewAsType(source, R.id.push_video_layout, "field 'pushVideoLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.plVideo = Utils.findRequiredViewAsType(source, R.id.pl_video, "field 'plVideo'", PLVideoView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_sex, "field 'txtSex' and method 'onViewClicked'");
    target.txtSex = Utils.castView(view, R.id.txt_sex, "field 'txtSex'", TextView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", EditText.class);
    target.txtHeight = Utils.findRequiredViewAsType(source, R.id.txt_height, "field 'txtHeight'", EditText.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", EditText.class);
    target.txtJob = Utils.findRequiredViewAsType(source, R.id.txt_job, "field 'txtJob'", EditText.class);
    target.txtHair = Utils.findRequiredViewAsType(source, R.id.txt_hair, "field 'txtHair'", EditText.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", EditText.class);
    view = Utils.findRequiredView(source, R.id.push, "field 'imgPush' and method 'onViewClicked'");
    target.imgPush = Utils.castView(view, R.id.push, "field 'imgPush'", ImageView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // push_img has no fragment field. It is bound only as a click source, so it is held here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.push_img, "method 'onViewClicked'");
    view2131296864 = view;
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
    PushNoteFragment target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushEdit = null;
    target.pushGrdiview = null;
    target.pushVideo = null;
    target.pushVideoDelete = null;
    target.pushVideoLayout = null;
    target.banner = null;
    target.plVideo = null;
    target.relative = null;
    target.txtSex = null;
    target.txtAge = null;
    target.txtHeight = null;
    target.txtWeight = null;
    target.txtJob = null;
    target.txtHair = null;
    target.txtLike = null;
    target.imgPush = null;

    // Each anonymous listener holds the fragment captured by the constructor. Removing the
    // listeners stops a later click from reaching a fragment whose view fields are now null.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
  }
}
