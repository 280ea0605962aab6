package com.valmevik.bafwapp.ui.visitor.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;

/**
 * 访客登记页面view接口
 */
public interface CheckInView extends BaseView {

    void onGetVisitorTypeListSucc(PagedataModel<DicdataModel> data);

    void onSubmitSucc();

}
