/*
 * Binds PhoneUpdateNewActivity's views. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor stores the two edit fields and three views that are
 * both fields and click targets, and it wires one click-only button. Every click is routed to
 * onViewClicked, and unbind clears all of it once.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class PhoneUpdateNewActivity_ViewBinding implements Unbinder {
    private PhoneUpdateNewActivity target;

    /**
     * Clickable views kept for unbind: delete_phone, delete_code, update_get_code and update_ok,
     * in that order.
     */
    private View b1;
    private View b2;
    private View b3;
    private View b4;

    @UiThread
    public PhoneUpdateNewActivity_ViewBinding(PhoneUpdateNewActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's content
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneUpdateNewActivity_ViewBinding(final PhoneUpdateNewActivity target, View source) {
        this.target = target;

        View view;
        target.updatePhone = Utils.findRequiredViewAsType(source, R.id.update_phone, "field 'updatePhone'", EditText.class);
        // One lookup serves both the field and the listener; castView then checks the type, and
        // the quoted text names both uses in any error.
        view = Utils.findRequiredView(source, R.id.delete_phone, "field 'deletePhone' and method 'onViewClicked'");
        target.deletePhone = Utils.castView(view, R.id.delete_phone, "field 'deletePhone'", ImageView.class);
        b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.updateCode = Utils.findRequiredViewAsType(source, R.id.update_code, "field 'updateCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.delete_code, "field 'deleteCode' and method 'onViewClicked'");
        target.deleteCode = Utils.castView(view, R.id.delete_code, "field 'deleteCode'", ImageView.class);
        b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_get_code, "field 'updateGetCode' and method 'onViewClicked'");
        target.updateGetCode = Utils.castView(view, R.id.update_get_code, "field 'updateGetCode'", TextView.class);
        b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // update_ok has no field, so only its view is kept in b4 for removing the listener.
        view = Utils.findRequiredView(source, R.id.update_ok, "method 'onViewClicked'");
        b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PhoneUpdateNewActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updatePhone = null;
        target.deletePhone = null;
        target.updateCode = null;
        target.deleteCode = null;
        target.updateGetCode = null;

        // Clearing each listener drops the views' references to the activity.
        b1.setOnClickListener(null);
        b1 = null;

        b2.setOnClickListener(null);
        b2 = null;

        b3.setOnClickListener(null);
        b3 = null;

        b4.setOnClickListener(null);
        b4 = null;

    }
}
