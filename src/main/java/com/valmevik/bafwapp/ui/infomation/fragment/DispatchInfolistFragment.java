/*
 * Shows a paged list of dispatched information items loaded through the presenter, with
 * pull-to-refresh, load-more and a tap that opens a detail or read-only page. initView shows the
 * loading view and asks for page 1. The presenter answers through onGetInfoListSucc or showError.
 * The page field is shared between request and reply and decides whether a reply replaces the list
 * or extends it. totalData mirrors the adapter rows so that a tapped position maps back to its
 * model, and each time the list becomes visible again it reloads from page 1.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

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
import com.valmevik.bafwapp.ui.infomation.adapter.DispatchInfoListAdapter;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.ui.infomation.presenter.DispatchInfolistPresenter;
import com.valmevik.bafwapp.ui.infomation.view.DispatchInfolistView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 派发信息列表视图类
 */
public class DispatchInfolistFragment extends BaseFragment<DispatchInfolistPresenter> implements DispatchInfolistView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private DispatchInfoListAdapter mAdapter;
    /**
     * One-based index of the last page requested. A reply is interpreted against its current
     * value, with 1 meaning replace and anything else meaning append.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Kept in the same order as the adapter rows: cleared on a page-1 reply, appended otherwise.
     */
    private List<InfomationModel> totalData = new ArrayList<>();


    @Override
    protected DispatchInfolistPresenter createPresenter() {
        return new DispatchInfolistPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatchinfo_list;
    }

    @Override
    protected void initView() {
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new DispatchInfoListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The loading view is hidden again by a page-1 reply or by showError.
        showLoading();
        getList(page, pageSize);
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request waits one second and always restarts at page 1.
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
                        // page is advanced before the request. If it fails, showError turns
                        // load-more off, so the list only resumes through refresh or the retry
                        // button, and both restart at page 1.
                        page++;
                        getList(page, pageSize);
                    }
                }, 1000);
            }
        });
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Valid because totalData holds the same rows, in the same order, as the adapter.
                InfomationModel model = totalData.get(position);
                // Status "2" opens the page where feedback can be submitted. Any other value, null
                // included, opens the read-only page.
                if("2".equals(model.getJbpt_status())){
                    //打开详情页，可提交反馈
                    DispatchInfoDetailFragment otherFragment = DispatchInfoDetailFragment.newInstance(model);
                    // The add, show and hide are one transaction on the back stack, so popping it
                    // shows the list again and removes the other page.
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.push_left_in,R.anim.back_right_out,
                                    R.anim.back_left_in,R.anim.push_left_out)
                            .addToBackStack(null)
                            .add(R.id.fragment_container, otherFragment, "dispatchInfoDetailFrag")
                            .show(otherFragment)
                            .hide(DispatchInfolistFragment.this)
                            .commit();
                }else{
                    //打开只读查看页
                    DispatchInfoViewFragment otherFragment = DispatchInfoViewFragment.newInstance(model);
                    // Same transaction shape as the branch above, with the read-only fragment and
                    // its own tag.
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.push_left_in,R.anim.back_right_out,
                                    R.anim.back_left_in,R.anim.push_left_out)
                            .addToBackStack(null)
                            .add(R.id.fragment_container, otherFragment, "dispatchInfoViewFrag")
                            .show(otherFragment)
                            .hide(DispatchInfolistFragment.this)
                            .commit();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Popping the transaction that opened a tapped item reverses its hide, which lands here
        // and reloads from page 1 without showing the loading view.
        if (!hidden) {
            page = 1;
            getList(page, pageSize);
        }
    }

    @Override
    public void onGetInfoListSucc(PagedataModel<InfomationModel> pageData) {
        List<InfomationModel> data = pageData.getData();
        // A page-1 reply, whether from start-up, refresh, retry or becoming visible again,
        // replaces everything shown.
        if (page == 1) {
            hideLoading();
            totalData.clear();
            // A total of zero shows the empty state and turns load-more off until a later page-1
            // reply with rows turns it back on.
            if (pageData.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.refresh(data);
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // The end is detected by row count. With a total of 23 and a page size of 10, the
                // counts run 10, 20, 23, and only the third page matches. If the server's total
                // never equals the row count, load-more stays on.
                if (mAdapter.getItemCount() == pageData.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                totalData.addAll(data);
            }
        } else {
            // Appends the page's rows to those already shown.
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            if (mAdapter.getItemCount() == pageData.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            totalData.addAll(data);
        }
    }


    private void showOffline() {
        // The offline state's click listener has no body, so tapping it does nothing.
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
        // The retry button shows the loading view and starts again from page 1.
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                getList(page, pageSize);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        // Both are finished because either a refresh or a load-more may be the one still spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    /**
     * The reply arrives later through the DispatchInfolistView callbacks above, not as a return
     * value.
     */
    private void getList(int pageIndex, int pageSize) {
        presenter.getInfoList(pageIndex, pageSize);
    }
}
