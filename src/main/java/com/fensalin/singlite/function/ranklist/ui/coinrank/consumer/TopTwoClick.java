/*
 * Click handler for the second top-three slot: entry 1 of the captured list goes to onUserClick
 * with rank 2.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ImmutableList;

final class TopTwoClick extends Lambda implements kotlin.jvm.functions.Function0 {
   final ImmutableList<CoinRankViewModel.UserBeanWithCoin> topRanks;
   final Function2<UserBean, Integer, Unit> onUserClick;

   TopTwoClick(ImmutableList<CoinRankViewModel.UserBeanWithCoin> topRanks, Function2<? super UserBean, ? super Integer, Unit> onUserClick) {
      super(0);
      this.topRanks = topRanks;
      this.onUserClick = (Function2<UserBean, Integer, Unit>) onUserClick;
   }

   @Override
   public Object invoke() {
      onClick();
      return Unit.INSTANCE;
   }

   public final void onClick() {
      // getOrNull returns null for a list of one entry or none, and the call is then skipped; the
      // user inside a present entry is passed as is, including when it is null.
      CoinRankViewModel.UserBeanWithCoin rank = (CoinRankViewModel.UserBeanWithCoin) CollectionsKt.getOrNull(this.topRanks, 1);
      if (rank != null) {
         this.onUserClick.invoke(rank.getUser(), 2);
      }
   }
}
