// Stand-in for SmartRefreshLayout v1 (not served): both v1 listeners in one, adapted to v2's listener type.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
