/*
 * Holds one dictionary entry (dictionary name, item code, text and two spelling fields) as a bean
 * that a wheel picker can list directly.
 */
package com.valmevik.bafwapp.model;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

public class DicdataModel implements IPickerViewItem {
    private String dicname;
    private String itemcode;
    private String itemtext;
    private String itemspell;
    private String itemaspell;

    public String getDicname() {
        return dicname;
    }

    public void setDicname(String dicname) {
        this.dicname = dicname;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getItemtext() {
        return itemtext;
    }

    public void setItemtext(String itemtext) {
        this.itemtext = itemtext;
    }

    public String getItemspell() {
        return itemspell;
    }

    public void setItemspell(String itemspell) {
        this.itemspell = itemspell;
    }

    public String getItemaspell() {
        return itemaspell;
    }

    public void setItemaspell(String itemaspell) {
        this.itemaspell = itemaspell;
    }

    /**
     * Each picker row is labelled with itemtext alone; the code and spelling fields are not used
     * for display and are only carried along with the selected item.
     */
    @Override
    public String getPickerViewText() {
        return getItemtext();
    }
}
