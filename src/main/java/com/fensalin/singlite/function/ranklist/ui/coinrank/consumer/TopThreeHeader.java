/*
 * Content of the entry LazyColumnBuilder passes to w_2.a before the rows: it draws the top three
 * by calling ConsumerRankKt.topThree with the view model's getTopRanks() and the click callback.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;

import g0.m_2;
import g0.o_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

final class TopThreeHeader extends Lambda implements Function3 {
   final CoinRankViewModel state;
   final Function2<UserBean, Integer, Unit> onUserClick;
   /**
    * Flags from ConsumerRankContent; only the part selected by the shift and mask in header
    * reaches topThree.
    */
   final int dirty;

   TopThreeHeader(CoinRankViewModel state, Function2<? super UserBean, ? super Integer, Unit> onUserClick, int dirty) {
      super(3);
      this.state = state;
      this.onUserClick = (Function2<UserBean, Integer, Unit>) onUserClick;
      this.dirty = dirty;
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      header((LazyItemScope) scope, (m_2) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void header(LazyItemScope $this$item, m_2 $composer, int $changed) {
      if (($changed & 0x51) == 16 && $composer.t()) {
         $composer.B();
      } else {
         if (o_2.K()) {
            o_2.V(1400954524, $changed, -1, "com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.ConsumerRankContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConsumerRank.kt:177)");
         }
         // The last argument, 1, marks only the modifier as defaulted, so topThreeContent replaces
         // the null modifier with Modifier.Companion and uses topRanks and onUserClick as given.
         ConsumerRankKt.topThree(null, this.state.getTopRanks(), this.onUserClick, $composer, this.dirty >> 6 & 0x380, 1);
         if (o_2.K()) {
            o_2.U();
         }
      }
   }
}
