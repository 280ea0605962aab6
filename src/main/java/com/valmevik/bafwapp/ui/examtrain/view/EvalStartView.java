/*
 * Receives the evaluation info that EvalStartPresenter loads, while loading and error display are
 * inherited from BaseView.
 */
package com.valmevik.bafwapp.ui.examtrain.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.examtrain.model.EvalInfoModel;

/**
 * 开始考核UI接口
 */
public interface EvalStartView extends BaseView {
    void onGetEvalInfoSucc(EvalInfoModel evalInfo);
}
