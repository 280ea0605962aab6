/*
 * Callback that the edit-query-apply screen implements to learn that its submission succeeded.
 */
package com.valmevik.bafwapp.ui.queryapply.view;

import com.valmevik.bafwapp.base.BaseView;

public interface EditQueryapplyView extends BaseView {
    /**
     * submit success
     */
    void onSubmitSucc();
}
