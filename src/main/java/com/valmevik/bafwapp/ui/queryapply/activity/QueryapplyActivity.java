/*
 * Hosts the query-apply list and has no presenter. On setup it places a QueryapplylistFragment in
 * fragment_container under the tag queryapplylistFrag. EditQueryapplyFragment later uses that same
 * tag to find the list and refresh it.
 */
package com.valmevik.bafwapp.ui.queryapply.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.queryapply.fragment.QueryapplylistFragment;

public class QueryapplyActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_queryapply;
    }

    @Override
    protected void initView() {
        QueryapplylistFragment listFragment = new QueryapplylistFragment();
        // Skips the add when a fragment with this tag already exists, for example one the fragment
        // manager restored after recreation, so the list is not stacked twice.
        if (getSupportFragmentManager().findFragmentByTag("queryapplylistFrag") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, listFragment,"queryapplylistFrag")
                    .commit();
        }
    }

    @Override
    protected void addListener() {

    }
}
