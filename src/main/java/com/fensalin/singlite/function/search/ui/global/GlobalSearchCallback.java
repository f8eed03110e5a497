/*
 * Callback contract that hands a GlobalSearchActivity to its implementer through attachActivity.
 */
package com.fensalin.singlite.function.search.ui.global;

/**
 * 全局搜索回调
 */
public interface GlobalSearchCallback {
    void attachActivity(GlobalSearchActivity listener);
}
