/*
 * Connects SelectHairDresserActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view by id and stores it in the activity's field. It then attaches a debounced click
 * listener that forwards to onViewClicked to the four clickable views. unbind reverses this once,
 * nulling the fields and removing the listeners.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class SelectHairDresserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as a sign it was already called.
   */
  private SelectHairDresserActivity target;

  /**
   * These four references are kept only so unbind can remove their listeners; they hold
   * title_return, dresser_jl, dresser_sx and barber_px, in the order they are set below.
   */
  private View view2131690003;

  private View view2131689698;

  private View view2131689775;

  private View view2131689704;

  @UiThread
  public SelectHairDresserActivity_ViewBinding(SelectHairDresserActivity target) {
    // Binding against the decor view searches the whole window, so every view of the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHairDresserActivity_ViewBinding(final SelectHairDresserActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDresserLv = Utils.findRequiredViewAsType(source, R.id.dresser_lv, "field 'mDresserLv'", ListView.class);
    target.mDresserRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dresser_refreshLayout, "field 'mDresserRefreshLayout'", SmartRefreshLayout.class);
    target.mDresserSxTv = Utils.findRequiredViewAsType(source, R.id.dresser_sx_tv, "field 'mDresserSxTv'", TextView.class);
    target.mDresserSxImg = Utils.findRequiredViewAsType(source, R.id.dresser_sx_img, "field 'mDresserSxImg'", ImageView.class);
    target.mDresserJlTv = Utils.findRequiredViewAsType(source, R.id.dresser_jl_tv, "field 'mDresserJlTv'", TextView.class);
    target.mDresserJlImg = Utils.findRequiredViewAsType(source, R.id.dresser_jl_img, "field 'mDresserJlImg'", ImageView.class);
    target.mBarberPxTv = Utils.findRequiredViewAsType(source, R.id.barber_px_tv, "field 'mBarberPxTv'", TextView.class);
    target.mBarberPxImg = Utils.findRequiredViewAsType(source, R.id.barber_px_img, "field 'mBarberPxImg'", ImageView.class);
    target.mNoneTv = Utils.findRequiredViewAsType(source, R.id.none_tv, "field 'mNoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131690003 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dresser_jl, "method 'onViewClicked'");
    view2131689698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dresser_sx, "method 'onViewClicked'");
    view2131689775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barber_px, "method 'onViewClicked'");
    view2131689704 = view;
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
    SelectHairDresserActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.mTitleTv = null;
    target.mDresserLv = null;
    target.mDresserRefreshLayout = null;
    target.mDresserSxTv = null;
    target.mDresserSxImg = null;
    target.mDresserJlTv = null;
    target.mDresserJlImg = null;
    target.mBarberPxTv = null;
    target.mBarberPxImg = null;
    target.mNoneTv = null;

    // Listeners are removed before the references are dropped, since each one holds the activity
    // as its target.
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689775.setOnClickListener(null);
    view2131689775 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}
