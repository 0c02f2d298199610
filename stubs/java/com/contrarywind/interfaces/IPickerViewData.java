// Stand-in for Android-PickerView's wheel item interface (com.contrarywind.interfaces), which is
// not served: an option that gives the picker its own text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
