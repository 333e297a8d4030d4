/*
 * Binds the search box, list, refresh layout and empty-text view of InvitationListActivity for
 * ButterKnife. It also routes clicks on the search button to the activity's onViewClicked through
 * a debouncing listener. unbind clears the activity's fields and detaches that listener.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;

public class InvitationListActivity_ViewBinding implements Unbinder {
  private InvitationListActivity target;

  /**
   * The search button view is kept only so unbind can remove its listener; the activity has no
   * field for it.
   */
  private View viewSearchTxt;

  @UiThread
  public InvitationListActivity_ViewBinding(InvitationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationListActivity_ViewBinding(final InvitationListActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The search button is required even though no field holds it, so a layout without this id
    // fails during binding.
    view = Utils.findRequiredView(source, R.id.search_txt, "method 'onViewClicked'");
    viewSearchTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  /**
   * Only one call is allowed; a repeat throws because target has already been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.listview = null;
    target.refreshLayout = null;
    target.tv = null;

    viewSearchTxt.setOnClickListener(null);
    viewSearchTxt = null;
  }
}
