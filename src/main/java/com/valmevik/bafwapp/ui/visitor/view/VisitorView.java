package com.valmevik.bafwapp.ui.visitor.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.visitor.model.SsmResultModel;

/**
 * 访客扫码页面view接口
 */
public interface VisitorView extends BaseView {

    void onCheckSsmSucc(SsmResultModel checkResult);

}
