/*
 * Callback for handing key presses, with their KeyEvent, on to a fragment.
 */
package com.valmevik.bafwapp.widget.WebView;

import android.view.KeyEvent;

/**
 * 按键监听
 */

public interface FragmentKeyDown {
  boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
