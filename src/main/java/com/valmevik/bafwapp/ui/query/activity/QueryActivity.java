/*
 * Hosts the query screen by placing a QueryTypeFragment in R.id.fragment_container of
 * activity_query. The activity has no presenter and registers no listeners.
 */
package com.valmevik.bafwapp.ui.query.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.query.fragment.QueryTypeFragment;

public class QueryActivity extends BaseActivity {
    @Override
    protected void initView() {
        // The lookup by tag stops a duplicate fragment from being added after recreation, when the
        // fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentByTag("querytypeFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new QueryTypeFragment(), "querytypeFrag").commit();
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
        return R.layout.activity_query;
    }
}
