/*
 * Load-more callback that HotTalriLixContent hands to ComposeKtx.onBottomReached. Each call reads
 * the captured l3_2 flag through HotTalriLixKt.readHasMore and invokes onLoadMore only when that
 * flag is true.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import g0.l3_2;

import kotlin.jvm.internal.Lambda;

final class ConditionalClickAction extends Lambda implements kotlin.jvm.functions.Function0 {

    final kotlin.jvm.functions.Function0<Unit> onLoadMore;

    final l3_2<Boolean> visibleFlag;

    ConditionalClickAction(kotlin.jvm.functions.Function0<Unit> onLoadMore, l3_2<Boolean> visibleFlag) {
        super(0);
        this.onLoadMore = onLoadMore;
        this.visibleFlag = visibleFlag;
    }

    @Override
    public Object invoke() {
        loadMoreIfNeeded();
        return Unit.INSTANCE;
    }

    public final void loadMoreIfNeeded() {
        // The flag is read on every call rather than at construction, so a later canLoadMore
        // change counts without rebuilding this action.
        if (HotTalriLixKt.readHasMore(this.visibleFlag)) {
            this.onLoadMore.invoke();
        }
    }
}
