package com.valmevik.bafwapp.ui.examtrain.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.examtrain.adapter.AjScheduleListAdapter;
import com.valmevik.bafwapp.ui.examtrain.model.AjScheduleModel;
import com.valmevik.bafwapp.ui.examtrain.model.ClassModel;
import com.valmevik.bafwapp.ui.examtrain.presenter.AjSchedulelistPresenter;
import com.valmevik.bafwapp.ui.examtrain.view.AjSchedulelistView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 安检，巡检课程列表 of one class.
 */
public class AjSchedulelistFragment extends BaseFragment<AjSchedulelistPresenter> implements AjSchedulelistView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    private ClassModel classModel;

    @Override
    protected AjSchedulelistPresenter createPresenter() {
        return new AjSchedulelistPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_list;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle(classModel.getSubject());
        mTitleBar.setLeftClickListener(v -> getFragmentManager().popBackStack());
        WidgetUtils.initRecyclerView(mRecyclerView);
        mRefreshLayout.setEnableLoadMore(false);
        showLoading();
        getList();
    }

    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("classid", classModel.getClassid());
        presenter.getAjScheduleList(params);
    }

    @Override
    public void onGetScheduleListSucc(List<AjScheduleModel> ajSchedules) {
        hideLoading();
        mRefreshLayout.finishRefresh();
        if (ajSchedules.size() == 0) {
            mLlStateful.showEmpty();
        } else {
            mRecyclerView.setAdapter(new AjScheduleListAdapter(mRecyclerView, ajSchedules));
            mLlStateful.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        mRefreshLayout.finishRefresh();
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getList();
            }
        });
    }

    public void setClassModel(ClassModel classModel) {
        this.classModel = classModel;
    }
}
