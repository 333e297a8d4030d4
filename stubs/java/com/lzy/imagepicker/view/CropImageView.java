// Part of the small replacement for the lzy ImagePicker (not on Maven Central): only the crop
// shape names; this replacement does not crop.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
