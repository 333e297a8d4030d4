/*
 * Connects OrderCancleActivity's edit, editNum and radiogroup fields to their layout views and
 * sends debounced clicks on the submit view to onViewClicked. The submit view has no field in the
 * activity, so it is held here only so unbind can remove its listener. unbind clears all of this
 * and throws if it is called a second time.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class OrderCancleActivity_ViewBinding implements Unbinder {
    private OrderCancleActivity target;

    private View viewSubmit;

    @UiThread
    public OrderCancleActivity_ViewBinding(OrderCancleActivity target) {
        // Looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCancleActivity_ViewBinding(final OrderCancleActivity target, View source) {
        this.target = target;

        View view;
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", TextView.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        // The submit view must exist in the layout even though no field stores it.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCancleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.editNum = null;
        target.radiogroup = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
