/*
 * Callback contract through which a list screen receives its training records as a list of
 * TraininfoModel.
 */
package com.valmevik.bafwapp.ui.cert.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.cert.model.TraininfoModel;

import java.util.List;

public interface TrainInfolistView extends BaseView{
    void onGetTrainInfoSucc(List<TraininfoModel> traininfoModels);
}
