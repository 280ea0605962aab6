/*
 * Hosts the activity list in R.id.fragment_container, choosing the fragment from the "usertype"
 * intent extra. The value "10" gets ActivitylistForGuardFragment and any other value, or a missing
 * extra, gets ActivitylistFragment. The activity creates no presenter and sets no listeners of its
 * own.
 */
package com.valmevik.bafwapp.ui.largeactivity.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.largeactivity.fragment.ActivitylistForGuardFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.ActivitylistFragment;

public class LargeActivityActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        // No presenter here; the hosted fragments carry their own logic.
        return null;
    }

    @Override
    protected void initView() {
        // The user type comes from the starting intent here, while ActivityDetailFragment reads it
        // from the "UserInfo" preferences.
        if("10".equals(getIntent().getStringExtra("usertype"))){
            // After a recreation the fragment manager restores the fragment under its tag, so the
            // lookup keeps a second copy from being stacked in the container.
            if (getSupportFragmentManager().findFragmentByTag("activitylistForGuardFrag") == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,new ActivitylistForGuardFragment(),"activitylistForGuardFrag").commit();
            }
        }else{
            if (getSupportFragmentManager().findFragmentByTag("activitylistFrag") == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,new ActivitylistFragment(),"activitylistFrag").commit();
            }
        }

    }

    @Override
    protected void addListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_largeactivity;
    }
}
