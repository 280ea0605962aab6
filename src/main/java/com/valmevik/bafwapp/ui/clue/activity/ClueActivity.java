/*
 * Hosts the clue list by placing one CluelistFragment in the fragment container. It has no
 * presenter and registers no listeners.
 */
package com.valmevik.bafwapp.ui.clue.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.clue.fragment.CluelistFragment;

public class ClueActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clue;
    }

    @Override
    protected void initView() {
        // The tag lookup stops a second fragment from being added when the fragment manager
        // already holds one, for example after recreation.
        if (getSupportFragmentManager().findFragmentByTag("cluelistFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new CluelistFragment(), "cluelistFrag").commit();
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // A null presenter means this screen makes no requests of its own.
        return null;
    }


}
