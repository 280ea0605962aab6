package com.valmevik.bafwapp.ui.loginreg.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.loginreg.fragment.RegisterFragment;

/**
 * 注册页面，只承载RegisterFragment（标签regFrag，单位列表按此标签回填单位）
 */
public class RegisterActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentByTag("regFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new RegisterFragment(), "regFrag").commit();
        }
    }

    @Override
    protected void addListener() {

    }
}
