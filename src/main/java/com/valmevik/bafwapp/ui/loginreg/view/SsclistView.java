/*
 * Two callbacks, one for a PagedataModel page of SscModel entries and one for a page of SeuModel
 * unit entries.
 */
package com.valmevik.bafwapp.ui.loginreg.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.loginreg.model.SeuModel;
import com.valmevik.bafwapp.ui.loginreg.model.SscModel;

/**
 * 获取ssc、单位列表的view接口
 */
public interface SsclistView extends BaseView {

    void onGetSscListSucc(PagedataModel<SscModel> sscPage);

    void onGetSeuListSucc(PagedataModel<SeuModel> seuPage);

}
