package com.valmevik.bafwapp.ui.examtrain.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.examtrain.adapter.ClassListAdapter;
import com.valmevik.bafwapp.ui.examtrain.model.ClassModel;
import com.valmevik.bafwapp.ui.examtrain.presenter.ClasslistPresenter;
import com.valmevik.bafwapp.ui.examtrain.view.ClasslistView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的培训班. A class opens the screen of its type: 1, 2 (线下) the schedule, 3 (自学) the
 * evaluation start, 4 (线上) the course list, 5 (测试) the quarterly online exam.
 */
public class ClasslistFragment extends BaseFragment<ClasslistPresenter> implements ClasslistView {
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

    private ClassListAdapter mAdapter;
    private List<ClassModel> totalData = new ArrayList<>();

    @Override
    protected ClasslistPresenter createPresenter() {
        return new ClasslistPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(v -> getActivity().finish());
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new ClassListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        showLoading();
        presenter.getClassList();
    }

    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                presenter.getClassList();
            }
        });
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                openClass(totalData.get(position));
            }
        });
    }

    private void openClass(ClassModel model) {
        Fragment fragment;
        String tag;
        if (model.getTraintype() == 3) {
            EvalStartFragment evalStart = new EvalStartFragment();
            evalStart.setExamDate(model.getOpentime());
            evalStart.setEvalUrl(model.getEvalurl());
            evalStart.setEvalReg(model.getEvalreg());
            fragment = evalStart;
            tag = "evalStartFrag";
        } else if (model.getTraintype() == 5) {
            QuarterOnlineStartFragment quarterStart = new QuarterOnlineStartFragment();
            quarterStart.setStartTime(model.getOpentime());
            quarterStart.setEndTime(model.getEndtime());
            quarterStart.setQuarterevalurl(model.getQuarterevalurl());
            fragment = quarterStart;
            tag = "quarterOnlineStartFrag";
        } else if (model.getTraintype() == 4) {
            AjSchedulelistFragment ajSchedulelist = new AjSchedulelistFragment();
            ajSchedulelist.setClassModel(model);
            fragment = ajSchedulelist;
            tag = "ajSchedulelistFrag";
        } else {
            SchedulelistFragment schedulelist = new SchedulelistFragment();
            schedulelist.setClassModel(model);
            fragment = schedulelist;
            tag = "schedulelistFrag";
        }
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                .addToBackStack(null).add(R.id.fragment_container, fragment, tag)
                .show(fragment).hide(ClasslistFragment.this).commit();
    }

    @Override
    public void onGetClassListSucc(List<ClassModel> classModels) {
        mRefreshLayout.finishRefresh();
        totalData.clear();
        totalData.addAll(classModels);
        if (classModels.size() == 0) {
            mLlStateful.showEmpty();
        } else {
            mAdapter.refresh(classModels);
            mLlStateful.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        mRefreshLayout.finishRefresh();
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.getClassList();
            }
        });
    }
}
