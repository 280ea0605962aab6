/*
 * Shows the records that TrainInfolistPresenter returns for one cid in a refreshable list with
 * empty and error states. newInstance stores the cid both in the field and in the arguments.
 * getList falls back to the arguments when the field is null, then asks the presenter, which
 * answers through onGetTrainInfoSucc or showError. Refresh and load-more both fetch the full list
 * again after two seconds, because the request carries only the cid.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.cert.adapter.TrainInfoAdapter;
import com.valmevik.bafwapp.ui.cert.model.TraininfoModel;
import com.valmevik.bafwapp.ui.query.presenter.TrainInfolistPresenter;
import com.valmevik.bafwapp.ui.query.view.TrainInfolistView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.List;

public class TrainInfolistFragment extends BaseFragment<TrainInfolistPresenter> implements TrainInfolistView {


    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    private String cid;
    private TrainInfoAdapter mAdapter;


    public static TrainInfolistFragment newInstance(String cid) {
        TrainInfolistFragment trainInfolistFragment = new TrainInfolistFragment();
        trainInfolistFragment.setCid(cid);
        Bundle args = new Bundle();
        // The key "cid" must match the lookup in getList.
        args.putString("cid", cid);
        trainInfolistFragment.setArguments(args);

        return trainInfolistFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_traininfo;
    }

    @Override
    protected TrainInfolistPresenter createPresenter() {
        return new TrainInfolistPresenter(this);
    }


    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // postDelayed runs getList on the main thread 2000 ms after the pull, while the
                // header keeps showing.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
                    }
                }, 2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more sends the same full request as refresh. The reply puts the
                        // footer straight into its no-more-data state.
                        getList();
                    }

                }, 2000);
            }
        });

    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the transaction that showed this fragment, which brings back the screen
                // underneath.
                getFragmentManager().popBackStack();
            }
        });
        WidgetUtils.initRecyclerView(mRecyclerView, 0);
        mAdapter = new TrainInfoAdapter();
        mRecyclerView.setAdapter(mAdapter);

        getList();

    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public void onGetTrainInfoSucc(List<TraininfoModel> o) {
        hideLoading();
        // On an empty result the overlay shows the empty state, load-more is turned off and the
        // spinner stops. The adapter keeps any earlier rows.
        if (o.size() == 0) {
            mLlStateful.showEmpty();
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishRefresh();
        } else {
            // The adapter's rows are replaced with the whole result, not appended to.
            mAdapter.refresh(o);
            //重置没有在加载更多
            mRefreshLayout.resetNoMoreData();
            //设置当前的状态为加载完成
            mLlStateful.showContent();
            //结束刷新
            mRefreshLayout.finishRefresh();
            // Load-more is turned on and then marked as having no more data, so the footer shows
            // the end of the list until a later non-empty result calls resetNoMoreData.
            mRefreshLayout.setEnableLoadMore(true);
            //没有更多数据
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }






    private void showOffline() {
        mLlStateful.showOffline(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Finishes both refresh and load-more so neither spinner keeps running. The retry button
        // shows loading and repeats getList.
        hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mLlStateful.showError(msg, new View.OnClickListener() {
            public void onClick(View v) {
                showLoading();
                getList();
            }
        });
    }


    /**
     * 获取 数据
     */
    private void getList() {

        // The field is used first. The arguments bundle is the fallback when the field is null,
        // for example after the system re-creates the fragment.
        if (cid == null && getArguments() != null) {
            cid = getArguments().getString("cid");
        }
        presenter.getTrainInfo(cid);
    }
}
