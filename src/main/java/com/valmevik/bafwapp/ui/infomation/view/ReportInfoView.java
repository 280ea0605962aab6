/*
 * Callbacks a reporting screen receives for upload success or failure and for a successful submit.
 */
package com.valmevik.bafwapp.ui.infomation.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.UploadModel;

public interface ReportInfoView extends BaseView {
    void onUploadSucc(UploadModel model);

    void onUploadError();

    void onSubmitSucc();
}
