/*
 * Screen contract for ClasslistPresenter: it receives the fetched ClassModel list, and loading and
 * error display come from BaseView.
 */
package com.valmevik.bafwapp.ui.examtrain.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.examtrain.model.ClassModel;

import java.util.List;

public interface ClasslistView  extends BaseView {
    void onGetClassListSucc(List<ClassModel> classModels);
}
