/*
 * Callback contract for a certificate screen: it receives a CertinfoModel and, separately, a
 * yearly star count as an Integer.
 */
package com.valmevik.bafwapp.ui.cert.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.cert.model.CertinfoModel;

public interface EleccertView extends BaseView{
    void onGetCertInfoSucc(CertinfoModel model);
    void onGetMyYearStarSucc(Integer starcount);
}
