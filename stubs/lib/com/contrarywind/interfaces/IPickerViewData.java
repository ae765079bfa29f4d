// Stand-in for Android-PickerView's IPickerViewData (item text of a picker column).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
