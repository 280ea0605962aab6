/*
 * Shows a pull-to-refresh list of advise records fetched through AdviselistPresenter, and opens an
 * EditAdviseFragment on top of it from the title bar. initView builds the adapter, shows loading
 * and sends the first request. The presenter answers through onGetAdviseListSucc or showError,
 * which switch the stateful layout to content, empty or error and end the refresh animation. A
 * pull sends the same request after a two-second delay, and refreshList lets another screen reload
 * the list with the loading indicator shown.
 */
package com.valmevik.bafwapp.ui.advise.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.advise.adapter.AdviseListAdapter;
import com.valmevik.bafwapp.ui.advise.model.AdviseModel;
import com.valmevik.bafwapp.ui.advise.presenter.AdviselistPresenter;
import com.valmevik.bafwapp.ui.advise.view.AdviselistView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

public class AdviselistFragment extends BaseFragment<AdviselistPresenter> implements AdviselistView{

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

    private AdviseListAdapter mAdapter;
    /**
     * Collects every non-empty page that arrives and is cleared only when an empty page comes
     * back; the adapter itself is fed page by page, not from this list.
     */
    private List<AdviseModel> totalData=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advise_list;
    }

    @Override
    protected void addListener() {
        // The request waits 2000 ms on the layout's handler, so the refresh header stays up at
        // least that long; it is closed later by onGetAdviseListSucc or showError.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout){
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
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                    }
                }, 2000);
            }
        });
    }
    View.OnClickListener onClickItem=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    @Override
    protected void initView() {
        // The back arrow finishes the whole hosting activity rather than popping a fragment.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_more) {
            @Override
            public void performAction(View view) {
                // One commit adds the editor, animates the swap and records it, so Back removes
                // the editor and shows this list again.
                EditAdviseFragment editqueryapplyFragment=new EditAdviseFragment();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,R.anim.back_left_in,R.anim.push_left_out).addToBackStack(null)
                        .add(R.id.fragment_container,editqueryapplyFragment,"editAdviseFrag")
                        .show(editqueryapplyFragment).hide(AdviselistFragment.this).commit();
            }
        });

        // The adapter must exist before the first request, because onGetAdviseListSucc calls
        // refresh on it.
        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new AdviseListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        showLoading();
        getList();
    }

    @NonNull
    @Override
    protected AdviselistPresenter createPresenter() {
        return new AdviselistPresenter(this);
    }

    /**
     * An empty page clears the collected data, shows the empty state and turns load more off. A
     * non-empty page replaces the adapter's rows with just this page, shows the content, and turns
     * load more on but marks it as having no more data, so the footer shows its end state instead
     * of asking for another page.
     */
    @Override
    public void onGetAdviseListSucc(PagedataModel<AdviseModel> pageData) {
        hideLoading();
        if(pageData.getData().size()==0){
            totalData.clear();
            mLlStateful.showEmpty();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(false);
        }else{
            totalData.addAll(pageData.getData());
            mAdapter.refresh(pageData.getData());
            mRefreshLayout.resetNoMoreData();
            mLlStateful.showContent();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
    /**
     * The error view's retry click shows loading and repeats the same request; load more stays off
     * until a page arrives successfully.
     */
    @Override
    public void showError(String msg) {
        hideLoading();
        mLlStateful.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getList();
            }
        });
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableLoadMore(false);
    }
    /**
     * The only place requests are sent; results come back asynchronously through the
     * AdviselistView callbacks, not as a return value.
     */
    private void getList(){
        presenter.getAdviseList();
    }
    /**
     * EditAdviseFragment calls this after a successful submit, finding this fragment by the tag
     * "adviselistFrag" and popping itself first.
     */
    public void refreshList(){
        showLoading();
        getList();
    }
}
