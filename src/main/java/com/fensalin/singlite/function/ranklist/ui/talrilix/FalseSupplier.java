/*
 * HotTalriLixContent swaps in this singleton when defaults has the 4 bit set. With it, MyTalriLix
 * receives false on every pass of the body.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.jvm.internal.Lambda;

/**
 * Default showMore for HotTalriLixContent. It always returns false.
 */
final class FalseSupplier extends Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {

    public static final FalseSupplier INSTANCE = new FalseSupplier();

    FalseSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
