// Stand-in for AgentWeb (not served): the layout contract a web page's container fulfils, handing on to
// android.webkit.WebView.
package com.just.agentweb.widget;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {

    V getLayout();

    T getWebView();
}
