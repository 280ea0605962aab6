/*
 * Callback for the list screen: the presenter hands over a successfully fetched page of query
 * applications. Failures arrive through the inherited BaseView methods.
 */
package com.valmevik.bafwapp.ui.queryapply.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.queryapply.model.QueryapplyModel;

public interface QueryapplylistView extends BaseView {

    /**
     *获取信息申请列表成功
     * @param data
     */
    void onGetQueryapplyListSucc(PagedataModel<QueryapplyModel> data);
    
}
