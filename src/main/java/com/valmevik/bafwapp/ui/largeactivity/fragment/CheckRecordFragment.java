/*
 * Shows the paged list of check records for one activity, filtered by check result, check date and
 * a search keyword, and opens the new-check screen from the floating button. initView builds the
 * two drop-down filter lists from the activity's date range, moves the refresh layout into the
 * drop-down menu and loads page 1. addListener then wires search, filters, pull-to-refresh and
 * load-more, and each of these ends in getList, which builds the query map and passes it to the
 * presenter. Results come back through onGetCheckRecordSucc or showError, which read the shared
 * page field to decide between replacing and appending rows. The model must be set before
 * initView, since it reads the activity's dates and id.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.largeactivity.adapter.CheckRecordAdapter;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;
import com.valmevik.bafwapp.ui.largeactivity.model.CheckRecordModel;
import com.valmevik.bafwapp.ui.largeactivity.presenter.CheckRecordPresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.CheckRecordView;
import com.valmevik.bafwapp.ui.loginreg.adapter.DropDownAdapter;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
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
 * @Description:  检查记录
 */
public class CheckRecordFragment extends BaseFragment<CheckRecordPresenter> implements CheckRecordView {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.ddm_selectqry)
    DropDownMenu ddm_selectqry;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ListView checkResultView;
    private DropDownAdapter mCheckresultAdapter;
    /**
     * The labels double as filter values: getList maps the second and third entries to result
     * codes, and the first sends no result filter.
     */
    private String[] mCheckResults = {"所有", "通过", "不通过"};

    private ListView checkdateView;
    private DropDownAdapter mCheckdateAdapter;
    /**
     * Filled in initView with one entry per day of the activity, counting both the first and the
     * last day.
     */
    private String[] mCheckdates;

    private List<View> mPopupViews = new ArrayList<>();

    private CheckRecordAdapter mAdapter;
    /**
     * Set through newInstance; initView, getList and doClick all dereference it, so it must be
     * non-null before the view is built.
     */
    private ActivityModel model = null;
    /**
     * One-based page number shared by every load path; onGetCheckRecordSucc reads this field, not
     * the argument passed to getList, to decide whether to replace or append.
     */
    private int page = 1;
    private int pageSize = 20;
    private String search = "";                 // 用于搜索
    /**
     * Empty until a result item is picked; both the empty value and the first label leave the
     * result filter out of the query.
     */
    private String checkresult = "";            // 校验结果
    /**
     * Always sent as a filter; initView sets it to today's entry if today falls within the
     * activity, else to the first day.
     */
    private String checkdate = "";              // 校验日期
    /**
     * Mirrors the rows held by the adapter: cleared on page 1 and extended by each page that
     * arrives.
     */
    private List<CheckRecordModel> totalData = new ArrayList<>();
    /**
     * Kept so that a queued load-more can be removed before it runs and increments page.
     */
    private Runnable mLoadMoreTask;

    @Override
    protected CheckRecordPresenter createPresenter() {
        return new CheckRecordPresenter(this);
    }

    /**
     * Uses checkResultView, checkdateView and mAdapter, which initView creates, so initView must
     * have run before this or these calls reach null fields.
     */
    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        })
                .addAction(new TitleBar.ImageAction(R.drawable.icon_action_search_white) {
                    @Override
                    public void performAction(View view) {
                        mSearchView.setVisibility(View.VISIBLE);
                        mSearchView.showSearch();
                    }
                });

        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new search restarts from page 1; cancelling first keeps a queued load-more
                // from later bumping page to 2 and appending rows to the new results.
                showLoading();
                cancelPendingLoadMore();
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
            public void onSearchViewShown() { }

            @Override
            public void onSearchViewClosed() { }
        });

        checkResultView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCheckresultAdapter.setSelectPosition(position);
                ddm_selectqry.setTabMenuText(mCheckResults[position]);
                ddm_selectqry.closeMenu();

                // Same reset as a search: show loading, drop any queued load-more, store the
                // picked label as the filter and fetch page 1.
                showLoading();
                cancelPendingLoadMore();
                checkresult = mCheckResults[position];
                mRecyclerView.setAdapter(mAdapter);
                page = 1;
                getList(page, pageSize);
            }
        });
        checkdateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCheckdateAdapter.setSelectPosition(position);
                ddm_selectqry.setTabMenuText(mCheckdates[position]);
                ddm_selectqry.closeMenu();

                // Picking a date resets paging the same way, with the label itself sent as the
                // checkdate filter.
                showLoading();
                cancelPendingLoadMore();
                checkdate = mCheckdates[position];
                mRecyclerView.setAdapter(mAdapter);
                page = 1;
                getList(page, pageSize);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a one-second delay the list restarts at page 1; the refresh indicator is
                // closed later in onGetCheckRecordSucc or showError.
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
                // The task is stored in mLoadMoreTask so cancelPendingLoadMore can remove it; page
                // is only incremented when the task actually runs.
                mLoadMoreTask = new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getList(page, pageSize);
                    }
                };
                refreshLayout.getLayout().postDelayed(mLoadMoreTask, 1000);
            }
        });

        // recyclerview 条目点击事件监听
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
    }

    @Override
    protected void initView() {
        // 初始化搜索框
        this.mSearchView.setVoiceSearch(false);// 是否有语音功能
        this.mSearchView.setSubmitOnClick(true);// 点击提交
        this.mSearchView.setHint("输入关键字（姓名|身份证号|保安员证号）");

        // 初始化校验结果下拉列表
        checkResultView = new ListView(getContext());
        mCheckresultAdapter = new DropDownAdapter(getContext(), mCheckResults);
        mCheckresultAdapter.setSelectPosition(0);
        checkResultView.setDividerHeight(0);
        checkResultView.setAdapter(mCheckresultAdapter);

        // 初始化校验日期下拉列表
        Date startDate = DateUtils.formatShortDate(model.getActivitystarttime());
        Date endDate = DateUtils.formatShortDate(model.getActivityendtime());
        List<String> dateList = new ArrayList<>();
        int indexCheckdate = 0;
        // Default used when today lies outside the activity's range.
        checkdate = DateUtils.format(startDate);
        while(startDate.getTime() <= endDate.getTime()){//判断开始时间是否大于结束时间
            dateList.add(DateUtils.format(startDate));

            // Comparing the formatted strings matches today against each day regardless of the
            // time of day in new Date().
            if(DateUtils.format(new Date()).equals(DateUtils.format(startDate))){
                checkdate = DateUtils.format(startDate);
                indexCheckdate = dateList.size() - 1;
            }

            startDate = DateUtils.addDateDays(startDate, 1);
        }
        mCheckdates = dateList.toArray(new String[dateList.size()]);
        checkdateView = new ListView(getContext());
        mCheckdateAdapter = new DropDownAdapter(getContext(), mCheckdates);
        mCheckdateAdapter.setSelectPosition(indexCheckdate);
        checkdateView.setDividerHeight(0);
        checkdateView.setAdapter(mCheckdateAdapter);

        mPopupViews.add(checkResultView);
        mPopupViews.add(checkdateView);
        // The second header starts as the chosen date, so the tab text matches the filter sent by
        // the first getList.
        String headers[] = { "检查结果", checkdate };
        // 刷新布局移出根布局，作为下拉菜单的内容视图
        rootView.removeView(mRefreshLayout);
        ddm_selectqry.setDropDownMenu(headers, mPopupViews, mRefreshLayout);

        // recyclerview
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new CheckRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The first load fetches page 1 with no keyword and no result filter, but with the chosen
        // date.
        showLoading();
        getList(page, pageSize);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing the fragment again, for example when the check screen is popped off the back
        // stack, reloads page 1 so a newly added check appears.
        if(!hidden) {
            page = 1;
            getList(page, pageSize);
        }
    }

    /**
     * Creates the fragment with the model already set, which initView needs.
     */
    public static CheckRecordFragment newInstance(ActivityModel model) {
        CheckRecordFragment newFrag = new CheckRecordFragment();
        newFrag.setModel(model);
        return newFrag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkrecord;
    }

    public ActivityModel getModel() {
        return model;
    }

    public void setModel(ActivityModel model) {
        this.model = model;
    }

    @OnClick(R.id.fab)
    public void doClick(View view) {
        Date today = DateUtils.formatShortDate(new Date());
        Date startDate = DateUtils.formatShortDate(model.getActivitystarttime());
        Date endDate = DateUtils.formatShortDate(model.getActivityendtime());

        // Both bounds are inclusive, so the first and the last day of the activity both allow a
        // new check.
        if(startDate.getTime() <= today.getTime()
                && endDate.getTime() >= today.getTime()) {
            DoCheckFragment doCheckFragment = DoCheckFragment.newInstance(model.getAid());
            // The add and the show/hide are one transaction on the back stack, so popping it
            // removes the check screen and shows this list again.
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in,
                    R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                    .addToBackStack(null).add(R.id.fragment_container, doCheckFragment, "doCheckFrag")
                    .show(doCheckFragment).hide(CheckRecordFragment.this).commit();
        }
        else {
            // Outside the activity's days only a non-cancelable notice is shown, and its button
            // just closes it.
            new MaterialDialog.Builder(getContext())
                    .iconRes(R.drawable.icon_warning).title(R.string.tip_errors)
                    .content("非活动开展日期，不能新增检查")
                    .positiveText(R.string.tip_okbtn_text)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .cancelable(false)
                    .show();
        }
    }

    @Override
    public void onGetCheckRecordSucc(PagedataModel<CheckRecordModel> pagedata) {
        List<CheckRecordModel> list = pagedata.getData();

        // Page 1 replaces the list and resets the no-more-data state; later pages append. The end
        // is detected by comparing the adapter's row count with the total: with 45 records and 20
        // per page the counts go 20, 40, 45, and only the third page marks no more data.
        if(page == 1) {
            hideLoading();
            totalData.clear();
            // A total of zero shows the empty state and turns load-more off, so the user cannot
            // page further.
            if(pagedata.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            }
            else {
                mAdapter.refresh(list);
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                if (mAdapter.getItemCount() == pagedata.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                totalData.addAll(list);
            }
        }else {
            mAdapter.loadMore(list);
            mRefreshLayout.finishLoadMore();
            if (mAdapter.getItemCount() == pagedata.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            totalData.addAll(list);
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

    /**
     * Closes both the refresh and load-more indicators so no spinner stays open, and turns
     * load-more off; the retry button restarts from page 1.
     */
    @Override
    public void showError(String e) {
        hideLoading();
        mLlStateful.showError(e, new View.OnClickListener() {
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
     * Removes a queued load-more task and closes the loading footer; called before each action
     * that resets page to 1.
     */
    private void cancelPendingLoadMore() {
        mRefreshLayout.getLayout().removeCallbacks(mLoadMoreTask);
        mRefreshLayout.finishLoadMore();
    }

    private void getList(int page, int pageSize) {
        // The capacity of 1 is only an initial size; the map grows as the other filters are added.
        Map<String, Object> codition = new HashMap<>(1);
        codition.put("activityid", model.getAid());

        if(!StringUtils.isEmpty(search)) {
            // The keyword is wrapped in % on both sides, so a search for abc sends %abc%.
            codition.put("keyword", "%" + search + "%");
        }

        // Labels map to codes: the pass label sends 1, the fail label sends 2, and any other
        // value, including the all label or an empty string, sends no checkresult key.
        if(checkresult.equals("通过")) {
            codition.put("checkresult", "1");
        }
        else if(checkresult.equals("不通过")) {
            codition.put("checkresult", "2");
        }

        codition.put("checkdate", checkdate);

        // The presenter was created with this fragment as its CheckRecordView, whose callbacks
        // here are onGetCheckRecordSucc and showError.
        presenter.getCheckRecord(page, pageSize, codition);
    }
}
