/*
 * Callbacks a list screen receives with its results: a page of information records, the user's
 * notice data, and a map of integer totals keyed by string.
 */
package com.valmevik.bafwapp.ui.infomation.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationNoticeModel;

import java.util.Map;

public interface InfolistView extends BaseView {
    void onGetInfoListSucc(PagedataModel<InfomationModel> data);

    void onGetMyInfoNoticeSucc(InfomationNoticeModel model);

    void onGetTotalScoreSucc(Map<String , Integer> data);
}
