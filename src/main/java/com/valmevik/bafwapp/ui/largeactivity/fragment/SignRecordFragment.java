/*
 * Shows the paged sign-in records of one activity, filtered by secondment flag, security company,
 * post and sign date, with an optional keyword search. newInstance must supply the activity model
 * before the view is created, because initView reads it to request the post list. When the
 * presenter answers in onListPostSucc, the four drop-down filters and the list adapter are built,
 * then listeners are attached and page 1 is loaded. Every filter, search, retry or refresh action
 * updates the shared query fields and the page counter, then calls getList. onGetSignRecordSucc
 * either replaces or appends rows, depending on whether page is 1.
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

/**
 * 签到记录
 */
public class SignRecordFragment extends BaseFragment<SignRecordPresenter> implements SignRecordView {
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.ddm_selectqry)
    DropDownMenu ddm_selectqry;
    @BindView(R.id.topLL)
    LinearLayout topLL;
    /**
     * Parallel arrays built in onListPostSucc: index 0 is "所有" with id "all", and the remaining
     * entries follow the model's comma-separated names and ids in order.
     */
    private String[] mSscnames;
    private String[] mSscids;
    /**
     * Request values parallel to mIsborrowTexts by index; "all" makes getList omit the isborrow
     * parameter.
     */
    private String[] mIsborrows = new String[]{"all", "1", "0"};
    private String[] mIsborrowTexts = new String[]{"全部", "借调", "非借调"};

    /**
     * Popup lists in tab order; this order must match the tabTitles array passed to the drop-down
     * menu.
     */
    private List<View> mPopupViews = new ArrayList<>();
    private DropDownAdapter mIsborrowAdapter;
    private ListView isborrowView;
    private DropDownAdapter mSscnameAdapter;
    private ListView sscnameView;
    private ListView postView;
    private DropDownAdapter mPostAdapter;
    private ListView signdateView;
    private DropDownAdapter mSigndateAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.tvSignstat)
    TextView tvSignstat;

    private SignRecordAdapter mAdapter;

    private ActivityModel model = null;

    /**
     * One-based page number, reset to 1 by every filter, search or refresh action and incremented
     * by load-more before the request is sent.
     */
    private int page = 1;
    private int pageSize = 20;
    private String search = "";

    //查询条件
    private String isborrow="all",sscid="all";
    /**
     * 0 stands for all posts; getList sends post_id only when this is above 0.
     */
    private Integer postid=0;
    /**
     * Always sent to the server; onListPostSucc overwrites it with the activity's start date, or
     * with today if today falls within the activity.
     */
    private String signdate="所有";
    /**
     * Parallel to mPosts: index 0 is id 0 / "所有", followed by the posts in the order the presenter
     * returned them.
     */
    private Integer[] mPostids;
    private String[] mPosts;
    private String[] mSigndates;

    //已加载的全部数据
    private List<SignRecordModel> totalData = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signrecord;
    }

    @Override
    protected SignRecordPresenter createPresenter() {
        return new SignRecordPresenter(this);
    }

    /**
     * The presenter is created before initView runs, because initView immediately calls
     * presenter.listPost.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(getLayoutId(),container,false);
        presenter = createPresenter();
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void addListener() {
        // The left button leaves by popping the back stack; the search action reveals the search
        // view.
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

        //搜索监听
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            // A submitted query becomes the keyword for all later requests and restarts paging at
            // page 1; returning false leaves the search view's default submit handling in place.
            @Override
            public boolean onQueryTextSubmit(String query) {
                SignRecordFragment.this.showLoading();
                search=query;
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

        // Each filter list follows the same steps: mark the row, show its text on the tab, close
        // the menu, store the new value, reattach the adapter, and reload from page 1.
        isborrowView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIsborrowAdapter.setSelectPosition(position);
                ddm_selectqry.setTabMenuText(mIsborrowTexts[position]);
                ddm_selectqry.closeMenu();
                SignRecordFragment.this.showLoading();
                isborrow=mIsborrows[position];
                mRecyclerView.setAdapter(mAdapter);
                page=1;
                getList(page,pageSize);
            }
        });

        sscnameView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSscnameAdapter.setSelectPosition(position);
                ddm_selectqry.setTabMenuText(mSscnames[position]);
                ddm_selectqry.closeMenu();
                SignRecordFragment.this.showLoading();
                // A company change resets the post filter to "all posts", because the posts shown
                // belong to the previous company. The list request below is sent right away with
                // postid 0, without waiting for the new post list.
                sscid=mSscids[position];
                postid=0;
                mPostAdapter.setSelectPosition(0);

                //重新获取相应的岗位
                Map<String, Object> param = new HashMap<>();
                param.put("activityid", model.getAid());
                // Without sscid, the refreshed post list covers every company of the activity.
                if (!"all".equals(sscid))
                    param.put("sscid", sscid);
                presenter.refreshPost(param);

                mRecyclerView.setAdapter(mAdapter);
                page=1;
                getList(page,pageSize);
            }
        });

        postView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPostAdapter.setSelectPosition(position);
                ddm_selectqry.setTabMenuText(mPosts[position]);
                ddm_selectqry.closeMenu();
                SignRecordFragment.this.showLoading();
                postid=mPostids[position];
                mRecyclerView.setAdapter(mAdapter);
                page=1;
                getList(page,pageSize);
            }
        });

        signdateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSigndateAdapter.setSelectPosition(position);
                ddm_selectqry.setTabMenuText(mSigndates[position]);
                ddm_selectqry.closeMenu();
                SignRecordFragment.this.showLoading();
                signdate=mSigndates[position];
                mRecyclerView.setAdapter(mAdapter);
                page=1;
                getList(page,pageSize);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload is posted one second after the pull so the refresh header stays
                // visible; the page is reset inside the delayed task.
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
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances before the request, so a failed load-more leaves page
                        // one ahead; showError's retry reloads from page 1.
                        page++;
                        getList(page,pageSize);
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

    @Override
    protected void initView() {
        mSearchView.setVoiceSearch(false);
        mSearchView.setSubmitOnClick(true);
        mSearchView.setHint("输入关键字（姓名|身份证号|保安员证号）");
        showLoading();

        //读取岗位等资料
        Map<String, Object> param = new HashMap<>();
        param.put("activityid", this.model.getAid());
        presenter.listPost(param);
    }

    /**
     * Fragments must be created this way, or setModel called first, because initView and getList
     * dereference model.
     */
    public static SignRecordFragment newInstance(ActivityModel model) {
        SignRecordFragment fragment = new SignRecordFragment();
        fragment.setModel(model);
        return fragment;
    }

    public ActivityModel getModel() {
        return model;
    }

    public void setModel(ActivityModel model) {
        this.model = model;
    }

    @Override
    public void onGetSignRecordSucc(SignRecordResultModel result) {
        hideLoading();
        String signstat=result.getSignstat();
        tvSignstat.setText("签到情况："+signstat);

        PagedataModel<SignRecordModel> pageResult = result.getPageResult();

        List<SignRecordModel> data=pageResult.getData();

        //从1开始分页，1，2，3....
        if (page ==1) {
            totalData.clear();
            // An empty result shows the empty state and disables load-more, so the user cannot
            // page past nothing.
            if (pageResult.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.refresh(data);
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // Covers results that fit on one page, for example 12 rows in total with a page
                // size of 20.
                if (mAdapter.getItemCount() == pageResult.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
                this.totalData.addAll(data);
            }
        } else {
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            if (mAdapter.getItemCount() == pageResult.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
            this.totalData.addAll(data);
        }
    }

    @Override
    public void onListPostSucc(List<ActivityPostModel> posts) {
        //是否借调，默认全部
        isborrowView = new ListView(getContext());
        mIsborrowAdapter = new DropDownAdapter(getContext(), mIsborrowTexts);
        mIsborrowAdapter.setSelectPosition(0);
        isborrowView.setDividerHeight(0);
        isborrowView.setAdapter(mIsborrowAdapter);

        //保安公司，第一个选项为所有
        String ssc=model.getSscnames();
        String ssc_id=model.getSscids();
        // The prefix keeps index 0 as "all" in both arrays. Example: names "A,B" and ids "3,5"
        // become [所有, A, B] and [all, 3, 5]. The name and id strings must have the same number of
        // entries, or a click can index past mSscids.
        ssc=StringUtils.isEmpty(ssc)?"所有":"所有,"+ssc;
        ssc_id=StringUtils.isEmpty(ssc_id)?"all":"all,"+ssc_id;
        mSscnames=ssc.split(",");
        mSscids=ssc_id.split(",");
        sscnameView = new ListView(getContext());
        mSscnameAdapter = new DropDownAdapter(getContext(), mSscnames);
        mSscnameAdapter.setSelectPosition(0);
        sscnameView.setDividerHeight(0);
        sscnameView.setAdapter(mSscnameAdapter);


        //岗位，第一个选项为所有，其id为0
        List<Integer> postIdList=new ArrayList<>();
        postIdList.add(0);
        List<String> postNameList=new ArrayList<>();
        postNameList.add("所有");
        for (ActivityPostModel post:posts) {
            postIdList.add(post.getOpid());
            postNameList.add(post.getPostname());
        }
         mPostids=postIdList.toArray(new Integer[postIdList.size()]);
         // Both arrays are sized from postIdList, which always has the same length as
         // postNameList.
         mPosts= postNameList.toArray(new String[postIdList.size()]);
        postView = new ListView(getContext());
        mPostAdapter = new DropDownAdapter(getContext(), mPosts);
        mPostAdapter.setSelectPosition(0);
        postView.setDividerHeight(0);
        postView.setAdapter(mPostAdapter);


        //签到日期，从活动开始到结束的每一天，默认选中今天
        Date st=DateUtils.formatShortDate(this.model.getActivitystarttime());
        Date et=DateUtils.formatShortDate(this.model.getActivityendtime());
        List<String> sgList=new ArrayList<>();
        signdate=DateUtils.format(st);
        int pos=0,i=0;
        while (st.getTime()<=et.getTime()){
            sgList.add(DateUtils.format(st));
            if (DateUtils.format(new Date()).equals(DateUtils.format(st))){
                signdate=DateUtils.format(st);
               pos=i;
            }
            st=DateUtils.addDateDays(st,1);
            i++;
        }

        mSigndates= sgList.toArray(new String[sgList.size()]);
        signdateView = new ListView(getContext());
        mSigndateAdapter = new DropDownAdapter(getContext(), mSigndates);
        mSigndateAdapter.setSelectPosition(pos);
        signdateView.setDividerHeight(0);
        signdateView.setAdapter(mSigndateAdapter);

        mPopupViews.add(isborrowView);
        mPopupViews.add(sscnameView);
        mPopupViews.add(postView);
        mPopupViews.add(signdateView);

        // The date tab starts with the preselected date as its title, while the other tabs show
        // category labels.
        String[] tabTitles = new String[]{"是否借调", "保安公司","岗位",signdate};

        // topLL is detached first because DropDownMenu adopts it as its content view, and a view
        // may have only one parent.
        rootView.removeView(topLL);
        ddm_selectqry.setDropDownMenu(tabTitles, mPopupViews, topLL);

        // The adapter is created here, so addListener (which registers on mAdapter and the filter
        // lists) must run after this point.
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new SignRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);

        //事件
        addListener();

        //列表
        showLoading();
        getList(page,pageSize);

    }

    @Override
    public void onRefreshPostSucc(List<ActivityPostModel> posts) {
        // Rebuilds the post arrays in the same layout as onListPostSucc and refills the existing
        // adapter, so later post clicks index into the new mPostids.
        List<Integer> postIdList=new ArrayList<>();
        postIdList.add(0);
        List<String> postNameList=new ArrayList<>();
        postNameList.add("所有");
        for (ActivityPostModel post:posts) {
            postIdList.add(post.getOpid());
            postNameList.add(post.getPostname());
        }
        mPostids=postIdList.toArray(new Integer[postIdList.size()]);
        mPosts= postNameList.toArray(new String[postIdList.size()]);

        mPostAdapter.clearData();
        mPostAdapter.setData(mPosts);
        mPostAdapter.notifyDataSetChanged();

    }

    //显示离线
    private void showOffline() {
        // Shows the offline state with a retry handler that does nothing, and disables load-more.
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    //显示错误提示
    @Override
    public void showError(String message) {
        hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mLlStateful.showError(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignRecordFragment.this.showLoading();
                page=1;
                getList(page,pageSize);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }


    /**
     * 按当前查询条件请求签到记录列表
     *
     * @param page     当前页面，从1开始
     * @param pageSize 页面大小
     */
    private void getList(int page, int pageSize) {
        // Only filters with a non-default value are added to the request. A keyword such as "li"
        // is sent as "%li%"; activityid and signdate are always included.
        Map param = new HashMap(1);
        param.put("activityid",model.getAid());
        if (!StringUtils.isEmpty(search))
            param.put("keyword",'%'+search+'%');
        if (!isborrow.equals("all"))
            param.put("isborrow",isborrow);

        if (!sscid.equals("all"))
            param.put("sscid",sscid);

        if (postid>0)
            param.put("post_id",postid);
        param.put("signdate",signdate);

        presenter.getSignRecord(page, pageSize, param);
    }




}
