/*
 * Shows a paged list of feedback reports for one clue, identified by infonid, with delayed
 * pull-to-refresh and load-more driving the shared page field. Results come back from the
 * presenter through onGetFeedbackListSucc or showError. They either replace the adapter's items
 * and totalData or are appended to both. The title-bar action opens a report screen for the clue
 * only when a stored address code and bank card number are present, and otherwise shows a tip
 * dialog. Whenever this fragment is shown again after being hidden by a detail or report screen,
 * onHiddenChanged reloads page 1.
 */
package com.valmevik.bafwapp.ui.clue.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.valmevik.bafwapp.ui.clue.adapter.FeedbackListAdapter;
import com.valmevik.bafwapp.ui.clue.presenter.FeedbacklistPresenter;
import com.valmevik.bafwapp.ui.clue.view.FeedbacklistView;
import com.valmevik.bafwapp.ui.infomation.fragment.InfoDetailFragment;
import com.valmevik.bafwapp.ui.infomation.fragment.InfoTypeFragment;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.SwipeItemLayout;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 上报列表
 */
public class FeedbacklistFragment extends BaseFragment<FeedbacklistPresenter> implements FeedbacklistView {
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

    private FeedbackListAdapter mAdapter;
    /**
     * One-based page requested next. It is reset to 1 by refresh, retry, re-showing and
     * refreshList, and incremented by load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Mirrors the adapter's items so that an item click position indexes this list.
     */
    private List<InfomationModel> totalData = new ArrayList<>();
    /**
     * Set before the fragment is added, through newInstance or setInfonid, and sent with every
     * page request.
     */
    private Integer infonid;//线索Id
    private String placecode = "";//地址编码
    private String bankcardno = "";//银行卡号
    /**
     * Assigned in initView. The report action reads it, so it is usable only after the view is
     * built.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected FeedbacklistPresenter createPresenter() {
        return new FeedbacklistPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_list;
    }

    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The page reset and the request run only after the 2000 ms delay has passed.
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
                        // Example: from page 1, load-more requests page 2, and
                        // onGetFeedbackListSucc appends that result.
                        page++;
                        getList();
                    }
                }, 2000);
            }
        });
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes totalData, which holds the adapter's items in the same
                // order.
                InfoDetailFragment fragment = InfoDetailFragment.newInstance(totalData.get(position));
                // The add and the show/hide are on the back stack. Popping them shows this list again,
                // which fires onHiddenChanged and a page-1 reload.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null).add(R.id.fragment_container, fragment, "infoDetailFrag")
                        .show(fragment).hide(FeedbacklistFragment.this).commit();
            }
        });
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops the transaction that added this list and returns to the clue list.
                getFragmentManager().popBackStack();
            }
        }).addAction(new TitleBar.TextAction("上报线索") {
            @Override
            public void performAction(View view) {
                // Read again on every tap, so values saved in settings after this view was built
                // are picked up.
                placecode = sharedPreferences.getString("addresscode", "");
                bankcardno = sharedPreferences.getString("bankcardno", "");
                // If either value is empty, reporting is blocked. The dialog has only a confirm
                // button and opens nothing further.
                if(StringUtils.isEmpty(placecode) || StringUtils.isEmpty(bankcardno)){
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content("请先在“设置”中完善个人住址信息和银行卡信息")
                            .positiveText(R.string.lab_submit)
                            .show();
                }else {
                    InfoTypeFragment infoTypeFragment = new InfoTypeFragment();
                    // Passes the clue id on, so the report is filed against this clue.
                    infoTypeFragment.setInfonid(infonid);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                            .addToBackStack(null).add(R.id.fragment_container, infoTypeFragment, "infoTypeFrag")
                            .show(infoTypeFragment).hide(FeedbacklistFragment.this).commit();
                }
            }
        });
        // Both values are first read here, when the view is built, and again on each report tap.
        sharedPreferences = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        placecode = sharedPreferences.getString("addresscode", "");
        bankcardno = sharedPreferences.getString("bankcardno", "");

        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new FeedbackListAdapter();
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // First load: the loading view is shown and page 1 is requested.
        showLoading();
        getList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when visibility changes. Coming back into view reloads page 1, so a report
        // just filed appears in the list.
        if (!hidden){
            page = 1;
            getList();
        }
    }

    /**
     * The id is stored through the setter and not in the arguments.
     */
    public static FeedbacklistFragment newInstance(Integer infonid) {
        FeedbacklistFragment fragment = new FeedbacklistFragment();
        fragment.setInfonid(infonid);
        return fragment;
    }

    @Override
    public void onGetFeedbackListSucc(PagedataModel<InfomationModel> pageData) {
        List<InfomationModel> data = pageData.getData();
        // A page-1 result clears totalData, then either shows the empty state with load-more off
        // or replaces the adapter's items.
        if (page == 1){
            totalData.clear();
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
                // Example: a total of 12 with a page size of 10 gives 10 items after page 1 and 12
                // after page 2, which then matches the total, so the toast shows and load-more is
                // marked finished.
                if(mAdapter.getItemCount() == pageData.getTotalSize()){
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                totalData.addAll(data);
            }
        }else {
            // Pages after the first are appended to the adapter, and then the same items are added
            // to totalData.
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
        // Both finish calls are made because the failed request could have been a refresh or a
        // load-more. Load-more then stays off until a successful page-1 result turns it back on.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void getList(){
        // Sends the current page, the fixed page size of 10 and the clue id.
        presenter.getFeedbackList(page, pageSize, infonid);
    }

    /**
     * Reloads page 1 without showing the loading view, for callers outside this fragment.
     */
    public void refreshList() {
        page = 1;
        getList();
    }

    public Integer getInfonid() {
        return infonid;
    }

    public void setInfonid(Integer infonid) {
        this.infonid = infonid;
    }

}
