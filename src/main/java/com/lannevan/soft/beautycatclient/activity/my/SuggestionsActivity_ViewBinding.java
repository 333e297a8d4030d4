/*
 * Wires SuggestionsActivity's views and its click handler. The constructor looks up each required
 * view under the root, stores it in the activity's fields and attaches listeners that forward to
 * onViewClicked; unbind reverses all of it. The two private view fields keep the clickable views
 * so unbind can still detach their listeners after the activity's own references are cleared.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.view.ContainsEmojiEditText;

public class SuggestionsActivity_ViewBinding implements Unbinder {
  private SuggestionsActivity target;

  private View view2131690003;

  private View view2131690005;

  @UiThread
  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    // With no root given, the window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast. A
    // missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131690005 = view;
    // The debouncing listener ignores repeat taps delivered while one is still being handled,
    // which helps keep a rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSuggestContext = Utils.findRequiredViewAsType(source, R.id.suggest_context, "field 'mSuggestContext'", ContainsEmojiEditText.class);
    target.mSuggestPhone = Utils.findRequiredViewAsType(source, R.id.suggest_phone, "field 'mSuggestPhone'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131690003 = view;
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
    SuggestionsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mSuggestContext = null;
    target.mSuggestPhone = null;

    view2131690005.setOnClickListener(null);
    view2131690005 = null;
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
  }
}
