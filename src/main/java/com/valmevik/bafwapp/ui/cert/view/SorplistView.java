/*
 * Callback contract through which a list screen receives its SorpModel entries in one list.
 */
package com.valmevik.bafwapp.ui.cert.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.cert.model.SorpModel;

import java.util.List;

public interface SorplistView extends BaseView{
    void onGetSorpListSucc(List<SorpModel> sorpModelList);
}
