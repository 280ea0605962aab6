/*
 * Hosts the guard lookup screen by placing an AllGuardListFragment in R.id.fragment_container of
 * activity_guardquery. The activity has no presenter and registers no listeners.
 */
package com.valmevik.bafwapp.ui.query.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.query.fragment.AllGuardListFragment;

/**
 * Describe : 保安人员查询
 */
public class GuardQueryActivity extends BaseActivity {
    @Override
    protected void initView() {
        // The tag check stops a second fragment from being stacked on top when the activity is
        // recreated and the fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentByTag("allGuardListFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new AllGuardListFragment(), "allGuardListFrag").commit();
        }

    }
    @Override
    protected void addListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves this activity without a presenter of its own.
        return null;
    }

    /**
     * @return 布局资源id，用于在setContentView()加载布局资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guardquery;
    }
}
