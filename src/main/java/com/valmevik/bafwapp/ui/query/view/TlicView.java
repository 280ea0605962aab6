/*
 * Declares the success callback that delivers a list of TLicModel entries to a BaseView.
 */
package com.valmevik.bafwapp.ui.query.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.cert.model.TLicModel;

import java.util.List;

public interface TlicView extends BaseView {
    void onGetTlicInfoSucc(List<TLicModel> models);
}
