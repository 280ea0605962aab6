/*
 * Shows a horizontally paged list of TLicModel items, or a placeholder when there are none.
 * initView asks the TlicPresenter for the data, and the presenter answers through the TlicView
 * callback onGetTlicInfoSucc. The RecyclerView, its layout manager, adapter and snap helper are
 * not bound from the layout: they are built inside that callback, and the list is added as a child
 * of the bound mPagerWrap container. The title bar's left button pops the fragment back stack.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.cert.adapter.TlicRecyclerViewAdapter;
import com.valmevik.bafwapp.ui.cert.model.TLicModel;
import com.valmevik.bafwapp.ui.cert.presenter.TlicPresenter;
import com.valmevik.bafwapp.ui.cert.view.TlicView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

public class TlicFragment extends BaseFragment<TlicPresenter> implements TlicView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.noLic)
    RelativeLayout noLic;

    @BindView(R.id.pagerWrap)
    ViewGroup mPagerWrap;
    /**
     * These four fields are not bound by ButterKnife; they stay null until a non-empty result
     * reaches onGetTlicInfoSucc.
     */
    LinearLayoutManager mPagerLayoutManager;
    RecyclerView mRecyclerView;
    SnapHelper mSnapHelper;
    TlicRecyclerViewAdapter mRecyclerViewAdapter;

    @Override
    protected TlicPresenter createPresenter() {
        return new TlicPresenter(this);
    }



    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void initView() {
        // Only starts the request; the list is built later, when the presenter calls
        // onGetTlicInfoSucc.
        presenter.getTlicInfo();
    }

    @Override
    public void onGetTlicInfoSucc(List<TLicModel> models) {
        // models must be non-null. An empty list makes the noLic placeholder visible and builds no
        // list.
        if (models.size()==0){
            noLic.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView = new RecyclerView(getContext());
            // HORIZONTAL with reverseLayout false lays item 0 at the left edge, with later items
            // to its right.
            mPagerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(mPagerLayoutManager);

            mRecyclerViewAdapter = new TlicRecyclerViewAdapter();
            mRecyclerViewAdapter.setData(models);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mPagerWrap.addView(mRecyclerView);

            // PagerSnapHelper makes a scroll or fling come to rest on exactly one item, so the
            // horizontal list behaves like a pager of full pages.
            mSnapHelper = new PagerSnapHelper();
            mSnapHelper.attachToRecyclerView(mRecyclerView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tlic;
    }
}
