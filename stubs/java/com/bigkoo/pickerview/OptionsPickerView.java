// Part of the small replacement for Android-PickerView 3.x (not on Maven Central): a linked
// three-column picker (e.g. province, city, area). Each column lists the items below the current
// choice of the column before it; submit calls back the three chosen indexes. An item shows its
// getPickerViewText() (model.IPickerViewData) or else its toString().
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<?> items1 = Collections.emptyList();
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    @Override
    protected void addColumns() {
        // Three columns are always added. Where options2 or options3 is null, the library hides
        // that wheel, while here fill leaves it as a single empty, disabled item.
        picker1 = addColumn(null);
        picker2 = addColumn(null);
        picker3 = addColumn(null);
        fill(picker1, items1);
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == picker1) {
                    fill(picker2, at(items2, picker1.getValue()));
                }
                fill(picker3, at(at(items3, picker1.getValue()), picker2.getValue()));
            }
        };
        picker1.setOnValueChangedListener(relink);
        picker2.setOnValueChangedListener(relink);
        relink.onValueChange(picker1, 0, 0);
    }

    private static <T> T at(List<? extends T> list, int i) {
        return list == null || i >= list.size() ? null : list.get(i);
    }

    private void fill(NumberPicker picker, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setEnabled(n > 0);
    }

    @Override
    protected void onSubmit() {
        // The library passes the clicked view as the last argument; this stub always passes null.
        listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private String submitText;
        private String cancelText;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        /**
         * The library uses these three to set the button text size, the title size and the item
         * text size; this stub ignores all three.
         */
        public Builder setSubCalSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public OptionsPickerView build() {
            OptionsPickerView view = new OptionsPickerView(context, listener);
            view.setTexts(title, submitText, cancelText);
            return view;
        }
    }
}
