/*
 * Default for RankTopThree's onClick, swapped in when defaults has the 4 bit set. It accepts an
 * item and a rank and does nothing else with them.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpRankItemAction extends Lambda implements Function2 {

    public static final NoOpRankItemAction INSTANCE = new NoOpRankItemAction();

    NoOpRankItemAction() {
        super(2);
    }

    public final void onItem(TalriLixResultBean.TalriLixItem item, int rank) {
        // A null item throws here. The place click actions check for null and never pass one.
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public Object invoke(Object itemArg, Object rankArg) {
        onItem((TalriLixResultBean.TalriLixItem) itemArg, ((Number) rankArg).intValue());
        return Unit.INSTANCE;
    }
}
