/*
 * Connects InvitationOrderActivity's annotated fields to views found by id under a root view. It
 * also wires the title-bar back layout to onViewClicked, and unbind reverses both. The fields must
 * be bound before the activity reads them, and unbind can succeed only once.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind clears it, and that null is how a second unbind is detected.
   */
  private InvitationOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View mainTitleLeftLayoutView;

  @UiThread
  public InvitationOrderActivity_ViewBinding(InvitationOrderActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationOrderActivity_ViewBinding(final InvitationOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_title_left_layout, "method 'onViewClicked'");
    mainTitleLeftLayoutView = view;
    // The debouncing listener drops repeat clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the fields stops the activity holding its views after unbinding. A second call
    // throws instead.
    InvitationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.time = null;
    target.listview = null;
    target.refreshLayout = null;
    target.tv = null;

    mainTitleLeftLayoutView.setOnClickListener(null);
    mainTitleLeftLayoutView = null;
  }
}
