/*
 * Empty subclass of ImagePickerProvider, giving the app its own provider class.
 */
package com.lannevan.soft.beautycatclient;

import com.lzy.imagepicker.ImagePickerProvider;

public class MyProvider extends ImagePickerProvider {
}
