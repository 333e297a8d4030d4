// Small replacement for the lzy ImagePicker (not on Maven Central): the picker's settings, read by
// ui.ImageGridActivity. One or (multi mode) up to selectLimit images are picked; crop settings
// are accepted, but this replacement returns the picked files uncropped.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final ImagePicker INSTANCE = new ImagePicker();

    private boolean multiMode = true;
    private int selectLimit = 9;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setCrop(boolean crop) {
    }

    public void setSaveRectangle(boolean saveRectangle) {
    }

    public void setStyle(CropImageView.Style style) {
    }

    /** How many images one pick may return. */
    public int limit() {
        return multiMode ? selectLimit : 1;
    }
}
