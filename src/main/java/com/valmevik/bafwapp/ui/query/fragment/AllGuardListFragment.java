/*
 * Pages through a guard list from the presenter and shows it in a pull-to-refresh list with
 * keyword search and QR-code lookup. Every load goes through getList, which reads the shared
 * search field and resets errorType, while the page field tracks which page the next result
 * belongs to. onGetGuardListSucc either replaces or appends rows, depending on that page, and
 * mirrors them into totalData so that a row position can be mapped back to a cid. Tapping a row or
 * scanning a code adds a detail fragment over this one on the back stack. Coming back to the list
 * reloads it from page one.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.valmevik.bafwapp.ui.query.adapter.AllGuardListAdapter;
import com.valmevik.bafwapp.ui.query.model.GuardModel;
import com.valmevik.bafwapp.ui.query.presenter.AllGuardListPresenter;
import com.valmevik.bafwapp.ui.query.view.AllGuardListView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AllGuardListFragment extends BaseFragment<AllGuardListPresenter> implements AllGuardListView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    private AllGuardListAdapter mAdapter;
    /**
     * Page numbers start at 1, and page 1 is the only value that makes onGetGuardListSucc replace
     * the list instead of appending.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * An empty keyword means no filter, because getList then sends no keyword entry at all.
     */
    private String search = "";
    /**
     * Holds the same rows, in the same order, as the adapter, so that a click position can be
     * turned into a cid.
     */
    private List<GuardModel> totalData = new ArrayList<>();
    public static final int REQUEST_CODE = 111;
    /**
     * Chooses how showError reports a failure: 1 marks a list load, whose error goes into the
     * stateful layout; 2 marks a QR parse, whose error goes into a dialog.
     */
    private int errorType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allguard_list;
    }

    @Override
    protected AllGuardListPresenter createPresenter() {
        return new AllGuardListPresenter(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        // This runs when the list becomes visible again, for example after the detail fragment is
        // popped off the back stack, and it reloads an unfiltered first page.
        if(!hidden){
            search = "";
            page = 1;
            getList(page, pageSize);
        }
    }

    @Override
    protected void addListener() {
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query restarts paging at page 1, so the result replaces the current
                // rows instead of being appended to them.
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
                // Each reload is posted one second after the pull gesture and then always fetches
                // page 1 again, so the current search keyword is kept.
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
                        // The page counter is advanced before the request, so that the response is
                        // handled by the append branch of onGetGuardListSucc.
                        page++;
                        getList(page, pageSize);
                    }
                }, 1000);
            }
        });

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The adapter position is used as an index into totalData, which only holds as
                // long as both lists are filled together in onGetGuardListSucc.
                AllGuardDetailFragment frag = AllGuardDetailFragment.newInstance(totalData.get(position).getCid());
                // The detail fragment is added and the list is hidden, not replaced, so the list
                // keeps its state; popping the back stack shows the list again and triggers
                // onHiddenChanged.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null).add(R.id.fragment_container, frag, "allGuardDetailFrag").hide(AllGuardListFragment.this).commit();
            }
        });
    }

    @Override
    protected void initView() {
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
        mSearchView.setHint("输入关键字（姓名|身份证号|保安员证号）");
        WidgetUtils.initRecyclerView(mRecyclerView);
        // addListener sets a click listener on mAdapter, so it depends on this method having
        // created the adapter first.
        mAdapter = new AllGuardListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        getList(page, pageSize);
    }

    @OnClick({R.id.fab})
    void onClick(View view) {
        if(view.getId() ==  R.id.fab) {
            startScan();
        }
    }

    @Override
    public void onGetGuardListSucc(PagedataModel<GuardModel> pagedata) {
        List<GuardModel> data = pagedata.getData();
        // The page field, not the response, decides between a fresh list and an appended page, so
        // a late page-1 response still clears the rows.
        if(page == 1){
            hideLoading();
            totalData.clear();
            // When the total is zero, load-more is turned off and the empty state is shown.
            // totalData is cleared, but the adapter is not given any new rows.
            if(pagedata.getTotalSize() == 0){
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            }else{
                mAdapter.refresh(data);
                // A previous no-more-data mark has to be cleared, or a new search would be unable
                // to load further pages.
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // With 15 results in total and a page size of 20, the first page already brings
                // the adapter to 15, so no more pages are requested.
                if(mAdapter.getItemCount() == pagedata.getTotalSize()){
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                totalData.addAll(data);
            }
        }else{
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            // With 45 results in total, the adapter count goes 20, 40, 45 over three pages, and
            // only the third page matches the total and stops loading more.
            if(mAdapter.getItemCount() == pagedata.getTotalSize()){
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();        //将不会再次触发加载更多事件
            }
            totalData.addAll(data);
        }
    }

    private void showOffline(){
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showError(String msg) {
        // Both spinners are stopped because the failed request could have come from either a
        // pull-to-refresh or a load-more.
        if(errorType == 1){
            hideLoading();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mLlStateful.showError(msg, new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // The retry button always starts again from page 1 with the current keyword.
                    page = 1;
                    getList(page, pageSize);
                }
            });
            mRefreshLayout.setEnableLoadMore(false);
        }else {
            // A failed QR parse only shows a dialog that cannot be cancelled, so the list that is
            // already on screen stays as it is.
            new MaterialDialog.Builder(getContext())
                    .iconRes(R.drawable.icon_warning)
                    .title(R.string.tip_errors)
                    .content(msg)
                    .positiveText(R.string.tip_okbtn_text)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .cancelable(false)
                    .show();
        }

    }

    //二维码解析回调
    @Override
    public void onDoParseQrcodeSucc(Map<String, String> result) {
        // The cid is read from the "cid" entry of the parsed result and opens the same detail
        // screen as a row tap.
        AllGuardDetailFragment frag = AllGuardDetailFragment.newInstance(result.get("cid"));
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                .addToBackStack(null).add(R.id.fragment_container, frag, "allGuardDetailFrag")
                .show(frag).hide(AllGuardListFragment.this).commit();
    }

    private void getList(int page, int pageSize){
        // Every list load sets the error mode back to the stateful layout, which undoes the dialog
        // mode that a scan switches on.
        errorType = 1;
        // The page and pageSize parameters hide the fields of the same name, but the keyword is
        // still read from the search field.
        Map<String, Object> map = new HashMap<>(1);
        // StringUtils.isEmpty treats both null and "" as empty, so in either case no keyword
        // filter is sent.
        if(!StringUtils.isEmpty(search)) map.put("keyword", search);
        presenter.getGuardList(page, pageSize, map);
    }

    private void startScan(){
        CustomCaptureActivity.setHandleLink(false);
        // The scanner is started with REQUEST_CODE so that onActivityResult can tell its result
        // apart from other activity results.
        CustomCaptureActivity.start(this, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A result_type of 1 carries the decoded text in result_data, and 2 reports a
                // failed decode; any other value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String qrcode =  bundle.getString("result_data");

                    // The mode is set before the parse request so that a failure is shown in a
                    // dialog instead of replacing the list.
                    errorType = 2;
                    presenter.doParseQrcode(qrcode);
                } else if (bundle.getInt("result_type") == 2) {
                    XToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
                }
            }
        }
    }

}
