package com.valmevik.bafwapp.ui.advise.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.advise.fragment.AdviselistFragment;

public class AdviseActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_advise;
    }

    @Override
    protected void initView() {
        // All list work happens in the fragment, added under the tag "adviselistFrag".
        AdviselistFragment fragment1 = new AdviselistFragment();
        if (getSupportFragmentManager().findFragmentByTag("adviselistFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment1, "adviselistFrag").commit();
        }
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
