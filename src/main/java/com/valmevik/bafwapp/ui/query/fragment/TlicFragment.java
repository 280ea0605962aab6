/*
 * Shows the records that TlicPresenter returns for one cid as horizontally swiped pages, or
 * reveals the noLic panel when there are none. The cid is set on the field and also stored in the
 * arguments bundle, so initView can recover it when the field is null. The result arrives in
 * onGetTlicInfoSucc, which builds the paging RecyclerView in code and adds it inside mPagerWrap
 * only when there are records.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.os.Bundle;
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
import com.valmevik.bafwapp.ui.query.presenter.TlicPresenter;
import com.valmevik.bafwapp.ui.query.view.TlicView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

public class TlicFragment extends BaseFragment<TlicPresenter> implements TlicView {


    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.noLic)
    RelativeLayout noLic;
    @BindView(R.id.pagerWrap)
    ViewGroup mPagerWrap;
    private String cid;
    /**
     * The bundle key written by newInstance and read back in initView.
     */
    private static final String ARG_CID = "cid";


    /**
     * This field, mSnapHelper, mRecyclerView and mRecyclerViewAdapter are all created in
     * onGetTlicInfoSucc and stay null until a non-empty result arrives.
     */
    LinearLayoutManager mPagerLayoutManager;
    SnapHelper mSnapHelper;
    RecyclerView mRecyclerView;
    TlicRecyclerViewAdapter mRecyclerViewAdapter;

    public static TlicFragment newInstance(String cid) {
        TlicFragment tlicFragment = new TlicFragment();
        tlicFragment.setCid(cid);
        Bundle args = new Bundle();
        args.putString(ARG_CID, cid);
        tlicFragment.setArguments(args);
        return tlicFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tlic;
    }

    @Override
    protected TlicPresenter createPresenter() {
        return new TlicPresenter(this);
    }


    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void initView() {
        // The field is used first. The arguments bundle is the fallback, for example after the
        // system re-creates the fragment with its fields empty.
        if (cid == null && getArguments() != null) {
            cid = getArguments().getString(ARG_CID);
        }
        presenter.getTlicInfo(cid);
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }


    @Override
    public void onGetTlicInfoSucc(List<TLicModel> o) {
        // An empty result only makes noLic visible, and mPagerWrap is left empty.
        if (o.size() == 0) {
            noLic.setVisibility(View.VISIBLE);
        } else {
            // A new RecyclerView is built and added for each non-empty result, so a second call
            // would add a second list inside mPagerWrap.
            mRecyclerView =new RecyclerView(getContext());
            mPagerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(mPagerLayoutManager);
            mRecyclerViewAdapter = new TlicRecyclerViewAdapter();
            mRecyclerViewAdapter.setData(o);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mPagerWrap.addView(mRecyclerView);
            // PagerSnapHelper makes each swipe stop on exactly one item, so the horizontal list
            // behaves like a pager.
            mSnapHelper = new PagerSnapHelper();
            mSnapHelper.attachToRecyclerView(mRecyclerView);
        }
    }
}
