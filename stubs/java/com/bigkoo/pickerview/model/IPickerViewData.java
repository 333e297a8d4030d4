// Part of the small replacement for Android-PickerView 3.x (not on Maven Central): an item that
// names its own text in a picker column.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
