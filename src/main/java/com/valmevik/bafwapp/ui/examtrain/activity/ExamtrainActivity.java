/*
 * Hosts the training class screen. The activity only inflates its layout and places a
 * ClasslistFragment in fragment_container; it has no presenter and no listeners of its own.
 */
package com.valmevik.bafwapp.ui.examtrain.activity;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.examtrain.fragment.ClasslistFragment;

/**
 * 参训管理/我的培训班
 */
public class ExamtrainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examtrain;
    }

    @Override
    protected void initView() {
        //初始化Frag
        if (getSupportFragmentManager().findFragmentByTag("classlistFrag") == null) {
            // The tag check stops a second fragment being added when the fragment manager has
            // already restored one after the activity is recreated.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ClasslistFragment(), "classlistFrag")
                    .commit();
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
