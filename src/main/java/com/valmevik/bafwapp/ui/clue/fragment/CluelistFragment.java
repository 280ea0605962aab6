/*
 * Shows a paged list of clues from the presenter, with pull-to-refresh and load-more handled by a
 * SmartRefreshLayout. Refresh sets page to 1 and load-more increments it, each after a 2-second
 * delay, and then getList asks the presenter for that page. The presenter answers through
 * onGetClueListSucc or showError, and the shared page field decides whether a result replaces the
 * list or is appended to it. totalData mirrors the adapter's items so that a click position can be
 * mapped to its model. The two buttons on an item open a clue detail or that clue's feedback list
 * over this fragment on the back stack.
 */
package com.valmevik.bafwapp.ui.clue.fragment;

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
import com.valmevik.bafwapp.ui.clue.adapter.ClueListAdapter;
import com.valmevik.bafwapp.ui.clue.presenter.CluelistPresenter;
import com.valmevik.bafwapp.ui.clue.view.CluelistView;
import com.valmevik.bafwapp.ui.infomation.model.InfomationNoticeModel;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.SwipeItemLayout;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 线索列表
 */
public class CluelistFragment extends BaseFragment<CluelistPresenter> implements CluelistView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    /**
     * Created in initView. addListener calls a method on it, so initView must have run before
     * addListener.
     */
    private ClueListAdapter mAdapter;
    /**
     * One-based page requested next. Refresh and error retry reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Models in display order, kept in step with the adapter so that an adapter position indexes
     * this list directly.
     */
    private List<InfomationNoticeModel> totalData = new ArrayList<>();

    @Override
    protected CluelistPresenter createPresenter() {
        return new CluelistPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_list;
    }

    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The page is reset only after the 2000 ms delay. The request therefore goes out
                // after the delay, and the callback sees page 1.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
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
                        // Example: after page 1 has loaded, load-more sets page to 2, and the else
                        // branch of onGetClueListSucc appends the result.
                        page++;
                        getList();
                    }
                }, 2000);
            }
        });
        mAdapter.setOnViewClickListener(new SmartViewHolder.OnViewItemClickListener() {
            @Override
            public void onViewItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.btView:
                        // The position comes from the adapter and is used as an index into
                        // totalData, which holds the same items.
                        ClueDetailFragment detailFragment = ClueDetailFragment.newInstance(totalData.get(position));
                        // Adding and hiding are one commit that joins the back stack. Back therefore
                        // removes the added fragment and makes this list visible again.
                        getFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                                .addToBackStack(null).add(R.id.fragment_container, detailFragment, "clueDetailFrag").hide(CluelistFragment.this).commit();
                        break;
                    case R.id.btMy:
                        // The feedback list receives only the clue's infonid, which it sends with
                        // every page request.
                        FeedbacklistFragment feedbacklistFragment = FeedbacklistFragment.newInstance(totalData.get(position).getInfonid());
                        getFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                                .addToBackStack(null).add(R.id.fragment_container, feedbacklistFragment, "feedbacklistFrag").hide(CluelistFragment.this).commit();
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back on the title bar finishes the whole activity instead of popping a fragment.
                getActivity().finish();
            }
        });
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new ClueListAdapter();
        // Lets the swipe layout in each item receive the touch events it needs to open and close.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // First load: the loading view is shown and page 1 is requested.
        showLoading();
        getList();
    }

    @Override
    public void onGetClueListSucc(PagedataModel<InfomationNoticeModel> pageData) {
        List<InfomationNoticeModel> data = pageData.getData();
        // A page-1 result replaces everything, so totalData is cleared first, including when the
        // new result is empty.
        if (page == 1){
            totalData.clear();
            // With a total of zero, the empty state is shown and load-more is turned off, so only
            // a pull-to-refresh can fetch again.
            if (pageData.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.refresh(data);
                // Clears any no-more-data state from an earlier run so that load-more works again
                // after a refresh.
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // Example: a total of 7 with a page size of 10 gives 7 items on page 1, equal to
                // the total, so the toast shows at once. A total of 23 reaches it on page 3, at
                // 10, 20 and then 23 items.
                if(mAdapter.getItemCount() == pageData.getTotalSize()){
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Added after the adapter has been filled, so totalData holds the same items in
                // the same order.
                totalData.addAll(data);
            }
        }else {
            // Later pages are appended to both the adapter and totalData.
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            if(mAdapter.getItemCount() == pageData.getTotalSize()){
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            totalData.addAll(data);
        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        // The retry button restarts from page 1 with the loading view shown.
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page=1;
                getList();
            }
        });
        // Both finish calls are made because the failed request could have come from either a
        // refresh or a load-more.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Sends the current page and the fixed page size of 10. The result arrives later through
     * onGetClueListSucc or showError.
     */
    private void getList(){
        presenter.getClueList(page, pageSize);
    }
}
