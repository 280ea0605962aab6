/*
 * Shows a paged task list: each page is fetched through the presenter, and the result either
 * replaces or extends both the adapter and a parallel list used for click lookups.
 * Pull-to-refresh, becoming visible again and the error retry all reset to page 1, while load-more
 * advances the page first. onGetTaskListSucc reads the page field when a response arrives to
 * decide between replacing and appending, so the counter must still match the request that
 * produced the response. Tapping a row opens one of two fragments, chosen by whether the task has
 * feedback text, and hides this list.
 */
package com.valmevik.bafwapp.ui.jbldtask.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.jbldtask.adapter.JbldTaskListAdapter;
import com.valmevik.bafwapp.ui.jbldtask.model.JbldDistributionModel;
import com.valmevik.bafwapp.ui.jbldtask.presenter.JbldTasklistPresenter;
import com.valmevik.bafwapp.ui.jbldtask.view.JbldTasklistView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class JbldTasklistFragment extends BaseFragment<JbldTasklistPresenter> implements JbldTasklistView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    private JbldTaskListAdapter mAdapter;
    /**
     * Pages are 1-based. This field is shared by the refresh and load-more handlers and by
     * onGetTaskListSucc, where page == 1 means replace and anything else means append.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Holds the same rows as the adapter, in the same order, so a click position indexes it
     * directly. It is cleared and appended at exactly the points where the adapter is refreshed or
     * extended.
     */
    private List<JbldDistributionModel> totalData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatchinfo_list;
    }

    @Override
    protected JbldTasklistPresenter createPresenter() {
        return new JbldTasklistPresenter(this);
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a one-second delay the page is reset to 1, so the response takes the
                // replace path in onGetTaskListSucc.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getList(page, pageSize);
                    }
                }, 1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is incremented before the request, so the response arrives with
                        // page > 1 and is appended.
                        page++;
                        getList(page, pageSize);
                    }
                }, 1000);
            }
        });

        // mAdapter is assigned in initView, so this line relies on initView having run before
        // addListener.
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                JbldDistributionModel taskInfo = totalData.get(position);
                // StringUtils.isEmpty is true for both null and "", so a task with no feedback
                // opens the detail fragment and any other task opens the view fragment.
                if (StringUtils.isEmpty(taskInfo.getFeedback())) {
                    JbldTaskDetailFragment jbldTaskDetailFragment = JbldTaskDetailFragment.newInstance(taskInfo);
                    // The add and hide steps go on the back stack together, so Back removes the
                    // detail fragment and shows this list again.
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                            .addToBackStack(null)
                            .add(R.id.fragment_container, jbldTaskDetailFragment, "jbldTaskDetailFrag")
                            .hide(JbldTasklistFragment.this)
                            .commit();
                } else {
                    // This builds the same back-stacked add-and-hide transaction as the other
                    // branch and differs only in the fragment and its tag.
                    JbldTaskViewFragment jbldTaskViewFragment = JbldTaskViewFragment.newInstance(taskInfo);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                            .addToBackStack(null)
                            .add(R.id.fragment_container, jbldTaskViewFragment, "jbldTaskViewFrag")
                            .hide(JbldTasklistFragment.this)
                            .commit();
                }
            }
        });


    }

    @Override
    protected void initView() {
        //初始化recyclerView
        WidgetUtils.initRecyclerView(mRecyclerView);
        // The adapter is created and attached before the first request, so onGetTaskListSucc
        // always has an adapter to fill.
        mAdapter = new JbldTaskListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        showLoading();
        getList(page, pageSize);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list reloads page 1 each time it becomes visible again, for example after Back pops
        // a fragment opened from a row.
        if (hidden == false) {
            page = 1;
            getList(page, pageSize);
        }
    }

    @Override
    public void onGetTaskListSucc(PagedataModel<JbldDistributionModel> model) {
        List<JbldDistributionModel> data = model.getData();
        if (page == 1) {
            //第一页刷新操作
            hideLoading();
            totalData.clear();
            // A total of zero shows the empty state and turns off load-more, because no further
            // page can exist.
            if (model.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);//需要禁用加载更多
                mRefreshLayout.finishRefresh();

            } else {
                // refresh replaces the rows. resetNoMoreData clears any earlier no-more-data flag,
                // so load-more works again after a refresh.
                mAdapter.refresh(data);
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);//允许加载更多
                mRefreshLayout.finishRefresh();
                // Example: with totalSize 7 and pageSize 10, the first page brings 7 rows, the
                // count equals the total, and no-more-data is set at once.
                if (mAdapter.getItemCount() == model.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");//首页刷新也会判断是否全部加载完毕，全部加载完毕调用！！！
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                totalData.addAll(data);
            }

        } else {
            //分页加载操作
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            // Example: with totalSize 23 in pages of 10, the counts reach 10, 20 and then 23. Only
            // after page 3 does the count equal the total and end loading.
            if (mAdapter.getItemCount() == model.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            totalData.addAll(data);
        }


    }

    /**
     * 无网络
     */
    private void showOffline() {
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRefreshLayout.setEnableLoadMore(false);//需要禁用加载更多

    }

    @Override
    public void showError(String msg) {
        // Both the refresh and the load-more indicators are finished, because the failed request
        // may have come from either one.
        hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry restarts from page 1 with the loading indicator shown, as the first
                // load in initView does.
                showLoading();
                page = 1;
                getList(page, pageSize);
            }
        });
        // Load-more stays off until a successful page-1 response turns it back on.
        mRefreshLayout.setEnableLoadMore(false);//需要禁用加载更多
    }

    /**
     * The parameters shadow the fields of the same name, and their values go unchanged to the
     * presenter.
     */
    private void getList(int page, int pageSize) {
        presenter.getTaskList(page, pageSize);
    }

}
