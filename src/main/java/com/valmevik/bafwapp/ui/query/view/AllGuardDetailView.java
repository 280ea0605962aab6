/*
 * Declares the single success callback through which a GuardModel result reaches a BaseView.
 */
package com.valmevik.bafwapp.ui.query.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.query.model.GuardModel;

public interface AllGuardDetailView extends BaseView {
    void onGetGuardDetailByPersonidSucc(GuardModel guardModel);
}
