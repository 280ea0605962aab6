/*
 * Callbacks the clue feedback screen implements for upload results and feedback submission
 * success.
 */
package com.valmevik.bafwapp.ui.clue.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.UploadModel;

public interface ClueFeedbackView extends BaseView {

    // 上传成功
    void onUploadSucc(UploadModel result);
    // 上传失败
    void onUploadError();

    // 提交成功
    void onSubmitSucc();

}
