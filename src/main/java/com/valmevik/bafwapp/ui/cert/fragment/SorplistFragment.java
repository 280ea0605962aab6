/*
 * Lists sorp records of one kind, chosen in a drop-down: position 0 (奖励情况) sends rp_type "1" and
 * position 1 (处罚情况) sends "2". initView builds the drop-down from a ListView of the two kinds and
 * moves the refresh layout from rootView into the DropDownMenu as its content. It then loads the
 * first kind. getList sends cur_rptype to the presenter, which answers through onGetSorpListSucc
 * or showError. Both of those end the loading state and the refresh, and set the stateful layout.
 * Choosing a kind, pulling to refresh and tapping retry on the error view all reload with the
 * current cur_rptype.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.cert.adapter.SorpListAdapter;
import com.valmevik.bafwapp.ui.cert.model.SorpModel;
import com.valmevik.bafwapp.ui.cert.presenter.SorplistPresenter;
import com.valmevik.bafwapp.ui.cert.view.SorplistView;
import com.valmevik.bafwapp.ui.loginreg.adapter.DropDownAdapter;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.spinner.DropDownMenu;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 奖励处罚信息列表
 */

public class SorplistFragment extends BaseFragment<SorplistPresenter> implements SorplistView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.ddm_rptype)
    DropDownMenu ddm_rptype;

    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rootView)
    LinearLayout rootView;

    private SorpListAdapter mAdapter;

    private ListView rptypeView;

    /**
     * A single tab header whose first text matches the default selection; selecting an item
     * replaces the tab text.
     */
    private String[] mHeaders = {"奖励情况"};

    /**
     * The order must match the position checks in the item click handler.
     */
    private String[] mRptypes = {"奖励情况", "处罚情况"};

    private List<View> mPopupViews = new ArrayList<>();
    private DropDownAdapter mRptypeAdapter;
    /**
     * Starts at "1" to match select position 0, which initView sets on the adapter.
     */
    private String cur_rptype = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sorp_list;
    }

    @Override
    protected SorplistPresenter createPresenter() {
        return new SorplistPresenter(this);
    }

    @Override
    protected void addListener() {
        rptypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mRptypeAdapter.setSelectPosition(position);
                ddm_rptype.setTabMenuText(mRptypes[position]);
                ddm_rptype.closeMenu();

                // The loading state shown here ends in onGetSorpListSucc or showError.
                showLoading();
                if (position == 0) {
                    cur_rptype = "1";
                    getList();
                } else if (position == 1) {
                    cur_rptype = "2";
                    getList();
                }

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request starts 2000 ms after the pull, and the refresh indicator stays until
                // finishRefresh runs in the success or error path.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                    }
                }, 2000);
            }
        });
    }


    @Override
    protected void initView() {

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        // The list is built in code and becomes the only popup view of the drop-down.
        rptypeView = new ListView(getContext());

        mRptypeAdapter = new DropDownAdapter(getContext(), mRptypes);
        mRptypeAdapter.setSelectPosition(0);
        rptypeView.setDividerHeight(0);
        rptypeView.setAdapter(mRptypeAdapter);

        mPopupViews.add(rptypeView);
        // An Android view can have only one parent, so the refresh layout is detached from
        // rootView before the drop-down takes it as its content view; adding it while still
        // attached would throw IllegalStateException.
        rootView.removeView(mRefreshLayout);
        ddm_rptype.setDropDownMenu(mHeaders, mPopupViews, mRefreshLayout);

        WidgetUtils.initRecyclerView(mRecyclerView);
        showLoading();
        getList();
    }


    @Override
    public void onGetSorpListSucc(List<SorpModel> o) {
        hideLoading();
        // An empty result shows the empty state and turns load-more off, and o must be non-null
        // for the size check.
        if (o.size() == 0) {
            mLlStateful.showEmpty();
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishRefresh();
        } else {
            // Each result gets a new adapter, so the whole list is replaced, not appended to.
            mAdapter = new SorpListAdapter(mRecyclerView, o);
            mRecyclerView.setAdapter(mAdapter);
            // The no-more-data flag is reset, then set again after load-more is enabled, because
            // the whole list arrives in one response and pulling up just shows the no-more-data
            // footer.
            mRefreshLayout.resetNoMoreData();
            mLlStateful.showContent();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(true);

            mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件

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
    public void showError(String msg) {
        hideLoading();
        // Unlike the base version, this also puts the message into the stateful layout, with a
        // retry that reloads the current kind.
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getList();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishRefresh();
    }

    /**
     * 获取奖惩信息列表
     */
    private void getList() {
        // The map holds just the one key rp_type, taken from cur_rptype at call time.
        Map<String, Object> map = new HashMap<>(1);
        map.put("rp_type", cur_rptype);
        presenter.getSorpList(map);
    }
}
