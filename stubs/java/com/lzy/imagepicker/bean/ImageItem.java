// Part of the small replacement for the lzy ImagePicker (not on Maven Central): a picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
