/*
 * Shows a paged list of activities, filtered by a status drop-down and an optional search keyword,
 * with pull-to-refresh and load-more. initView builds the status menu and the list adapter and
 * fetches the first page. The listeners then set the shared page, search and astatus fields before
 * calling getList, which passes them to the presenter. Results come back through
 * onGetActivityListSucc or showError, which use page to decide whether to replace or append rows
 * and whether more pages remain. totalData keeps the same rows as the adapter so that a tapped
 * position can be mapped to its model for the detail screen.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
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
import com.valmevik.bafwapp.ui.largeactivity.adapter.ActivityListAdapter;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;
import com.valmevik.bafwapp.ui.largeactivity.presenter.ActivitylistPresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.ActivitylistView;
import com.valmevik.bafwapp.ui.loginreg.adapter.DropDownAdapter;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.spinner.DropDownMenu;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ActivitylistFragment extends BaseFragment<ActivitylistPresenter>
        implements ActivitylistView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ddm_status)
    DropDownMenu ddm_status;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    //-------------dropdownmenu--------------
    private String headers[] = {"活动状态"};
    /**
     * The position picked in this list is stored unchanged as astatus and sent to the server, so
     * the order of these labels fixes the status codes: 0 is the first label.
     */
    private String mStatuses[] = {"所有", "未开始", "开展中", "已结束"};
    private List<View> mPopupViews = new ArrayList<>();
    private DropDownAdapter mStatusAdapter;
    private ListView statusView;
    /**
     * page counts from 1. It is reset to 1 by search, status change, refresh and retry, and raised
     * by load-more. onGetActivityListSucc reads it to choose between replacing and appending rows.
     */
    private int page=1;
    private int pageSize=20;
    private String search="";
    private ActivityListAdapter mAdapter;
    /**
     * totalData holds the rows in adapter order so an item click can look up its model. It is
     * cleared when page 1 arrives and extended on each later page.
     */
    private List<ActivityModel> totalData=new ArrayList<>();
    private int astatus=0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_list;
    }

    @Override
    protected ActivitylistPresenter createPresenter() {
        return new ActivitylistPresenter(this);
    }
    /**
     * Needs initView to have run first, because it uses statusView and mAdapter, which initView
     * creates; otherwise these calls fail on null.
     */
    @Override
    protected void addListener() {
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                showLoading();
                search=query;
                // Going back to page 1 makes the result replace the current rows instead of being
                // appended to them.
                page=1;
                getList(page,pageSize);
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
        statusView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStatusAdapter.setSelectPosition(position);
                ddm_status.setTabMenuText(mStatuses[position]);
                ddm_status.closeMenu();
                showLoading();
                // The clicked position becomes the status filter that getList sends on every later
                // request, including load-more.
                astatus=position;
                mRecyclerView.setAdapter(mAdapter);
                page=1;
                getList(page,pageSize);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The fetch starts one second after the pull, on the refresh layout's view, and
                // reads page at the moment it runs.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        getList(page,pageSize);
                    }
                }, 1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the fetch, so page is no longer 1 and
                        // onGetActivityListSucc appends the rows. After an error, later pages are
                        // blocked because showError turns load-more off.
                        page++;
                        getList(page,pageSize);
                    }
                }, 1000);
            }
        });
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position is valid in totalData only while it stays in step with the adapter,
                // which onGetActivityListSucc maintains.
                ActivityDetailFragment newFragment = ActivityDetailFragment.newInstance(totalData.get(position));
                // One transaction adds and shows the detail fragment, hides this one and goes on the
                // back stack, so Back removes the detail fragment and brings the list back.
                getFragmentManager().beginTransaction().
                        add(R.id.fragment_container,newFragment,"activityDetailFrag")
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                        R.anim.back_left_in, R.anim.push_left_out).addToBackStack(null).show(newFragment).
                        hide(ActivitylistFragment.this).commit();
            }
        });
    }
    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        statusView = new ListView(getContext());
        mStatusAdapter = new DropDownAdapter(getContext(), mStatuses);
        mStatusAdapter.setSelectPosition(0);
        statusView.setDividerHeight(0);
        statusView.setAdapter(mStatusAdapter);
        mPopupViews.add(statusView);
        // A view can have only one parent, so the refresh layout is detached from rootView before
        // the drop-down menu adopts it as its content view.
        rootView.removeView(mRefreshLayout);
        ddm_status.setDropDownMenu(headers, mPopupViews, mRefreshLayout);
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new ActivityListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        showLoading();
        getList(page,pageSize);
    }
    /**
     * Page 1 replaces the rows and page 2 and later append them. End of data is found by comparing
     * the adapter count with the total: with 45 rows and a page size of 20, the counts are 20, 40
     * and then 45, and at 45 a toast shows and load-more stops.
     */
    @Override
    public void onGetActivityListSucc(PagedataModel<ActivityModel> model) {
        List<ActivityModel> data = model.getData();
        if (page==1){
            hideLoading();
            totalData.clear();
            // A total of zero shows the empty state and disables load-more, so no load for page 2
            // can start on an empty list.
            if (model.getTotalSize()==0){
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            }else{
                mAdapter.refresh(data);
                // Clears any earlier no-more-data state, so a new search or filter can page again
                // after an earlier list was fully loaded.
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // This covers a first page that already holds every row, for example 12 rows with
                // a page size of 20.
                if (mAdapter.getItemCount()==model.getTotalSize()){
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                totalData.addAll(data);
            }
        }else{
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            if (mAdapter.getItemCount()==model.getTotalSize()){
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            totalData.addAll(data);
        }
    }
    private void showOffline(){
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Turns load-more off so paging cannot start while the offline state is shown.
        mRefreshLayout.setEnableLoadMore(false);
    }
    /**
     * Stops both the refresh and load-more indicators, whichever one started the request, and
     * disables load-more. The retry button starts again from page 1.
     */
    @Override
    public void showError(String msg) {
        hideLoading();
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page=1;
                getList(page,pageSize);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
    /**
     * The page parameter shadows the field, so callers must pass the value they just set. The
     * status is always sent. The keyword is added only when search is not empty and is wrapped in
     * percent signs, so "park" is sent as "%park%".
     */
    private void getList(int page,int pageSize){
        Map<String, Object> map = new HashMap<>(1);
        map.put("astatus",astatus);
        if (!StringUtils.isEmpty(search)){
            map.put("keyword",'%'+search+'%');
        }
        presenter.getActivityList(page,pageSize,map);
    }
}
