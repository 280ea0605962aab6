/*
 * Callback contract for a reapply list screen: it receives the list of CardreapplyModel entries
 * and is told when a cancel has succeeded.
 */
package com.valmevik.bafwapp.ui.cert.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.cert.model.CardreapplyModel;

import java.util.List;

public interface CardreapplylistView extends BaseView{
    void onGetReapplyListSucc(List<CardreapplyModel> sorpModelList);
    void onCancelSucc();
}
