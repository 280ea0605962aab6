/*
 * Callbacks MyPresenter uses to report the QR code entry result.
 */
package com.valmevik.bafwapp.ui.mainpage.view;

import com.valmevik.bafwapp.base.BaseView;

public interface MyView extends BaseView {

    void onQrcodeEntrySucc();
    void onQrcodeEntryError(String s);

}
