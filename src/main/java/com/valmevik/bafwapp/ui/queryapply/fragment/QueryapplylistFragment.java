/*
 * Shows the query-apply list screen. On start it shows the loading state and asks
 * QueryapplylistPresenter for the list, which calls back either onGetQueryapplyListSucc or
 * showError. Those callbacks switch the StatefulLayout between content, empty and error, and end
 * the pull-to-refresh. Pulling down repeats the same request after a delay. The title bar action
 * adds EditQueryapplyFragment over this one, and refreshList lets other code rerun the load with
 * the loading indicator.
 */
package com.valmevik.bafwapp.ui.queryapply.fragment;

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
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.queryapply.adapter.QueryapplyListAdapter;
import com.valmevik.bafwapp.ui.queryapply.model.QueryapplyModel;
import com.valmevik.bafwapp.ui.queryapply.presenter.QueryapplylistPresenter;
import com.valmevik.bafwapp.ui.queryapply.view.QueryapplylistView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

public class QueryapplylistFragment extends BaseFragment<QueryapplylistPresenter> implements QueryapplylistView {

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

    /**
     * Each non-empty result is appended here, and the list is cleared only when a load returns no
     * rows. The adapter is given the page directly, not this list.
     */
    private  List<QueryapplyModel> totalData = new ArrayList<>();
    private QueryapplyListAdapter mAdapter;
    View.OnClickListener onClickItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    protected QueryapplylistPresenter createPresenter() {
        return new QueryapplylistPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_queryapply_list;
    }

    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload starts two seconds after the pull. The refresh indicator is finished
                // in the success and error handlers.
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
            public void onLoadMore(final RefreshLayout refreshLayout) {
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
        //initialize toolbar
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_more) {
            @Override
            public void performAction(View view) {
                // The add and the show/hide go on the back stack together. So Back removes the
                // edit screen and brings the list back.
                EditQueryapplyFragment newFrag = new EditQueryapplyFragment();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in,R.anim.back_right_out,R.anim.back_left_in,R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container,newFrag,"editQueryapplyFrag")
                        .show(newFrag)
                        .hide(QueryapplylistFragment.this)
                        .commit();
            }
        });
         // initialize recyclerview.
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new QueryapplyListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // The loading state is shown before the first request, and both result handlers hide it
        // again.
        showLoading();
        //  get data.
        getList();
    }

    @Override
    public void onGetQueryapplyListSucc(PagedataModel<QueryapplyModel> pageData) {
        hideLoading();
        // An empty page clears the accumulated rows and shows the empty view. Load-more is
        // switched off because there is nothing to page.
        if( pageData.getData().size() == 0){
            totalData.clear();
            mLlStateful.showEmpty();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(false);
        }else{
            totalData.addAll(pageData.getData());
            // refresh replaces the adapter's rows with this page only.
            mAdapter.refresh(pageData.getData());
            // resetNoMoreData followed by finishLoadMoreWithNoMoreData leaves the footer in its
            // no-more-data state. So pulling up after a successful load reports that the list is
            // complete.
            mRefreshLayout.resetNoMoreData();
            mLlStateful.showContent();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void showError(String errorMessage) {
        hideLoading();
        // The error view's retry button repeats the initial load path: loading state first, then
        // the request.
        mLlStateful.showError(errorMessage,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showLoading();
                getList();
            }
        });
        mRefreshLayout.finishRefresh();
        // Load-more stays off while the error view is shown.
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * get Queryapplylist
     */
    private void getList(){
        presenter.getQueryapplyList();
    }

    /**
     * Reloads with the loading indicator, the same path initView takes for the first load.
     */
    public void refreshList(){
        showLoading();
        getList();
    }
}
