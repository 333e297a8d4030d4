/*
 * Binds CancelOrderActivity's title, three reason radio buttons, text field and character counter
 * to its fields by id, and routes clicks on title_return and cancelorder_tj to onViewClicked. Each
 * lookup throws with the field's name if its id is missing or its view has the wrong type, so the
 * layout must contain every one of these views. The two clickable views are kept so unbind can
 * detach their listeners. unbind nulls every field and can run only once.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.view.ContainsEmojiEditText;

public class CancelOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a second call detects the null and throws.
     */
    private CancelOrderActivity target;

    /**
     * These view references are kept only so unbind can remove the click listeners.
     */
    private View view2131690003;
    private View view2131689728;

    @UiThread
    public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
        // The decor view is the lookup root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mCancelorderRb1 = Utils.findRequiredViewAsType(source, R.id.cancelorder_rb1, "field 'mCancelorderRb1'", RadioButton.class);
        target.mCancelorderRb2 = Utils.findRequiredViewAsType(source, R.id.cancelorder_rb2, "field 'mCancelorderRb2'", RadioButton.class);
        target.mCancelorderRb3 = Utils.findRequiredViewAsType(source, R.id.cancelorder_rb3, "field 'mCancelorderRb3'", RadioButton.class);
        // The view is cast to ContainsEmojiEditText, so the layout must declare that class or a
        // subclass of it under cancelorder_edt.
        target.mCancelorderEdt = Utils.findRequiredViewAsType(source, R.id.cancelorder_edt, "field 'mCancelorderEdt'", ContainsEmojiEditText.class);
        target.mCancelorderEdtNum = Utils.findRequiredViewAsType(source, R.id.cancelorder_edt_num, "field 'mCancelorderEdtNum'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131690003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button only raises clicks; no field is assigned for it.
        view = Utils.findRequiredView(source, R.id.cancelorder_tj, "method 'onViewClicked'");
        view2131689728 = view;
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
        CancelOrderActivity target = this.target;
        // This guard makes a repeat unbind fail instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mCancelorderRb1 = null;
        target.mCancelorderRb2 = null;
        target.mCancelorderRb3 = null;
        target.mCancelorderEdt = null;
        target.mCancelorderEdtNum = null;

        // Listeners are removed before the references are dropped so the views no longer hold the
        // activity.
        view2131690003.setOnClickListener(null);
        view2131690003 = null;
        view2131689728.setOnClickListener(null);
        view2131689728 = null;
    }
}
