/*
 * Binds PersonActivity's four display fields to views found under a source view and sends clicks
 * on four row views to onViewClicked. The row views are kept only so that unbind() can remove
 * their listeners. The constructor must run before any bound field is used. unbind() clears every
 * field and listener and may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  private View viewImgLayout;

  private View viewNickname;

  private View viewSex;

  private View viewBirth;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Searches from the window's decor view, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, naming
    // the field, so a layout mismatch fails at bind time.
    target.personImg = Utils.findRequiredViewAsType(source, R.id.person_img, "field 'personImg'", CircleImageView.class);
    target.personNicknameTxt = Utils.findRequiredViewAsType(source, R.id.person_nickname_txt, "field 'personNicknameTxt'", TextView.class);
    target.personSexTxt = Utils.findRequiredViewAsType(source, R.id.person_sex_txt, "field 'personSexTxt'", TextView.class);
    target.personBirthTxt = Utils.findRequiredViewAsType(source, R.id.person_birth_txt, "field 'personBirthTxt'", TextView.class);
    // The four row views have no fields; each gets a debounced listener that forwards the click to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.persong_img_layout, "method 'onViewClicked'");
    viewImgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_nickname, "method 'onViewClicked'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_sex, "method 'onViewClicked'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_birth, "method 'onViewClicked'");
    viewBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personImg = null;
    target.personNicknameTxt = null;
    target.personSexTxt = null;
    target.personBirthTxt = null;

    // Removing the listeners drops their reference to the activity held through target.
    viewImgLayout.setOnClickListener(null);
    viewImgLayout = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirth.setOnClickListener(null);
    viewBirth = null;
  }
}
