package com.valmevik.bafwapp.ui.mainpage.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.widget.WebView.AgentWebFragment;

/**
 * 帮助中心：服务器上的帮助网页
 */
public class HelpFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView mBackImageView;
    @BindView(R.id.view_line)
    View mLineView;
    @BindView(R.id.iv_finish)
    ImageView mFinishImageView;
    @BindView(R.id.toolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.iv_more)
    ImageView mMoreImageView;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agentweb;
    }

    @Override
    protected void initView() {
        // A tab page: there is nothing to go back to or close.
        mBackImageView.setVisibility(View.GONE);
        mFinishImageView.setVisibility(View.GONE);
        AgentWebFragment.openWeb(this, flContainer, mTitleTextView, getString(R.string.server_url) + "help.html");
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
