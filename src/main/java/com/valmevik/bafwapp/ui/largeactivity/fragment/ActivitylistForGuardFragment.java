/*
 * Shows a paged, searchable list of activities and opens a detail screen for a tapped item. The
 * fragment is the view side of `ActivitylistPresenter`, and every fetch goes through `getList`.
 * The first fetch runs in `initView`, and later ones come from search submit, pull-to-refresh,
 * load-more and error retry. Results arrive in `onGetActivityListSucc`, which reads the shared
 * `page` field to decide between replacing the list and appending to it. `totalData` is kept in
 * step with the adapter so a click position can be mapped back to its model.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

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
import com.valmevik.bafwapp.ui.largeactivity.adapter.ActivityListForGuardAdapter;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;
import com.valmevik.bafwapp.ui.largeactivity.presenter.ActivitylistPresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.ActivitylistView;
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

public class ActivitylistForGuardFragment extends BaseFragment<ActivitylistPresenter> implements ActivitylistView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * The page number is 1-based. It goes back to 1 on search, refresh and retry, and only
     * load-more moves it up, so 1 always means the list is being replaced.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The last submitted query. It stays set across refresh and load-more, so paging keeps the
     * same filter until another query is submitted.
     */
    private String search = "";
    private ActivityListForGuardAdapter mAdapter;
    /**
     * Mirrors the adapter's rows in the same order, so the index passed to the item click handler
     * selects the matching model.
     */
    private List<ActivityModel> totalData = new ArrayList<>();

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_activity_list_forguard;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // The left button closes the whole host activity, not just this fragment. The search
        // action only reveals the search view.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_action_search_white) {
            @Override
            public void performAction(View view) {
                mSearchView.setVisibility(View.VISIBLE);
                mSearchView.showSearch();
            }
        });

        mSearchView.setVoiceSearch(false);
        mSearchView.setSubmitOnClick(true);
        mSearchView.setHint("输入关键字（名称|地点|公司名称）");
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new ActivityListForGuardAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The first page is fetched as soon as the views are ready, with the loading state shown
        // until `onGetActivityListSucc` or `showError` hides it.
        showLoading();
        getList(page, pageSize);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void addListener() {
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                showLoading();
                // The new query replaces the old one and the list restarts from page 1, so results
                // from the earlier filter are discarded rather than appended.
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
                // The fetch starts 1000 ms after the pull gesture. The refresh indicator stays up
                // until the result handler calls `finishRefresh`.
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
                        // The page is incremented before the request. Its result is then appended
                        // by the non-first-page branch of `onGetActivityListSucc`.
                        page++;
                        getList(page, pageSize);
                    }
                }, 1000);
            }
        });

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes `totalData`, which holds the same rows as the adapter.
                ActivityDetailFragment activityDetailFragment = ActivityDetailFragment.newInstance(totalData.get(position));
                // One transaction adds the detail fragment and hides this list on the back stack,
                // so Back removes the detail fragment and shows the list again.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container, activityDetailFragment, "activityDetailFrag")
                        .hide(ActivitylistForGuardFragment.this)
                        .commit();
            }
        });
    }

    /**
     * 实例化presenter
     */
    @Override
    protected ActivitylistPresenter createPresenter() {
        return new ActivitylistPresenter(this);
    }

    @Override
    public void onGetActivityListSucc(PagedataModel<ActivityModel> pageData) {
        List<ActivityModel> d = pageData.getData();
        // A first-page result replaces everything. The loading view is hidden and `totalData` is
        // cleared before new rows are added, so the two lists stay aligned.
        if (page == 1) {
            hideLoading();
            totalData.clear();
            // A total size of 0 shows the empty state and turns off load-more, so the user cannot
            // page past an empty result.
            if (pageData.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.refresh(d);
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // This catches a result that fits on one page. For example, with a total of 15 and
                // a page size of 20, the adapter holds 15 rows, which matches the total, so
                // load-more is marked finished straight away.
                if (mAdapter.getItemCount() == pageData.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                totalData.addAll(d);
            }
        } else {
            mAdapter.loadMore(d);
            mRefreshLayout.finishLoadMore();
            // For example, with a total of 45 the pages bring 20, 20 and 5 rows. After the third
            // page the count reaches 45, which matches the total, so no further load-more is
            // offered.
            if (mAdapter.getItemCount() == pageData.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            totalData.addAll(d);
        }
    }

    /**
     * Shows the offline state with a click handler that does nothing, and turns off load-more.
     */
    private void showOffline() {
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showError(String errorMsg) {
        // A failure ends any loading view. The error state's retry click starts over at page 1
        // with the current search.
        hideLoading();
        mLlStateful.showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                getList(page, pageSize);
            }
        });
        // Both the refresh and load-more indicators are closed as failed, since either one may
        // have been waiting. Load-more stays off until a first page succeeds again.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * The `page` parameter hides the field. The request uses the value passed in, while the result
     * handler reads the field, so callers update the field first.
     */
    private void getList(int page, int limit) {
        Map<String, Object> paramsMap = new HashMap<>(1);
        if (!StringUtils.isEmpty(search)) {
            // The keyword is sent only when a search is set, wrapped in percent signs; for
            // example, "park" becomes "%park%".
            paramsMap.put("keyword", "%" + search + "%");
        }
        presenter.getActivityList(page, limit, paramsMap);
    }
}
