/*
 * Callback contract through which a screen receives one LicenseInfoModel holding certificate
 * details.
 */
package com.valmevik.bafwapp.ui.cert.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.cert.model.LicenseInfoModel;

public interface SeuCertView extends BaseView{
    void onGetCertInfoSucc(LicenseInfoModel model);
}
