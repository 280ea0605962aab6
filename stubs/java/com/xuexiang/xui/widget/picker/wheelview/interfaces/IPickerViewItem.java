// Stand-in for XUI (not served): an item that gives the text a picker wheel shows for it.
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
