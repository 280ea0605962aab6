// Stand-in for XUI (not served): the three buttons of a MaterialDialog.
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
