/*
 * Wires HospitalDateActivity's annotated fields and its next-button handler to views in its
 * layout, and undoes this on unbind. The one-argument constructor binds against the window's decor
 * view. The two-argument constructor looks up each required view, and ButterKnife's required
 * lookups fail if a view is missing or has the wrong type.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lannevan.soft.beautycatclient.R;

public class HospitalDateActivity_ViewBinding implements Unbinder {
  private HospitalDateActivity target;

  private View nextView;

  @UiThread
  public HospitalDateActivity_ViewBinding(HospitalDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDateActivity_ViewBinding(final HospitalDateActivity target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDateActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvDate = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
