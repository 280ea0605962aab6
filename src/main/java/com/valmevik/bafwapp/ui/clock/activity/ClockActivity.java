/*
 * Hosts the clock screen by inflating activity_clock and placing a ClockFragment in its fragment
 * container; it has no presenter and no listeners of its own.
 */
package com.valmevik.bafwapp.ui.clock.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.clock.fragment.ClockFragment;

public class ClockActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ClockFragment clockFragment = new ClockFragment();

        // The tag check keeps a recreated activity from adding a second ClockFragment on top of
        // the one the fragment manager has already restored.
        if (getSupportFragmentManager().findFragmentByTag("clockFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,clockFragment,"clockFrag").commit();
        }
    }

    @Override
    protected void addListener() {

    }

}
