// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator.
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import ip.d_2;
import refresh.SwipeEvent;

public interface DefaultRefreshHeaderCreator {
    d_2 createRefreshHeader(Context context, SwipeEvent layout);
}
