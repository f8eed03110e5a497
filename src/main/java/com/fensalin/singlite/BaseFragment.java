package com.fensalin.singlite;

import hq.a_2;
import dagger.hilt.internal.GeneratedComponent;

/**
 * 汇总注入接口的抽象组件
 */
public abstract class BaseFragment implements
        dq.b_2, a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, GeneratedComponent {
}
