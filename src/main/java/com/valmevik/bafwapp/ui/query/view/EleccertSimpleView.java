/*
 * Declares the single success callback through which a CertinfoModel result reaches a BaseView.
 */
package com.valmevik.bafwapp.ui.query.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.cert.model.CertinfoModel;

public interface EleccertSimpleView extends BaseView {
    void onGetCertInfoSucc(CertinfoModel certinfoModel);
}
