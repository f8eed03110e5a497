/*
 * HotTalriLixContent swaps in this singleton when defaults has the 16 bit set. invoke casts its
 * arguments, unboxes the index and returns Unit.INSTANCE.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default onItemClick for HotTalriLixContent. Both the item and the index are ignored, and nothing
 * else happens.
 */
final class NoOpItemAction extends Lambda implements Function2 {

    public static final NoOpItemAction INSTANCE = new NoOpItemAction();

    NoOpItemAction() {
        super(2);
    }

    public final void onItem(TalriLixResultBean.TalriLixItem item, int index) {
        // Kotlin's Intrinsics check throws for a null item, so even this no-op rejects null.
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public Object invoke(Object itemArg, Object indexArg) {
        onItem((TalriLixResultBean.TalriLixItem) itemArg, ((Number) indexArg).intValue());
        return Unit.INSTANCE;
    }
}
