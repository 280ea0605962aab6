// Stand-in for SmartRefreshLayout v1 (not served): the v1 RefreshLayout api, which is v2's
// (io.github.scwang90 refresh-layout-kernel) under the v1 name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
