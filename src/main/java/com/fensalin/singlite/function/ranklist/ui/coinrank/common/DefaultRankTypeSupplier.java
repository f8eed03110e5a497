/*
 * Singleton zero-argument function that always returns 1; it gives SelectedRankTypeLocal its
 * default, matching the rank type ConfirmClick reports without a selection.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.jvm.internal.Lambda;

/** Default value of the selected rank type local. */
final class DefaultRankTypeSupplier extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
        public static final DefaultRankTypeSupplier INSTANCE = new DefaultRankTypeSupplier();

        DefaultRankTypeSupplier() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return 1;
        }
    }
