/*
 * Callback contract that tells its implementer a SearchGamePageFragment is ready.
 */
package com.fensalin.singlite.function.search.ui.global;

/**
 * 游戏搜索
 */
public interface SearchGamePageCallback {
    void onGamePageReady(SearchGamePageFragment fragment);
}
