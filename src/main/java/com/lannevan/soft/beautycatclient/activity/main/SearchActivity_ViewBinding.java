/*
 * Connects SearchActivity's edit and gridview fields to the layout and sends clicks on the search
 * and record-delete views to onViewClicked. Both click listeners are debounced, and the clickable
 * views are kept in fields so unbind can detach them. unbind clears the fields and listeners, and
 * it throws if it is called again.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View viewSearch;
    private View viewRecordDelete;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // The decor view is used as the search root, so the content view must already be set,
        // which SearchActivity does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is missing from the layout or the view has
        // the wrong type.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrolGridView.class);

        viewSearch = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        // Debouncing drops a rapid second tap, so one tap cannot open two result pages.
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewRecordDelete = Utils.findRequiredView(source, R.id.record_delete, "method 'onViewClicked'");
        viewRecordDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Setting target to null right after this check makes any second call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.gridview = null;

        // Detaching the listeners stops the views from holding a reference to the activity after
        // unbinding.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewRecordDelete.setOnClickListener(null);
        viewRecordDelete = null;
    }
}
