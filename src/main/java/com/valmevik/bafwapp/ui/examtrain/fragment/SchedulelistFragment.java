/*
 * Lists the training schedule of one class and lets the user open the attendance screen for that
 * class. setClassModel must be called before the view is initialised, because getList reads the
 * class id. Loading starts in initView. Pull-to-refresh repeats it after a delay. The presenter
 * then reports back through onGetScheduleListSucc or showError, which update the stateful layout
 * and the refresh layout.
 */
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
import com.valmevik.bafwapp.ui.examtrain.adapter.ScheduleListAdapter;
import com.valmevik.bafwapp.ui.examtrain.model.ClassModel;
import com.valmevik.bafwapp.ui.examtrain.model.ScheduleModel;
import com.valmevik.bafwapp.ui.examtrain.presenter.SchedulelistPresenter;
import com.valmevik.bafwapp.ui.examtrain.view.SchedulelistView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 培训日程列表
 */

public class SchedulelistFragment extends BaseFragment<SchedulelistPresenter> implements SchedulelistView {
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
    private ScheduleListAdapter mAdapter;
    private ClassModel classModel;

    @Override
    protected SchedulelistPresenter createPresenter() {
        return new SchedulelistPresenter(this);
    }
    @Override
    protected void addListener() {
        // The reload is posted on the refresh layout's view 2000 ms later rather than run at once.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
                    }
                }, 2000);
            }
        });

    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(v -> {
            getFragmentManager().popBackStack();
        }).addAction(new TitleBar.TextAction("培训考勤") {
            @Override
            public void performAction(View view) {
                TrainclockFragment trainclock=new TrainclockFragment();
                // The attendance screen receives the same class model as this list.
                trainclock.setClassModel(classModel);
                // The add runs in the same back stack transaction as the show/hide. Pressing back
                // therefore undoes all of it: this list shows again, and the attendance fragment
                // is removed.
                // The animations are set before show and hide, so the swap and its reversal on
                // back are animated.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,R.anim.back_left_in,R.anim.push_left_out).addToBackStack(null)
                        .add(R.id.fragment_container, trainclock, "trainclockFrag")
                        .show(trainclock).hide(SchedulelistFragment.this).commit();
            }
        });
        WidgetUtils.initRecyclerView(mRecyclerView);
        showLoading();
        getList();
    }
    @Override
    public void onGetScheduleListSucc(List<ScheduleModel> result) {
        hideLoading();
        // An empty result shows the empty state and turns load-more off.
        if(result.size()==0){
            mLlStateful.showEmpty();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(false);
        }else{
            // A new adapter is set on every result, replacing the previous rows.
            mRecyclerView.setAdapter(new ScheduleListAdapter(mRecyclerView, result));
            mRefreshLayout.resetNoMoreData();
            mLlStateful.showContent();
            mRefreshLayout.finishRefresh();
            // Load-more is enabled and then immediately marked as having no more data, so the
            // whole schedule arrives as a single page.
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    private void showOffline() {
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        // The retry click shows the loading state again and repeats the request.
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getList();
            }
        });
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_list;
    }
    private void getList() {
        // The request carries only the class id, under the key "classid".
        Map<String, Object> params=new HashMap<String, Object>(1);
        params.put("classid",classModel.getClassid());
        presenter.getScheduleList(params);
    }
    public void setClassModel(ClassModel classModel) {
        this.classModel=classModel;
    }
}
