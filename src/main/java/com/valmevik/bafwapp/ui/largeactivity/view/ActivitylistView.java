/*
 * Callback contract for a list screen that receives one page of activity models, wrapped in
 * PagedataModel, on success.
 */
package com.valmevik.bafwapp.ui.largeactivity.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;

public interface ActivitylistView extends BaseView {
    void onGetActivityListSucc(PagedataModel<ActivityModel> pageData);
}
