/*
 * Shows a searchable, paged list of one of two unit types, "ssc" or "seu", and hands the tapped
 * entry to the fragment tagged "regFrag" before popping itself off the back stack. A drop-down
 * menu chooses the type: it sets cur_unittype and swaps the RecyclerView adapter, and getList then
 * asks the presenter for the matching list with an optional name filter. The presenter replies
 * through onGetSscListSucc or onGetSeuListSucc, which read the shared page field to choose between
 * replacing and appending. addListener uses unittypeView and both adapters, which initView
 * creates, so initView must run first.
 */
package com.valmevik.bafwapp.ui.loginreg.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.valmevik.bafwapp.ui.loginreg.adapter.DropDownAdapter;
import com.valmevik.bafwapp.ui.loginreg.adapter.SeulistAdapter;
import com.valmevik.bafwapp.ui.loginreg.adapter.SsclistAdapter;
import com.valmevik.bafwapp.ui.loginreg.model.SeuModel;
import com.valmevik.bafwapp.ui.loginreg.model.SscModel;
import com.valmevik.bafwapp.ui.loginreg.presenter.SsclistPresenter;
import com.valmevik.bafwapp.ui.loginreg.view.SsclistView;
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

public class SsclistFragment extends BaseFragment<SsclistPresenter> implements SsclistView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ddm_unittype)
    DropDownMenu ddm_unittype;

    private SsclistAdapter mAdapter;
    private SeulistAdapter mAdapter2;

    /**
     * Initial tab label; it matches mUnittypes[0], the entry selected by default.
     */
    private String[] mHeaders = {"保安服务公司"};
    private String[] mUnittypes = {"保安服务公司", "自行招用保安员的单位"};
    private List<View> mPopupViews = new ArrayList<>();

    private DropDownAdapter mUnittypeAdapter;
    private ListView unittypeView;

    /**
     * Shared by every load and read by the success callbacks, so it must hold the requested page
     * before getList is called.
     */
    private int page = 1;
    private int pageSize = 20;
    private String search = "";
    private List<SscModel> totalData = new ArrayList<>();
    private List<SeuModel> totalData2 = new ArrayList<>();
    /**
     * Decides both which presenter call getList makes and which adapter is shown; only "ssc" and
     * "seu" are handled.
     */
    private String cur_unittype = "ssc";//默认选择ssc保安服务公司

    @Override
    protected SsclistPresenter createPresenter() {
        return new SsclistPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ssc_list;
    }

    @Override
    protected void addListener() {

        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new query restarts from page 1; search is stored in a field, so later
                // refreshes, load-more and type switches keep using it.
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

        //切换单位类型时更换列表并重新加载
        unittypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mUnittypeAdapter.setSelectPosition(position);
                ddm_unittype.setTabMenuText(mUnittypes[position]);
                ddm_unittype.closeMenu();
                showLoading();
                // Position 0 and 1 follow the order of mUnittypes; switching resets page to 1 so
                // the matching success callback clears old rows instead of appending.
                if (position == 0) {
                    cur_unittype = "ssc";
                    mRecyclerView.setAdapter(mAdapter);
                    page = 1;
                    getList(page, pageSize);
                } else if (position == 1) {
                    cur_unittype = "seu";
                    mRecyclerView.setAdapter(mAdapter2);
                    page = 1;
                    getList(page, pageSize);

                }
            }
        });


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload starts 2000 ms after the pull; finishRefresh in the success callbacks
                // ends the indicator.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getList(page, pageSize);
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
                        // Requests the next page, e.g. with 40 rows shown at pageSize 20 the
                        // request is page 3.
                        page++;
                        getList(page, pageSize);
                    }
                }, 2000);
            }
        });

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                ((RegisterFragment) getActivity().getSupportFragmentManager().findFragmentByTag("regFrag")).setSsc(totalData.get(position));
                // Popping this fragment returns to the screen that opened it, now holding the
                // chosen unit.
                SsclistFragment.this.getFragmentManager().popBackStack();
            }
        });

        mAdapter2.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                ((RegisterFragment) getActivity().getSupportFragmentManager().findFragmentByTag("regFrag")).setSeu(totalData2.get(position));
                SsclistFragment.this.getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void initView() {

        //设置返回按钮和点击事件
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SsclistFragment.this.getFragmentManager().popBackStack();
            }
        })
                .addAction(new TitleBar.ImageAction(R.drawable.icon_action_search_white) {
                    @Override
                    public void performAction(View view) {
                        // The search view is revealed only from this action.
                        mSearchView.setVisibility(View.VISIBLE);
                        mSearchView.showSearch();
                    }
                });

        mSearchView.setVoiceSearch(false);
        mSearchView.setSubmitOnClick(true);

        //添加下拉单项筛选列表
        unittypeView = new ListView(getContext());
        mUnittypeAdapter = new DropDownAdapter(getContext(), mUnittypes);
        mUnittypeAdapter.setSelectPosition(0);
        unittypeView.setDividerHeight(0);
        unittypeView.setAdapter(mUnittypeAdapter);
        mPopupViews.add(unittypeView);
        // setDropDownMenu takes mRefreshLayout as the menu's content and adds it itself, and a
        // view can have only one parent, so it is removed from rootView first.
        rootView.removeView(mRefreshLayout);
        ddm_unittype.setDropDownMenu(mHeaders, mPopupViews, mRefreshLayout);

        //初始化各列表
        WidgetUtils.initRecyclerView(mRecyclerView);
        // Both adapters live for the whole fragment; only one is attached at a time, and the other
        // keeps its last contents until its type is chosen again.
        mAdapter = new SsclistAdapter();
        mAdapter2 = new SeulistAdapter();

        //设置默认显示
        mRecyclerView.setAdapter(mAdapter);
        showLoading();
        // First load uses page 1, an empty search and the default "ssc" type.
        getList(page, pageSize);
    }

    @Override
    public void onGetSscListSucc(PagedataModel<SscModel> o) {

        final List<SscModel> data = o.getData();
        // Page 1 answers a fresh query, so earlier rows in totalData are dropped before the
        // response is used.
        if (page == 1) {
            hideLoading();
            totalData.clear();
            // A zero total shows the empty state and turns off load-more until a later non-empty
            // first page turns it back on.
            if (o.getTotalSize() == 0) { //如果没数据
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {    //第一页，重新显示列表
                mAdapter.refresh(data);
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // The first page may already be everything, e.g. totalSize 15 with pageSize 20
                // leaves 15 items in the adapter, so load-more is closed at once.
                if (mAdapter.getItemCount() == o.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();                //设置之后，将不会再触发加载事件
                }
                // Appended after the adapter update so that list positions in totalData keep
                // matching adapter positions.
                totalData.addAll(data);
            }
        } else { //加载更多
            // Appends a later page; e.g. total 45 at pageSize 20, page 3 brings 5 rows, the
            // adapter reaches 45 and no further loads fire.
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            if (mAdapter.getItemCount() == o.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();                //设置之后，将不会再触发加载事件
            }
            totalData.addAll(data);
        }
    }

    @Override
    public void onGetSeuListSucc(PagedataModel<SeuModel> o) {
        // Mirrors onGetSscListSucc for the "seu" list, using mAdapter2 and totalData2 under the
        // same page rules.
        final List<SeuModel> data = o.getData();
        if (page == 1) {
            hideLoading();
            totalData2.clear();
            if (o.getTotalSize() == 0) { //如果没数据
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {    //第一页，重新显示列表
                mAdapter2.refresh(data);
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                if (mAdapter2.getItemCount() == o.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();                //设置之后，将不会再触发加载事件
                }
                totalData2.addAll(data);
            }
        } else { //加载更多
            mAdapter2.loadMore(data);
            mRefreshLayout.finishLoadMore();
            if (mAdapter2.getItemCount() == o.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();                //设置之后，将不会再触发加载事件
            }
            totalData2.addAll(data);
        }
    }

    private void showOffline() {
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Load-more stays disabled while the offline state is shown.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        // Retry reloads page 1 of the current type with the current search; load-more stays off
        // until a successful non-empty first page enables it again.
        mLlStateful.showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                getList(page, pageSize);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * The parameters shadow the fields; callers pass the fields. A null map means no filter;
     * otherwise the search is wrapped in %, e.g. "abc" becomes "%abc%", under a key that differs
     * by type.
     */
    private void getList(int page, int pageSize) {
        if ("ssc".equals(cur_unittype)) {
            Map<String, String> map = null;
            if (!StringUtils.isEmpty(search)) {
                map = new HashMap<>(1);
                map.put("sscname", "%" + search + "%");
            }
            presenter.getSscList(page, pageSize, map);
        } else if ("seu".equals(cur_unittype)) {
            Map<String, String> map = null;
            if (!StringUtils.isEmpty(search)) {
                map = new HashMap<>(1);
                map.put("seunitname", "%" + search + "%");
            }
            presenter.getSeuList(page, pageSize, map);
        }
    }
}
