/*
 * Callback contract that delivers the string map parsed from a QR code.
 */
package com.valmevik.bafwapp.ui.largeactivity.view;

import com.valmevik.bafwapp.base.BaseView;

import java.util.Map;

public interface SignView extends BaseView {
    void onDoParseQrcodeSucc(Map<String, String> result);
}
