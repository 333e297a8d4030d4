/*
 * Butter Knife view binding for SetActivity. The constructor fills the two TextView fields
 * personPhone and personCleardata, and it attaches a debounced click listener to each of the five
 * clickable rows, all forwarding to onViewClicked. The five row views are held only so unbind can
 * remove their listeners later. Unbind clears every reference and throws if it is called a second
 * time.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

/**
 * 设置
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private SetActivity target;

  private View personPhoneLayoutView;
  private View personFeedbackLayoutView;
  private View personAboutLayoutView;
  private View personCleardataLayoutView;
  private View personExitView;
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the window's decor view, so setContentView must run first, as
    // SetActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // These two views are only fields, not click targets. findRequiredViewAsType throws if the id
    // is missing or the view is not a TextView.
    target.personPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'personPhone'", TextView.class);
    target.personCleardata = Utils.findRequiredViewAsType(source, R.id.person_cleardata, "field 'personCleardata'", TextView.class);
    // The five rows get no field on the activity. Each lookup result is stored here for unbind and
    // given a listener that passes the clicked view on, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.person_phone_layout, "method 'onViewClicked'");
    personPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_feedback_layout, "method 'onViewClicked'");
    personFeedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_about_layout, "method 'onViewClicked'");
    personAboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cleardata_layout, "method 'onViewClicked'");
    personCleardataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_exit, "method 'onViewClicked'");
    personExitView = view;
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
    SetActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personPhone = null;
    target.personCleardata = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // activity.
    personPhoneLayoutView.setOnClickListener(null);
    personPhoneLayoutView = null;
    personFeedbackLayoutView.setOnClickListener(null);
    personFeedbackLayoutView = null;
    personAboutLayoutView.setOnClickListener(null);
    personAboutLayoutView = null;
    personCleardataLayoutView.setOnClickListener(null);
    personCleardataLayoutView = null;
    personExitView.setOnClickListener(null);
    personExitView = null;
  }
}
