package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Builds the tab list from the view's tabList on every invoke and keeps no copy.
 */
final class TabListProvider extends Lambda<yr.b_2<? extends String>> implements Function0<yr.b_2<? extends String>> {
    final RankTypeSwitchView view;

    TabListProvider(RankTypeSwitchView rankTypeSwitchView) {
        super(0);
        this.view = rankTypeSwitchView;
    }

    @Override
    public final yr.b_2<String> invoke() {
        return yr.a_2.d(this.view.getTabList());
    }
}
