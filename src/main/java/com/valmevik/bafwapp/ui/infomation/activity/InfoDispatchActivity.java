/*
 * Hosts one DispatchInfolistFragment in the layout's fragment container, and adds no listeners and
 * creates no presenter.
 */
package com.valmevik.bafwapp.ui.infomation.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.infomation.fragment.DispatchInfolistFragment;

public class InfoDispatchActivity extends BaseActivity {

    @Override
    protected void initView() {
        // The tag lookup stops a second copy of the fragment being added when the activity is
        // recreated and the fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentByTag("dispatchInfolistFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new DispatchInfolistFragment(), "dispatchInfolistFrag").commit();
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_dispatch;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
