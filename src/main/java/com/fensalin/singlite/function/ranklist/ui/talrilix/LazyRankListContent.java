/*
 * Content lambda for the lazy column in HotTalriLixContent, which rebuilds it only when the store
 * or the click handler changes. Each run adds the podium entry first. It then sizes the row
 * section from getRestItems as it is at that moment, so an empty rest list still leaves the podium
 * entry.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import talrilix.TalriLixStore;

import u.w_2;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Builds the lazy list: one entry holding the top three, then one row per rank-list element. dirty
 * carries HotTalriLixContent's slots on to both.
 */
final class LazyRankListContent extends Lambda implements Function1 {

    final TalriLixStore state;
    final Function2<TalriLixResultBean.TalriLixItem, Integer, Unit> onItemClick;
    final int dirty;

    LazyRankListContent(TalriLixStore state,
            Function2<? super TalriLixResultBean.TalriLixItem, ? super Integer, Unit> onItemClick, int dirty) {
        super(1);
        this.state = state;
        this.onItemClick = (Function2<TalriLixResultBean.TalriLixItem, Integer, Unit>) onItemClick;
        this.dirty = dirty;
    }

    public final void buildList(LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // 1504264707 matches the number RankTopThreeBody gives to o_2.V. Each build makes a fresh
        // RankTopThreeBody carrying the same three values.
        w_2.a(lazyListScope, "前三", null,
                n0.c_2.c(1504264707, true, new RankTopThreeBody(this.state, this.onItemClick, this.dirty)), 2, null);
        List rankList = this.state.getRestItems();
        Function2<TalriLixResultBean.TalriLixItem, Integer, Unit> itemClick = this.onItemClick;
        int flags = this.dirty;
        TalriLixStore rankState = this.state;
        // rankList is fixed for this build. ItemKeyProvider and IndexedItemContent both index into
        // it, and -1091073711 matches the o_2.V number in IndexedItemContent.
        lazyListScope.items(rankList.size(), null, new ItemKeyProvider(rankList),
                (kotlin.jvm.functions.Function4) n0.c_2.c(-1091073711, true, new IndexedItemContent(rankList, itemClick, flags, rankState)));
    }

    @Override
    public Object invoke(Object scopeArg) {
        buildList((LazyListScope) scopeArg);
        return Unit.INSTANCE;
    }
}
