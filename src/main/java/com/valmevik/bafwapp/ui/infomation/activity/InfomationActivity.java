/*
 * Hosts one InfolistFragment in its layout's fragment container, adds no listeners, and returns
 * null in place of a presenter.
 */
package com.valmevik.bafwapp.ui.infomation.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.infomation.fragment.InfolistFragment;

public class InfomationActivity extends BaseActivity {

    @Override
    protected void initView() {
        // The tag check keeps a recreated activity from adding a second InfolistFragment on top of
        // the one the fragment manager has already restored.
        if (getSupportFragmentManager().findFragmentByTag("infolistFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new InfolistFragment(),"infolistFrag").commit();
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infomation;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
