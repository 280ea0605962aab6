/*
 * Shows a paged list of service points with pull-to-refresh, load-more and a button on each row
 * that opens that point's guard list. The page field holds the last requested page: refresh resets
 * it to 1, load-more adds one, and onGetSpointListSucc reads it to choose between replacing and
 * appending rows. totalData mirrors the shown rows so a clicked position can be mapped back to its
 * SpointInfoModel. The list is complete when the adapter's item count equals the server's total
 * size.
 */
package com.valmevik.bafwapp.ui.query.fragment;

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
import com.valmevik.bafwapp.ui.query.adapter.SpointListAdapter;
import com.valmevik.bafwapp.ui.query.model.SpointInfoModel;
import com.valmevik.bafwapp.ui.query.presenter.SpointlistPresenter;
import com.valmevik.bafwapp.ui.query.view.SpointlistView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpointlistFragment extends BaseFragment<SpointlistPresenter> implements SpointlistView {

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
    private SpointListAdapter mAdapter;
    /**
     * 1-based. It is read when the response arrives, and page 1 means the rows are replaced rather
     * than appended.
     */
    private int page = 1;
    /**
     * Every request asks for at most 10 rows.
     */
    private int pageSize = 10;

    /**
     * Kept in the same order as the adapter. It is cleared on a page-1 response and each
     * successful page is appended.
     */
    private List<SpointInfoModel> totalData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spoint_list;
    }

    @Override
    protected SpointlistPresenter createPresenter() {
        return new SpointlistPresenter(this);
    }


    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The 2000 ms delay keeps the refresh header visible before the request starts.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 重置页索引
                        page = 1;
                        // 重置列表数据
                        getList(page, pageSize);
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
                        // 页索引加1
                        SpointlistFragment.this.page++;
                        // The page is raised before the request. showError disables load-more, so
                        // a failed page is only recovered by a reset to page 1.
                        getList(SpointlistFragment.this.page, pageSize);
                    }

                }, 2000);
            }
        });

        // Registered on the adapter made in initView, so initView must run before addListener.
        mAdapter.setOnViewClickListener(new SmartViewHolder.OnViewItemClickListener() {
            @Override
            public void onViewItemClick(View v, int position) {
                GuardlistFragment g;
                switch (v.getId()) {
                    case R.id.btQryguard:
                        // The position indexes totalData, which only works while totalData holds
                        // the same rows, in the same order, as the adapter.
                        g = GuardlistFragment.newInstance(totalData.get(position).getSpid());
                        // The add, show and hide go on the back stack, so Back removes the guard
                        // list and returns to this list.
                        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out).addToBackStack(null).add(R.id.fragment_container, g, "guardlistFrag").show(g).hide(SpointlistFragment.this).commit();
                        break;
                    default:
                }
            }
        });

    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new SpointListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);


        // The first request asks for page 1, because the field starts at 1.
        showLoading();
        getList(page, pageSize);

    }


    @Override
    public void onGetSpointListSucc(PagedataModel<SpointInfoModel> o) {
        final List<SpointInfoModel> data = o.getData();
        // On page 1 totalData is cleared before the result is checked, so an empty result also
        // leaves it empty.
        if (page == 1) {
            totalData.clear();
            // A total of 0 shows the empty state and turns load-more off. The adapter keeps the
            // rows it had before.
            if (o.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.refresh(data);
                //重置没有在加载更多
                mRefreshLayout.resetNoMoreData();
                //设置当前的状态为加载完成
                mLlStateful.showContent();
                //允许加载更多
                mRefreshLayout.setEnableLoadMore(true);

                //结束刷新
                mRefreshLayout.finishRefresh();
                // For example, a total size of 8 with 10 rows per page fills the list on page 1,
                // so the toast and the no-more-data footer appear at once.
                if (mAdapter.getItemCount() == o.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                //添加 新的数据
                totalData.addAll(data);
            }
        } else {
            // For example, with a total size of 23, page 2 brings the count to 20 and page 3 adds
            // 3 more, making 23, which then matches the total.
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            if (mAdapter.getItemCount() == o.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            //添加 新的数据
            totalData.addAll(data);
        }

    }


    @Override
    public void showError(String msg) {
        // The retry resets the page to 1 and asks again. Load-more stays off until a non-empty
        // page-1 result turns it back on.
        mLlStateful.showError(msg, new View.OnClickListener() {
            public void onClick(View v) {
                page = 1;
                getList(page, pageSize);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    /**
     * 获取 数据
     */
    private void getList(int page, int pageSize) {
        // The page and pageSize parameters shadow the fields. The map stays empty, so only the
        // page and page size go to the presenter.
        HashMap<String, Object> map = new HashMap<>(1);
        presenter.getSpointList(page, pageSize, map);
    }

    // 刷新列表
    public void refreshList() {
        // Asks again for the current page. When page is above 1 the result is appended, not used
        // to replace the list.
        getList(page, pageSize);
    }



}
