/*
 * Callback through which CluelistPresenter delivers a loaded page of clue notices to its screen.
 */
package com.valmevik.bafwapp.ui.clue.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationNoticeModel;

public interface CluelistView extends BaseView {

    //获取线索列表成功
    void onGetClueListSucc(PagedataModel<InfomationNoticeModel> data);

}
