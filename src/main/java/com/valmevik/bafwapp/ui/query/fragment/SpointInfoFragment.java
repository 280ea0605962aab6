/*
 * Shows the detail rows for one service point, picked by cid and sscid, with pull-to-refresh and a
 * stateful empty/error overlay. Both ids are set through newInstance. initView builds the adapter
 * and calls getList, which sends both ids to SpointInfoPresenter. The presenter answers through
 * onGetSpointInfoSucc or showError. Refresh and load-more both wait two seconds and then fetch the
 * whole list again, because the request carries no page.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.query.adapter.SpointInfoAdapter;
import com.valmevik.bafwapp.ui.query.model.GuardPServiceModel;
import com.valmevik.bafwapp.ui.query.presenter.SpointInfoPresenter;
import com.valmevik.bafwapp.ui.query.view.SpointInfoView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpointInfoFragment extends BaseFragment<SpointInfoPresenter> implements SpointInfoView {


    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    private SpointInfoAdapter mAdapter;
    /**
     * Set only through the setters, not kept in the arguments bundle. getList sends it as it is,
     * null included.
     */
    private String cid;
    private String sscid;


    public static SpointInfoFragment newInstance(String cid, String sscid) {
        SpointInfoFragment spointInfoFragment = new SpointInfoFragment();
        spointInfoFragment.setCid(cid);
        spointInfoFragment.setSscid(sscid);
        return spointInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guardsp_info;
    }

    @Override
    protected SpointInfoPresenter createPresenter() {
        return new SpointInfoPresenter(this);
    }


    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // postDelayed on the layout's view runs getList on the main thread after 2000 ms.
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
                // Load-more asks for the same full list again, not a next page.
                // onGetSpointInfoSucc then puts the footer straight into its no-more-data state.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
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
                // Pops the transaction that added this fragment, which brings back the fragment it
                // hid.
                getFragmentManager().popBackStack();
            }
        });
        WidgetUtils.initRecyclerView(mRecyclerView, 0);
        mAdapter = new SpointInfoAdapter();
        mRecyclerView.setAdapter(mAdapter);

        getList();

    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSscid() {
        return sscid;
    }

    public void setSscid(String sscid) {
        this.sscid = sscid;
    }

    @Override
    public void onGetSpointInfoSucc(List<GuardPServiceModel> o) {
        hideLoading();
        // On an empty result the overlay shows the empty state, load-more is turned off and the
        // refresh spinner stops. The adapter keeps whatever rows it had before.
        if (o.size() == 0) {
            mLlStateful.showEmpty();
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishRefresh();
        } else {
            // refresh replaces the adapter's rows with this result rather than adding to them.
            mAdapter.refresh(o);
            //重置没有在加载更多
            mRefreshLayout.resetNoMoreData();
            //设置当前的状态为加载完成
            mLlStateful.showContent();
            //结束刷新
            mRefreshLayout.finishRefresh();
            // Load-more is turned on and then marked as having no more data, so the footer shows
            // the end of the list until resetNoMoreData runs on the next non-empty result.
            mRefreshLayout.setEnableLoadMore(true);
            //没有更多数据
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    private void showOffline() {
        mLlStateful.showOffline(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Both refresh and load-more are finished, whichever one started the request, so neither
        // spinner stays running. The retry button shows the loading view and asks again.
        hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mLlStateful.showError(msg, new View.OnClickListener() {
            public void onClick(View v) {
                showLoading();
                getList();
            }
        });
    }


    /**
     * 获取 数据
     */
    private void getList() {

        // The keys "cid" and "sscid" are sent as the request parameters, with null values when the
        // setters were never called.
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("sscid", sscid);
        presenter.getSpointInfo(map);
    }
}
