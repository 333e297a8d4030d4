// Part of the small replacement for the lzy ImagePicker (not on Maven Central): its file provider
// is the support library's FileProvider.
package com.lzy.imagepicker;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
