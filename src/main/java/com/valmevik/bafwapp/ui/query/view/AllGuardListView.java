/*
 * Declares two success callbacks for a BaseView: one receives a page of GuardModel results wrapped
 * in PagedataModel, the other a string-to-string map from QR code parsing.
 */
package com.valmevik.bafwapp.ui.query.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.query.model.GuardModel;

import java.util.Map;

public interface AllGuardListView extends BaseView {
    void onGetGuardListSucc(PagedataModel<GuardModel> allguardModels);
    void onDoParseQrcodeSucc(Map<String,String> map);
}
