/*
 * Declares the success callback that delivers a list of TraininfoModel entries to a BaseView.
 */
package com.valmevik.bafwapp.ui.query.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.cert.model.TraininfoModel;

import java.util.List;

public interface TrainInfolistView extends BaseView {
    void onGetTrainInfoSucc(List<TraininfoModel> trainModels);
}
