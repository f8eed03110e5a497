// Stand-in for SmartRefreshLayout's OnRefreshListener.
package com.scwang.smart.refresh.layout.listener;

import refresh.SwipeEvent;

public interface OnRefreshListener {
    void onRefresh(SwipeEvent refreshLayout);
}
