/*
 * Callback contract that a detail screen implements to receive one loaded activity model on
 * success.
 */
package com.valmevik.bafwapp.ui.largeactivity.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;

public interface ActivityDetailView extends BaseView {
    void onGetActivityDetailSucc(ActivityModel activityModel);
}
