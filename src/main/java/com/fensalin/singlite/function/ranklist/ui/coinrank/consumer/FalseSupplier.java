/*
 * Always returns Boolean.FALSE. It replaces a defaulted showLargeCount, so MyRankItem then gets
 * the "99+" label.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.jvm.internal.Lambda;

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
