package com.valmevik.bafwapp.widget.WebView;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;

/**
 * 网页页面：标题栏（返回、关闭、标题）和网页
 */
public class AgentWebFragment extends BaseFragment implements FragmentKeyDown {

    public static final String URL_KEY = "url_key";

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

    private WebView mWebView;

    public static AgentWebFragment getInstance(String url) {
        AgentWebFragment fragment = new AgentWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agentweb;
    }

    @Override
    protected void initView() {
        mWebView = openWeb(this, flContainer, mTitleTextView, getArguments().getString(URL_KEY));
    }

    /**
     * Puts a FixWebLayout's WebView into the container, shows each page's title and loads the url.
     */
    public static WebView openWeb(Fragment fragment, FrameLayout container, TextView title, String url) {
        FixWebLayout webLayout = new FixWebLayout(fragment.getActivity());
        container.addView(webLayout.getLayout());
        WebView webView = webLayout.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                title.setText(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        webView.loadUrl(url);
        return webView;
    }

    @Override
    protected void addListener() {
        mBackImageView.setOnClickListener(v -> {
            if (!onFragmentKeyDown(KeyEvent.KEYCODE_BACK, null)) {
                getActivity().finish();
            }
        });
        mFinishImageView.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
