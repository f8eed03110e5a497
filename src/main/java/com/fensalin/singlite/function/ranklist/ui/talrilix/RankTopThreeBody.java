/*
 * LazyRankListContent creates it for the list's first entry. Each run turns the store's top items
 * into an ImmutableList and calls RankTopThree through callRankTopThree, passing the parent's
 * click handler and a flag word taken from dirty.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import d2.h_2;

import g0.m_2;
import g0.o_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import talrilix.TalriLixStore;
import kotlinx.collections.immutable.ExtensionsKt;

/**
 * List entry holding the podium for state.getTopItems(), offset 5 dp from the top. dirty is
 * HotTalriLixContent's slot word.
 */
final class RankTopThreeBody extends Lambda implements Function3 {

    final TalriLixStore state;
    final Function2<TalriLixResultBean.TalriLixItem, Integer, Unit> onItemClick;
    final int dirty;

    RankTopThreeBody(TalriLixStore state,
            Function2<? super TalriLixResultBean.TalriLixItem, ? super Integer, Unit> onItemClick, int dirty) {
        super(3);
        this.state = state;
        this.onItemClick = (Function2<TalriLixResultBean.TalriLixItem, Integer, Unit>) onItemClick;
        this.dirty = dirty;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        content((androidx.compose.foundation.lazy.LazyItemScope) scopeArg, (m_2) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void content(androidx.compose.foundation.lazy.LazyItemScope itemScope, m_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Mask 0x51 covers bits 0, 4 and 6. The call is bypassed only when bit 4 alone is set
        // among them and composer.t() holds.
        if ((changed & 0x51) == 16 && composer.t()) {
            composer.B();
        } else {
            if (o_2.K()) {
                o_2.V(1504264707, changed, -1,
                        "com.fensalin.singlite.function.ranklist.ui.talrilix.HotTalriLixContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HotRoomsRank.kt:174)");
            }
            // dirty >> 6 & 0x380 moves HotTalriLixContent's onItemClick slot (bits 13 to 15) into
            // RankTopThree's onClick slot (bits 7 to 9), so 0x4000 becomes 0x100. The | 6 fills
            // the modifier slot, and the items slot stays 0, so RankTopThree checks items itself.
            HotTalriLixKt.callRankTopThree(j_2.m(Modifier.Companion, 0.0F, h_2.l(5), 0.0F, 0.0F, 13, null),
                    ExtensionsKt.toImmutableList(this.state.getTopItems()), this.onItemClick, composer, this.dirty >> 6 & 0x380 | 6, 0);
            if (o_2.K()) {
                o_2.U();
            }
        }
    }
}
