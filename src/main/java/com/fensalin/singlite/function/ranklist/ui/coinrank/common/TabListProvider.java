/*
 * Supplies the tab titles to the switch view's content: each invoke reads getTabList() at call
 * time and passes it to toImmutableList.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

final class TabListProvider extends Lambda<ImmutableList<? extends String>> implements Function0<ImmutableList<? extends String>> {
    final RankTypeSwitchView view;

    TabListProvider(RankTypeSwitchView rankTypeSwitchView) {
        super(0);
        this.view = rankTypeSwitchView;
    }

    @Override
    public final ImmutableList<String> invoke() {
        return ExtensionsKt.toImmutableList(this.view.getTabList());
    }
}
