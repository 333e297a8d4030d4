// Part of the small replacement for Android-PickerView (com.bigkoo.pickerview is not on Maven
// Central): the shared dialog, a row of NumberPicker columns with a title, a submit and a cancel
// button. Subclasses add the columns and answer the submit.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected String title;
    protected String submitText = "确定";
    protected String cancelText = "取消";
    private LinearLayout row;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Adds a column (with its label after it, unless empty) and returns its picker. */
    protected NumberPicker addColumn(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            row.addView(text);
        }
        return picker;
    }

    /** Fills the columns (addColumn) before the dialog shows. */
    protected abstract void addColumns();

    protected abstract void onSubmit();

    public void show() {
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addColumns();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .setNegativeButton(cancelText, null)
                .show();
    }

    /** Sets the title and button texts (null keeps the default); used by the builders. */
    public void setTexts(String title, String submitText, String cancelText) {
        this.title = title;
        if (submitText != null) {
            this.submitText = submitText;
        }
        if (cancelText != null) {
            this.cancelText = cancelText;
        }
    }
}
