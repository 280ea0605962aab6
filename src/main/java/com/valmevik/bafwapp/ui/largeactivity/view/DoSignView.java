/*
 * Callback contract for signing: one success callback carries no data, the other carries a
 * guard-validation result map.
 */
package com.valmevik.bafwapp.ui.largeactivity.view;

import com.valmevik.bafwapp.base.BaseView;

import java.util.Map;

public interface DoSignView extends BaseView {
   void onNormalSignSucc();
    void onValidateGuardSucc(Map<String,String> result);
}
