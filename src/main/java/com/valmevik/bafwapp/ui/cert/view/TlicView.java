/*
 * Callback contract through which a screen receives its licence entries as a list of TLicModel.
 */
package com.valmevik.bafwapp.ui.cert.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.cert.model.TLicModel;

import java.util.List;

public interface TlicView extends BaseView{
    void onGetTlicInfoSucc(List<TLicModel> tLicModelList);
}
