package com.valmevik.bafwapp.ui.mainpage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.valmevik.bafwapp.AppApplication;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.service.FrontService;
import com.valmevik.bafwapp.ui.mainpage.view.DataGenerator;

import java.util.List;

/**
 * 主页面：首页、帮助中心、我的 三个标签页
 */
public class MainActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private List<Fragment> mFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.bottom_tab_layout);
        for (int i = 0; i < DataGenerator.mTabTitle.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i)));
        }
        initFragments();
    }

    /**
     * Login and logout start this singleTask activity again: the pages are built anew for the new user.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initFragments();
    }

    private void initFragments() {
        if (AppApplication.loginValidate()) {
            FrontService.startService(this);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        mFragments = DataGenerator.getFragments("MainActivity");
        for (int i = 0; i < mFragments.size(); i++) {
            transaction.add(R.id.fragment_container, mFragments.get(i), "tab" + i);
        }
        transaction.commitNow();
        TabLayout.Tab first = mTabLayout.getTabAt(0);
        if (first.isSelected()) {
            showTab(0);
        } else {
            first.select();
        }
    }

    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == position) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
            View tabView = mTabLayout.getTabAt(i).getCustomView();
            ((ImageView) tabView.findViewById(R.id.tab_content_image)).setImageResource(
                    i == position ? DataGenerator.mTabResPressed[i] : DataGenerator.mTabRes[i]);
            tabView.findViewById(R.id.tab_content_text).setSelected(i == position);
        }
        transaction.commit();
    }

    @Override
    protected void addListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
