/*
 * Guards the paging callback: each call reads the has-more state passed in and runs loadMore only
 * when ConsumerRankKt.access$isSecondFlag returns true.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import g0.l3_2;

import kotlin.jvm.internal.Lambda;

// Runs the load-more action only while the flag state is set
final class ConditionalAction extends Lambda implements kotlin.jvm.functions.Function0 {
   final kotlin.jvm.functions.Function0<Unit> loadMore;
   final l3_2<Boolean> flagState;

   ConditionalAction(kotlin.jvm.functions.Function0<Unit> loadMore, l3_2<Boolean> flagState) {
      super(0);
      this.loadMore = loadMore;
      this.flagState = flagState;
   }

   @Override
   public Object invoke() {
      onClick();
      return Unit.INSTANCE;
   }

   /**
    * flagState is read when onClick runs, not at construction, so one instance follows later
    * changes of the state's value.
    */
   public final void onClick() {
      if (ConsumerRankKt.access$isSecondFlag(this.flagState)) {
         this.loadMore.invoke();
      }
   }
}
