/*
 * Declares the success callback that delivers a list of GuardPServiceModel entries to a BaseView.
 */
package com.valmevik.bafwapp.ui.query.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.query.model.GuardPServiceModel;

import java.util.List;

public interface SpointInfoView extends BaseView {
    void onGetSpointInfoSucc(List<GuardPServiceModel> list);
}
