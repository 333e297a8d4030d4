package com.lannevan.soft.beautycatclient.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lannevan.soft.beautycatclient.R;

/**
 * The one-yuan haircut offer: a confirm and a cancel button, each with the listener its owner
 * sets.
 */
public class CategoryDialog extends Dialog {

    public CategoryDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_category);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        findViewById(R.id.category_positive).setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        findViewById(R.id.category_negative).setOnClickListener(listener);
    }
}
