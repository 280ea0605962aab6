/*
 * Callback contract for a sign-record screen. One callback delivers the sign-record result. Two
 * callbacks deliver lists of activity posts, one for a list load and one for a refresh, so the
 * implementer can handle the two loads differently.
 */
package com.valmevik.bafwapp.ui.largeactivity.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityPostModel;
import com.valmevik.bafwapp.ui.largeactivity.model.SignRecordResultModel;

import java.util.List;

public interface SignRecordView extends BaseView {
    void onGetSignRecordSucc(SignRecordResultModel signRecordResult);

    void onListPostSucc(List<ActivityPostModel> datas);

    void onRefreshPostSucc(List<ActivityPostModel> datas);
}
