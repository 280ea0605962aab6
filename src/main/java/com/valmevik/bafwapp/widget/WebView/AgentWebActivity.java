package com.valmevik.bafwapp.widget.WebView;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.mainpage.fragment.HomeFragment;

/**
 * 网页浏览页面，打开 HomeFragment.KEY_URL 给出的地址
 */
public class AgentWebActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agentweb;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentByTag("webFrag") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, AgentWebFragment.getInstance(getIntent().getStringExtra(HomeFragment.KEY_URL)), "webFrag")
                    .commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("webFrag");
        if (fragment instanceof FragmentKeyDown && ((FragmentKeyDown) fragment).onFragmentKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
