/*
 * Hosts the visitor screen. It creates no presenter and only places a VisitorFragment into its
 * fragment container, under a tag.
 */
package com.valmevik.bafwapp.ui.visitor.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.visitor.fragment.VisitorFragment;

public class VisitorActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor;
    }

    @Override
    protected void initView() {
        // The tag lookup stops a second VisitorFragment from being added when the activity is
        // recreated and the fragment manager has already restored the first.
        if (getSupportFragmentManager().findFragmentByTag("visitorFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,new VisitorFragment(),"visitorFrag")
                    .commit();
        }
    }

    @Override
    protected void addListener() {
    }
}
