/*
 * Connects PersonFragment to its inflated layout. The constructor looks up the four header views
 * by id, checks their types and stores them in the fragment's fields. It then gives each of eight
 * clickable ids a DebouncingOnClickListener that forwards the click to onViewClicked. unbind
 * reverses all of this by clearing the fragment's fields and the listeners, and it can run only
 * once.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private PersonFragment target;

    /**
     * b1 to b8 keep the clickable views so unbind can detach their listeners: news, person layout,
     * tiezi, order, money, set, yaoqing and call, in that order.
     */
    private View b1;
    private View b2;
    private View b3;
    private View b4;
    private View b5;
    private View b6;
    private View b7;
    private View b8;

    @UiThread
    public PersonFragment_ViewBinding(final PersonFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.pLogo = Utils.findRequiredViewAsType(source, R.id.p_logo, "field 'pLogo'", CircleImageView.class);
        target.pName = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'pName'", TextView.class);
        target.pPhone = Utils.findRequiredViewAsType(source, R.id.p_phone, "field 'pPhone'", TextView.class);
        target.pArrowRight = Utils.findRequiredViewAsType(source, R.id.p_arrow_right, "field 'pArrowRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.p_news, "method 'onViewClicked'");
        b1 = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap does not
        // start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each remaining clickable view follows the same pattern: look it up, keep it in its b
        // field, and forward its clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.p_person_layout, "method 'onViewClicked'");
        b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_tiezi, "method 'onViewClicked'");
        b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_order, "method 'onViewClicked'");
        b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_money, "method 'onViewClicked'");
        b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_set, "method 'onViewClicked'");
        b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_yaoqing, "method 'onViewClicked'");
        b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.p_call, "method 'onViewClicked'");
        b8 = view;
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
        PersonFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pLogo = null;
        target.pName = null;
        target.pPhone = null;
        target.pArrowRight = null;

        // Removing each listener drops the views' references to the fragment that the anonymous
        // listeners held.
        b1.setOnClickListener(null);
        b1 = null;

        b2.setOnClickListener(null);
        b2 = null;

        b3.setOnClickListener(null);
        b3 = null;

        b4.setOnClickListener(null);
        b4 = null;

        b5.setOnClickListener(null);
        b5 = null;

        b6.setOnClickListener(null);
        b6 = null;

        b7.setOnClickListener(null);
        b7 = null;

        b8.setOnClickListener(null);
        b8 = null;

    }
}
