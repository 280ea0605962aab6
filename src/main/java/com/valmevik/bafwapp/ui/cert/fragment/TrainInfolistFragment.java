/*
 * Shows a refreshable list of TraininfoModel records that swaps between loading, empty, content
 * and error states. initView sets up the adapter, shows loading and requests the data.
 * Pull-to-refresh, load-more and the retry on the error screen all go back through getList to
 * TrainInfolistPresenter.getTrainInfo. The presenter reports back through onGetTrainInfoSucc or
 * showError, and each of these closes any refresh or load-more gesture that is still running. Each
 * success hands the whole list to the adapter at once, so the list has no page state.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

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
import com.valmevik.bafwapp.ui.cert.presenter.TrainInfolistPresenter;
import com.valmevik.bafwapp.ui.cert.view.TrainInfolistView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.List;

public class TrainInfolistFragment extends BaseFragment<TrainInfolistPresenter> implements TrainInfolistView {


    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.rootView)
    LinearLayout rootView;


    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Created once in initView; each successful load replaces its contents through refresh.
     */
    private TrainInfoAdapter mAdapter;


    @Override
    protected TrainInfolistPresenter createPresenter() {
        return new TrainInfolistPresenter(this);
    }

    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request starts 2000 ms after the pull, posted on the refresh layout's view.
                // The spinner keeps running until a result callback calls finishRefresh.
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more uses the same 2000 ms delay and reloads the full list; it does not
                // fetch a next page.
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

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });


        WidgetUtils.initRecyclerView(mRecyclerView, 0);
        mAdapter = new TrainInfoAdapter();

        mRecyclerView.setAdapter(mAdapter);
        // The loading state is shown before the first request; onGetTrainInfoSucc and showError
        // each hide it again.
        showLoading();
        getList();

    }

    @Override
    public void onGetTrainInfoSucc(List<TraininfoModel> list) {

        hideLoading();
        // list must be non-null. An empty result shows the empty state and turns load-more off, so
        // the footer cannot be pulled on an empty screen.
        if (list.size()==0){
            mLlStateful.showEmpty();
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishRefresh();
        }else{
            // The new list replaces the adapter's data wholesale rather than being appended.
            mAdapter.refresh(list);
            // Clears any earlier no-more-data mark first, so the footer state is set afresh on
            // each success.
            mRefreshLayout.resetNoMoreData();
            mLlStateful.showContent();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(true);
            // Load-more is switched on and at once marked as having no more data. Because the full
            // list comes in one response, the footer then shows the end of the list instead of
            // starting another fetch.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    private void showOffline() {
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void showError(String errorMsg) {

        hideLoading();
        // Both gestures are closed, because the failed request may have come from a
        // pull-to-refresh or from a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The error view shows errorMsg. Its click re-enters the loading state and requests again,
        // the same way initView does.
        mLlStateful.showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getList();
            }
        });
    }

    /**
     * Single entry point for every fetch: the first load, refresh, load-more and retry.
     */
    private void getList() {
        presenter.getTrainInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_traininfo;
    }
}
