/*
 * Shows the paged sign-in records of one activity, filtered by sign date and, for managers, also
 * by post and group, with an optional keyword search. Only part of the setup happens when the view
 * is created. initView asks the presenter for the activity's posts, and onListPostSucc then builds
 * the dropdown menus, creates the adapter, attaches listeners through addListener and loads the
 * first page. Every filter change, search, refresh and error retry sets page back to 1 and calls
 * getList. getList builds the query from the shared fields search, signdate, postid and groupid.
 * onGetSignRecordSucc then replaces the list when page is 1 and appends to it otherwise.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.largeactivity.adapter.SignRecordAdapter;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityGroupModel;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityPostModel;
import com.valmevik.bafwapp.ui.largeactivity.model.SignRecordModel;
import com.valmevik.bafwapp.ui.largeactivity.model.SignRecordResultModel;
import com.valmevik.bafwapp.ui.largeactivity.presenter.SignRecordPresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.SignRecordView;
import com.valmevik.bafwapp.ui.loginreg.adapter.DropDownAdapter;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.spinner.DropDownMenu;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SignRecordForGuardFragment extends BaseFragment<SignRecordPresenter> implements SignRecordView {
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.ddm_selectqry)
    DropDownMenu ddm_selectqry;
    /**
     * Removed from rootView in onListPostSucc and handed to the dropdown menu as the content shown
     * under its tabs.
     */
    @BindView(R.id.topLL)
    LinearLayout topLL;
    @BindView(R.id.tvSignstat)
    TextView tvSignstat;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Popup views in tab order: date first, then post and group when the user is a manager.
     */
    private List<View> mPopupViews = new ArrayList<>();
    /**
     * Must be set through newInstance before the view is created, because initView, addListener
     * and getList read it directly.
     */
    private ActivityModel model = null;
    /**
     * Current 1-based page. onGetSignRecordSucc reads it to decide whether to replace the list or
     * append to it.
     */
    private int page = 1;
    private int pageSize = 20;
    private SignRecordAdapter mAdapter;
    /**
     * Posts from onListPostSucc. Dropdown position p maps to postList index p-1, because position
     * 0 is the "all" entry.
     */
    private List<ActivityPostModel> postList;
    /**
     * Last submitted keyword. getList sends it only when it is non-empty.
     */
    private String search = "";

    private ListView postView, groupView, signdateView;
    private DropDownAdapter mPostAdapter, mGroupAdapter, mSigndateAdapter;

    /**
     * Parallel arrays: mPosts[i] labels mPostids[i] and mGroups[i] labels mGroupids[i], with index
     * 0 the "all" entry whose id is 0.
     */
    private String[] mPosts, mGroups, mSigndates;
    private Integer[] mPostids, mGroupids;

    /**
     * 0 means no filter, so getList sends only ids greater than 0.
     */
    private Integer postid = 0, groupid = 0;
    /**
     * onListPostSucc replaces this with a real date before the first query is sent.
     */
    private String signdate = "所有";


    /**
     * Collects every row loaded so far across pages, and is cleared when page 1 arrives.
     */
    private List<SignRecordModel> totalData = new ArrayList<>();

    @Override
    protected SignRecordPresenter createPresenter() {
        return new SignRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signrecord;
    }

    /**
     * The presenter is created and the views are bound before initView, because initView uses
     * mSearchView and presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        presenter = createPresenter();
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Called only from onListPostSucc, after signdateView, mAdapter and, for managers, postView
     * and groupView exist. Listeners for post and group are attached only for managers, since only
     * then are those views created.
     */
    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_action_search_white) {
            @Override
            public void performAction(View view) {
                mSearchView.setVisibility(View.VISIBLE);
                mSearchView.showSearch();
            }
        });
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query replaces the keyword and restarts from page 1 with the other
                // filters kept.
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


        // Picking a date changes only signdate, and any post or group filter is kept.
        signdateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSigndateAdapter.setSelectPosition(position);
                ddm_selectqry.setTabMenuText(mSigndates[position]);
                ddm_selectqry.closeMenu();
                showLoading();
                signdate = mSigndates[position];
                mRecyclerView.setAdapter(mAdapter);
                page = 1;
                getList(page, pageSize);
            }
        });
        if ("1".equals(model.getIsManager())) {
            postView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mPostAdapter.setSelectPosition(position);
                    ddm_selectqry.setTabMenuText(mPosts[position]);
                    ddm_selectqry.closeMenu();
                    showLoading();
                    // A new post resets groupid to 0 and rebuilds the group list, because the
                    // groups shown belong to the chosen post.
                    postid = mPostids[position];
                    groupid = 0;
                    mRecyclerView.setAdapter(mAdapter);
                    // Position 0 is the "all" entry; otherwise rebuild the group choices of the chosen post
                    if ((position - 1) < 0) {
                        List<Integer> lst = new ArrayList<>();
                        lst.add(0);
                        List<String> lstn = new ArrayList<>();
                        lstn.add("所有");
                        mGroupids = lst.toArray(new Integer[lst.size()]);
                        mGroups = lstn.toArray(new String[lstn.size()]);
                        mGroupAdapter.clearData();
                        mGroupAdapter.setData(mGroups);
                    } else {
                        // Example: position 2 reads postList.get(1). If that post has groups A and
                        // B, mGroups becomes ["所有", A, B] and mGroupids becomes [0, idA, idB].
                        List<ActivityGroupModel> dat = postList.get(position - 1).getGroups();
                        List<Integer> lst = new ArrayList<>();
                        lst.add(0);
                        List<String> lstn = new ArrayList<>();
                        lstn.add("所有");
                        for (ActivityGroupModel groupModel : dat) {
                            lst.add(groupModel.getGroupid());
                            lstn.add(groupModel.getGroupname());
                        }
                        mGroupids = lst.toArray(new Integer[lst.size()]);
                        mGroups = lstn.toArray(new String[lstn.size()]);
                        mGroupAdapter.clearData();
                        mGroupAdapter.setData(mGroups);
                    }
                    page = 1;
                    getList(page, pageSize);
                }
            });

            groupView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions index the mGroupids and mGroups built by the latest post choice.
                    mGroupAdapter.setSelectPosition(position);
                    ddm_selectqry.setTabMenuText(mGroups[position]);
                    ddm_selectqry.closeMenu();
                    showLoading();
                    groupid = mGroupids[position];
                    mRecyclerView.setAdapter(mAdapter);
                    page = 1;
                    getList(page, pageSize);
                }
            });
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 1000 ms delay the list is reloaded from page 1.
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
                        // Load more asks for the next page, and the response is appended because
                        // page is then greater than 1.
                        page++;
                        getList(page, pageSize);
                    }
                }, 1000);
            }
        });
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
    }

    /**
     * Configures the search view and requests the posts of the activity. Menus, adapter and
     * listeners are set up later in onListPostSucc.
     */
    @Override
    protected void initView() {
        mSearchView.setVoiceSearch(false);
        mSearchView.setSubmitOnClick(true);
        mSearchView.setHint("输入关键字（姓名|身份证号|保安员证号）");
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("activityid", model.getAid());
        presenter.listPost(map);
    }

    /**
     * Creates the fragment with the activity whose records it lists.
     */
    public static SignRecordForGuardFragment newInstance(ActivityModel activityModel) {
        SignRecordForGuardFragment fragment = new SignRecordForGuardFragment();
        fragment.setModel(activityModel);
        return fragment;
    }

    public ActivityModel getModel() {
        return model;
    }

    public void setModel(ActivityModel model) {
        this.model = model;
    }


    /**
     * Example with pageSize 20 and a total of 45: page 1 returns 20 rows, then 40 are shown, then
     * 45. At that point the adapter count equals the total, so a toast appears and further load
     * more is stopped. A total of 0 on page 1 shows the empty state and turns load more off.
     */
    @Override
    public void onGetSignRecordSucc(SignRecordResultModel dataResult) {
        String signstat = dataResult.getSignstat();
        tvSignstat.setText("签到情况：" + signstat);
        PagedataModel<SignRecordModel> pm = dataResult.getPageResult();
        List<SignRecordModel> lst = pm.getData();
        if (page == 1) {
            hideLoading();
            // totalData is reset here so that it matches the adapter after a reload.
            totalData.clear();
            if (pm.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.refresh(lst);
                // Reset clears any earlier no-more-data state left from a previous filter.
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                if (mAdapter.getItemCount() == pm.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                totalData.addAll(lst);
            }
        } else {
            mAdapter.loadMore(lst);
            mRefreshLayout.finishLoadMore();
            if (mAdapter.getItemCount() == pm.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            totalData.addAll(lst);
        }
    }

    @Override
    public void onRefreshPostSucc(List<ActivityPostModel> dataResult) {

    }

    /**
     * Builds one date entry per day from activity start to end, inclusive, and preselects today
     * when it falls in that range, else the start date. Example: a three-day activity whose second
     * day is today gives three entries, currentPos 1, and signdate set to the second day.
     */
    @Override
    public void onListPostSucc(List<ActivityPostModel> dataResult) {
        postList = dataResult;
        Date activityStartDate = DateUtils.formatShortDate(model.getActivitystarttime());
        Date activityEndDate = DateUtils.formatShortDate(model.getActivityendtime());
        List<String> dates = new ArrayList<>();
        int currentPos = 0, i = 0;
        Date workDate = activityStartDate;
        signdate = DateUtils.format(workDate);
        while (workDate.getTime() <= activityEndDate.getTime()) {
            dates.add(DateUtils.format(workDate));
            // The current date is formatted the same way as the entries, so comparing the two
            // strings matches on the day alone.
            String currentDate = DateUtils.format(new Date());
            if (currentDate.equals(DateUtils.format(workDate))) {
                currentPos = i;
                signdate = DateUtils.format(workDate);
            }
            workDate = DateUtils.addDateDays(workDate, 1);
            i++;
        }
        mSigndates = dates.toArray(new String[dates.size()]);
        signdateView = new ListView(getContext());
        mSigndateAdapter = new DropDownAdapter(getContext(), mSigndates);
        mSigndateAdapter.setSelectPosition(currentPos);
        signdateView.setDividerHeight(0);
        signdateView.setAdapter(mSigndateAdapter);

        // Managers get tabs for date, post and group, with the post and group lists starting from
        // the "all" entry alone. Other users get only the date tab.
        if ("1".equals(model.getIsManager())) {
            List<Integer> lst = new ArrayList<>();
            lst.add(0);
            List<String> lstn = new ArrayList<>();
            lstn.add("所有");
            for (ActivityPostModel postModel : dataResult) {
                lst.add(postModel.getOpid());
                lstn.add(postModel.getPostname());
            }
            mPostids = lst.toArray(new Integer[lst.size()]);
            mPosts = lstn.toArray(new String[lst.size()]);
            postView = new ListView(getContext());
            mPostAdapter = new DropDownAdapter(getContext(), mPosts);
            mPostAdapter.setSelectPosition(0);
            postView.setDividerHeight(0);
            postView.setAdapter(mPostAdapter);

            List<Integer> lstG = new ArrayList<>();
            lstG.add(0);
            List<String> lstnG = new ArrayList<>();
            lstnG.add("所有");
            mGroupids = lstG.toArray(new Integer[lstG.size()]);
            mGroups = lstnG.toArray(new String[lstnG.size()]);
            groupView = new ListView(getContext());
            mGroupAdapter = new DropDownAdapter(getContext(), mGroups);
            mGroupAdapter.setSelectPosition(0);
            groupView.setDividerHeight(0);
            groupView.setAdapter(mGroupAdapter);

            mPopupViews.add(signdateView);
            mPopupViews.add(postView);
            mPopupViews.add(groupView);
            // The first header is signdate, so the tab opens showing the preselected date.
            String[] headers = {signdate, "岗位", "小组"};
            // topLL is taken out of rootView first, because Android does not let a view that still
            // has a parent be added to another parent.
            rootView.removeView(topLL);
            ddm_selectqry.setDropDownMenu(headers, mPopupViews, topLL);
        } else {
            mPopupViews.add(signdateView);
            String[] headers = {signdate};
            rootView.removeView(topLL);
            ddm_selectqry.setDropDownMenu(headers, mPopupViews, topLL);
        }

        // The adapter must exist before addListener attaches its click listener, and the first
        // load runs only after the filters are ready.
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new SignRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);
        addListener();
        showLoading();
        getList(page, pageSize);
    }

    /**
     * Shows the offline state and turns load more off.
     */
    private void showOffline() {
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Stops both the refresh and the load-more indicators and turns load more off. The retry
     * button reloads page 1 with the current filters.
     */
    @Override
    public void showError(String errorMsg) {
        hideLoading();
        mLlStateful.showError(errorMsg, new View.OnClickListener() {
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
     * Example: search "Li", signdate set, postid 3 and groupid 0 give activityid, keyword "%Li%",
     * signdate and post_id 3. group_id is left out.
     */
    private void getList(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("activityid", model.getAid());
        if (!StringUtils.isEmpty(search)) {
            // The keyword is wrapped in percent signs, as in a SQL LIKE pattern, so that it
            // matches anywhere in a field.
            map.put("keyword", "%" + search + "%");
        }
        map.put("signdate", signdate);
        if (postid > 0) {
            map.put("post_id", postid);
        }
        if (groupid > 0) {
            map.put("group_id", groupid);
        }

        presenter.getSignRecord(page, pageSize, map);
    }

}
