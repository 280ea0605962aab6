/*
 * Callbacks through which the task-detail screen is told of accept, submit and upload results; a
 * successful upload passes its UploadModel.
 */
package com.valmevik.bafwapp.ui.jbldtask.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.UploadModel;

public interface JbldTaskDetailView extends BaseView {
    void onAcceptSucc();
    void onSubmitSucc();
    void onUploadSucc(UploadModel model);
    void onUploadError();
}
