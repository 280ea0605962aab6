/*
 * Callback through which FeedbacklistPresenter delivers a loaded feedback page to its screen.
 */
package com.valmevik.bafwapp.ui.clue.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;

public interface FeedbacklistView extends BaseView {

    //获取反馈列表成功
    void onGetFeedbackListSucc(PagedataModel<InfomationModel> data);

}
