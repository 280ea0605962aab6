/*
 * Shows a paged, searchable list of guards, optionally filtered by spid. initView creates the
 * adapter and asks for page 1. addListener wires search submit, pull-to-refresh, load-more and
 * item clicks, and it uses mAdapter, so it must run after initView. Every request goes through
 * getList to the presenter, and results come back in onGetGuardListSucc. That method replaces the
 * rows when page is 1 and appends them otherwise. totalData mirrors the adapter's rows so a click
 * position can be mapped to a personid, and showError switches to an error view with a retry.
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
import com.valmevik.bafwapp.ui.query.adapter.GuardlistAdapter;
import com.valmevik.bafwapp.ui.query.model.EmployeeSimpleModel;
import com.valmevik.bafwapp.ui.query.presenter.GuardlistPresenter;
import com.valmevik.bafwapp.ui.query.view.GuardlistView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GuardlistFragment extends BaseFragment<GuardlistPresenter> implements GuardlistView {
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private GuardlistAdapter mAdapter;
    /**
     * The page number is 1-based and shared by search, refresh, load-more and retry.
     * onGetGuardListSucc reads it to decide between replacing and appending rows.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * The last submitted query. It stays in effect for refresh and load-more until a new query is
     * submitted.
     */
    private String search = "";
    /**
     * Stored only in the field, because newInstance puts no arguments on the fragment.
     */
    private String spid = "";
    /**
     * Kept in step with the adapter's rows: cleared on page 1 and extended by each page. Item
     * clicks index into it.
     */
    private List<EmployeeSimpleModel> totalData = new ArrayList<>();

    public static GuardlistFragment newInstance(String spid) {
        GuardlistFragment fragment = new GuardlistFragment();
        fragment.setSpid(spid);
        return fragment;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guard_list;
    }

    @Override
    protected GuardlistPresenter createPresenter() {
        return new GuardlistPresenter(this);
    }

    @Override
    protected void addListener() {
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new search restarts at page 1, so the results replace the current list instead
                // of being appended.
                showLoading();
                search = query;
                page = 1;
                getList(page, pageSize);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        mSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 1000 ms and then reloads page 1 with the current search and spid.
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
                        // The page number is raised before the request is sent, so the response is
                        // handled as an append.
                        page = page + 1;
                        getList(page, pageSize);
                    }
                }, 1000);
            }
        });


        // One transaction adds and shows the detail fragment, hides this list with animations and
        // goes on the back stack, so back removes the detail fragment again.
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The click position indexes totalData, so it relies on totalData matching the
                // adapter's order.
                GuardDetailFragment frag = GuardDetailFragment.newInstance(totalData.get(position).getPersonid());
                // The detail fragment is added to the shared container while this list is hidden,
                // not removed. Back restores the list as it was.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container, frag, "guardDetailFrag")
                        .show(frag)
                        .hide(GuardlistFragment.this)
                        .commit();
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
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_action_search_white) {
            @Override
            public void performAction(View view) {
                // The search view is made visible first, and then its search input is opened.
                mSearchView.setVisibility(View.VISIBLE);
                mSearchView.showSearch();
            }
        });
        mSearchView.setVoiceSearch(false);
        mSearchView.setSubmitOnClick(true);
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new GuardlistAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The first load is page 1 with an empty search and the spid given to newInstance.
        getList(page, pageSize);
    }

    @Override
    public void onGetGuardListSucc(PagedataModel<EmployeeSimpleModel> o) {
        List<EmployeeSimpleModel> data = o.getData();
        // Page 1 clears totalData before anything else, so a new search or refresh never keeps old
        // rows.
        if (page == 1) {
            hideLoading();
            totalData.clear();
            // A total of zero shows the empty view and turns off load-more, since there is nothing
            // further to fetch.
            if (o.getTotalSize() == 0) {
                // 获取数据为空时，展示 数据为空 的视图
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.refresh(data);
                mRefreshLayout.resetNoMoreData();
                // 否则展示 填充数据后 的内容
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // Example: with a total of 15 and a page size of 20, the adapter holds 15 rows
                // after page 1. Since 15 equals the total, no-more-data is flagged at once.
                if (mAdapter.getItemCount() == o.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                totalData.addAll(data);
            }
        } else {
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            // Example: with a total of 45, pages of 20, 20 and 5 make 45 rows, so no-more-data is
            // flagged after the third page.
            if (mAdapter.getItemCount() == o.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            totalData.addAll(data);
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
        // Retry reloads from page 1. Load-more is turned off, and both the refresh and load-more
        // indicators are finished so neither keeps spinning.
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击重试：从第一页重新加载
                page = 1;
                getList(page, pageSize);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * The parameters shadow the fields of the same names. Empty or null search and spid values
     * leave their keys out of the map.
     */
    private void getList(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>(1);
        if (!StringUtils.isEmpty(search)) {
            // Wraps the query in percent signs, so "li" is sent as "%li%".
            map.put("keyword", "%" + search + "%");
        }
        if (!StringUtils.isEmpty(spid)) {
            map.put("spid", spid);
        }
        presenter.getGuardList(page, pageSize, map);
    }
}
