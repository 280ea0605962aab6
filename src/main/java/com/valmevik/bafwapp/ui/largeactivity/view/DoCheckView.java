/*
 * Callback contract for a check screen with three success callbacks for input, scan and QR-code
 * parsing, each handing back a string-to-string parameter map.
 */
package com.valmevik.bafwapp.ui.largeactivity.view;

import com.valmevik.bafwapp.base.BaseView;

import java.util.Map;

public interface DoCheckView extends BaseView {
    void onInputCheckSucc(Map<String, String> paramMap);

    void onScanCheckSucc(Map<String, String> paramMap);

    void onDoParseQrcodeSucc(Map<String, String> paramMap);
}
