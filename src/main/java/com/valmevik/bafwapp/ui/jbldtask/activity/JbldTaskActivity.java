/*
 * Hosts the task list screen by placing a task list fragment in its container, with no presenter
 * and no extra listeners.
 */
package com.valmevik.bafwapp.ui.jbldtask.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.jbldtask.fragment.JbldTasklistFragment;

/**
 * "警保联动"任务列表
 */
public class JbldTaskActivity extends BaseActivity {

    @Override
    protected void initView() {
        // The tag lookup stops a second list fragment from being added when the activity is
        // recreated and the fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentByTag("jbldTasklistFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new JbldTasklistFragment(), "jbldTasklistFrag").commit();
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jbld_task;
    }
}
