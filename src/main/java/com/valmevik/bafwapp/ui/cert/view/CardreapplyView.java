/*
 * Callback contract for a reapply screen: one call reports a finished submit, the other delivers
 * exam details as a string map.
 */
package com.valmevik.bafwapp.ui.cert.view;

import com.valmevik.bafwapp.base.BaseView;

import java.util.Map;

public interface CardreapplyView extends BaseView{
    void onSubmitSucc();
    void onGetMyExamInfoSucc(Map<String,String> model);
}
