/*
 * Supplies AgentWeb with a web view taken from a custom inflated layout, returning the container
 * and its WebView.
 */
package com.valmevik.bafwapp.widget.WebView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.widget.IWebLayout;
import com.valmevik.bafwapp.R;

@SuppressWarnings("unused")
public class FixWebLayout implements IWebLayout {
  private final LinearLayout mLinearLayout;
  private WebView mWebView;

  public FixWebLayout(Activity activity) {
    // Inflated with no parent, so the root's layout parameters take effect only once AgentWeb
    // attaches it.
    mLinearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_fix_web,
        null);
    // Returns null if the layout has no view with id webView.
    mWebView = mLinearLayout.findViewById(R.id.webView);
  }

  @Override
  public ViewGroup getLayout() {
    return mLinearLayout;
  }

  @Override
  public WebView getWebView() {
    return mWebView;
  }
}
