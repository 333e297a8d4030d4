/*
 * Connects FeedbackActivity's text field and its two title-bar click targets to the layout. The
 * constructor looks up each view under the source view, and the clickable ones get debouncing
 * listeners that forward to onViewClicked. unbind clears the field and detaches both listeners,
 * and a second call throws.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Views with listeners are kept here so unbind can detach those listeners later.
   */
  private View mainTitleLeftImgView;

  private View mainTitleRightTxtView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no explicit root, the activity's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an EditText.
    target.suggestContext = Utils.findRequiredViewAsType(source, R.id.suggest_context, "field 'suggestContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_title_left_img, "method 'onViewClicked'");
    mainTitleLeftImgView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on submit sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_title_right_txt, "method 'onViewClicked'");
    mainTitleRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestContext = null;

    mainTitleLeftImgView.setOnClickListener(null);
    mainTitleLeftImgView = null;
    mainTitleRightTxtView.setOnClickListener(null);
    mainTitleRightTxtView = null;
  }
}
