/*
 * Hosts an EleccertFragment in fragment_container and has no presenter of its own. createPresenter
 * returns null and addListener registers nothing.
 */
package com.valmevik.bafwapp.ui.cert.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.fragment.EleccertFragment;

public class CertActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        EleccertFragment eleccertFragment = new EleccertFragment();
        // The tag check stops a second fragment from being added when the fragment manager has
        // already restored one, for example after a configuration change. In that case the freshly
        // created instance is simply discarded.
        if (getSupportFragmentManager().findFragmentByTag("ecertFrag") == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.fragment_container,eleccertFragment,"ecertFrag").commit();
        }
    }

    @Override
    protected void addListener() {

    }
}
