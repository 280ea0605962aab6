/*
 * Password-recovery host screen with no presenter of its own. It only places a FindbackPswFragment
 * into the fragment container.
 */
package com.valmevik.bafwapp.ui.loginreg.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.loginreg.fragment.FindbackPswFragment;

public class FindbackPswActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_findbackpsw;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Looks for the fragment by its "fbpFrag" tag first, so a fragment restored by the
        // fragment manager on recreation is not added a second time.
        if (getSupportFragmentManager().findFragmentByTag("fbpFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FindbackPswFragment(), "fbpFrag").commit();
        }
    }

    @Override
    protected void addListener() {

    }

}
