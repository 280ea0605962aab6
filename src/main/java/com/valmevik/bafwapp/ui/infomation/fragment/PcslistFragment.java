/*
 * Shows a searchable, paged list of PCS dictionary entries and hands the tapped entry back to the
 * report-info fragment. initView sets up the adapter and requests page one; search submit,
 * pull-to-refresh, load-more and retry all go through getList, which builds the query map from the
 * current keyword. onGetPcsListSucc reads the shared page field to decide whether to replace or
 * append, keeping totalData in step with the adapter so a click position can index it.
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
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.infomation.adapter.PcslistAdapter;
import com.valmevik.bafwapp.ui.infomation.presenter.PcslistPresenter;
import com.valmevik.bafwapp.ui.infomation.view.PcslistView;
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

/**
 * @describe 所、队列表页
 *
 */
public class PcslistFragment extends BaseFragment<PcslistPresenter> implements PcslistView {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    //标题栏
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
    //页数和每页显示条数
    private int page = 1;
    /**
     * Twenty rows per page; a total of 45 comes in pages of 20, 20 and 5, and the third reply ends
     * load-more when the adapter count reaches 45.
     */
    private int pageSize = 20;
    //关键字查询
    private String search = "";

    //my adapter
    private PcslistAdapter mAdapter;
    //list item
    private List<DicdataModel> totalData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pcs_list;
    }

    @Override
    protected PcslistPresenter createPresenter() {
        return new PcslistPresenter(this);
    }

    @Override
    protected void addListener() {

        // Submitting restarts at page 1 so the reply replaces the earlier results instead of
        // appending to them.
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //通过关键字从第一页重新搜索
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
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getList(page, pageSize);
            }
        }, 2000));
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getList(page, pageSize);
            }
        }, 2000));

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Hands the tapped entry to the fragment registered under tag reportInfoFrag, then
                // pops this fragment so that one shows again; the position indexes totalData,
                // which mirrors the adapter rows.
                ReportInfoFragment reportInfoFragment = (ReportInfoFragment) getActivity().getSupportFragmentManager().findFragmentByTag("reportInfoFrag");
                reportInfoFragment.setPcs(totalData.get(position));
                // 将当前的fragment移除
                getFragmentManager().popBackStack();
            }

        });
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops this fragment instead of finishing the activity.
                getFragmentManager().popBackStack();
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

        WidgetUtils.initRecyclerView(mRecyclerView);
        // 设置Adapter
        mAdapter = new PcslistAdapter();
        mRecyclerView.setAdapter(mAdapter);
        showLoading();
        // The first request goes out with an empty keyword, so only dicname is sent.
        getList(page, pageSize);
    }

    @Override
    public void onGetPcsListSucc(PagedataModel<DicdataModel> pagedata) {
        List<DicdataModel> data = pagedata.getData();
        if (page == 1) {
            // A page-1 reply hides the loading view shown by initView, search submit or retry;
            // appended pages do not need to.
            hideLoading();
            totalData.clear();
            // A zero total, such as a keyword with no match, shows the empty state and disables
            // load-more.
            if (pagedata.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                // 加载前重置
                mAdapter.refresh(data);
                mRefreshLayout.resetNoMoreData(); // 重置加载状态
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // A first page that already covers the whole total ends load-more at once.
                if (mAdapter.getItemCount() == pagedata.getTotalSize()) { //全部加载完毕
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();// 将不会再次触发加载更多事件
                }
                totalData.addAll(data);
            }
        } else { // 加载更多
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            // Append path; page was advanced by the load-more listener before this reply arrived.
            if (mAdapter.getItemCount() == pagedata.getTotalSize()) { //全部加载完毕
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();// 将不会再次触发加载更多事件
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
    public void showError(String errMsg) {
        hideLoading();
        // Retry reloads page 1 with the current keyword; both indicators are finished and
        // load-more is disabled.
        mLlStateful.showError(errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                getList(page, pageSize);
            }
        });
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * @param page     页数
     * @param pageSize 每页显示条数
     * @describe 调用接口， 获取列表
     */
    private void getList(int page, int pageSize) {
        // Query map: dicname always selects DIC_PCS, and keyword is added only for a non-empty
        // search, wrapped in % on both sides, so abc is sent as %abc%.
        Map<String, String> param = new HashMap<>(1);
        param.put("dicname", "DIC_PCS");

        if (!StringUtils.isEmpty(search)) {
            param.put("keyword", "%" + search + "%");
        }
        presenter.getPcsList(page, pageSize, param);
    }
}
