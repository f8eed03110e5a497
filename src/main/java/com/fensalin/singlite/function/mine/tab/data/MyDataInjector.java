/*
 * Injection target, called once per fragment by Hilt_MyDataFragment.inject.
 */
package com.fensalin.singlite.function.mine.tab.data;

public interface MyDataInjector {
    void inject(MyDataFragment fragment);
}
