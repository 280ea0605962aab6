/*
 * Shows the user's replacement-certificate requests and lets one be cancelled. getList asks the
 * presenter for the records, which come back in onGetReapplyListSucc or in showError. Each
 * successful load clears the stored copy, then either shows the empty state or builds a new
 * adapter over the rows and wires its cancel button to presenter.cancelReapply. onCancelSucc and
 * pull-to-refresh both load the whole list again, and after a non-empty load the footer is marked
 * as having no more data right away.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.cert.adapter.CardreapplyListAdapter;
import com.valmevik.bafwapp.ui.cert.model.CardreapplyModel;
import com.valmevik.bafwapp.ui.cert.presenter.CardreapplylistPresenter;
import com.valmevik.bafwapp.ui.cert.view.CardreapplylistView;
import com.valmevik.bafwapp.widget.SwipeItemLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *证件补办申请记录列表
 */
public class CardreapplylistFragment extends BaseFragment<CardreapplylistPresenter> implements CardreapplylistView{

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    //列表适配器
    private CardreapplyListAdapter mAdapter;
    //返回的数据
    private List<CardreapplyModel> totalData = new ArrayList<CardreapplyModel>();

    @Override
    protected CardreapplylistPresenter createPresenter() {
        return new CardreapplylistPresenter(this);
    }

    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload starts 2000 ms after the pull, and the refresh spinner keeps running
                // until onGetReapplyListSucc or showError calls finishRefresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
                    }
                },2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                },2000);
            }
        });
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        WidgetUtils.initRecyclerView(mRecyclerView);
        // Adds SwipeItemLayout's touch listener to the list so its rows can react to swipe
        // gestures.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        // The first load runs as soon as the view is set up, without waiting for a pull.
        getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cardreapply_list;
    }

    @Override
    public void onGetReapplyListSucc(List<CardreapplyModel> list) {
        // Old rows are dropped before the size check, so an empty reply also leaves totalData
        // empty.
        totalData.clear();
        //判断是否为空
        if (list.size() == 0){
            mLlStateful.showEmpty();
            // For an empty list only load-more is switched off; pull-to-refresh stays on so the
            // user can try again.
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishRefresh();
        }else {
            totalData.addAll(list);
            //绑定适配器
            mAdapter = new CardreapplyListAdapter(mRecyclerView,list);
            mRecyclerView.setAdapter(mAdapter);
            // resetNoMoreData clears the flag left by an earlier load, then
            // finishLoadMoreWithNoMoreData sets it again, so after a non-empty reply the footer
            // always reports that there is no more data.
            mRefreshLayout.resetNoMoreData();
            mLlStateful.showContent();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            //取消申请点击事件
            mAdapter.setOnViewClickListener(new RecyclerViewHolder.OnViewItemClickListener() {
                @Override
                public void onViewItemClick(View view, Object data, int position) {
                    // position indexes totalData, which was filled from the same list the adapter
                    // shows; for example, a tap on the third row reads totalData.get(2).getRid().
                    Integer id = totalData.get(position).getRid();
                    Map<String,Integer> params = new HashMap<String, Integer>();
                    params.put("id",id);
                    // Only the btCancel view sends a request; clicks on any other view in the row
                    // do nothing.
                    switch (view.getId()){
                        case R.id.btCancel:
                            presenter.cancelReapply(params);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onCancelSucc() {
        // After a cancel the whole list is fetched again, so the rows shown match what the next
        // reply returns.
        getList();
    }

    private void showOffline() {
        //这里是应用处于离线状态的布局，若应用不需要，可不管
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        // The retry button shows the loading state and repeats getList, and the finishRefresh
        // below stops a pull-to-refresh spinner that ended in this error.
        mLlStateful.showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getList();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishRefresh();
    }

    //获取列表
    private void getList() {
        // Results come back through this fragment's view callbacks, onGetReapplyListSucc and
        // showError.
        presenter.getReapplyList();
    }
}
