/*
 * Click handler for the first top-three slot: it takes entry 0 of the captured top ranks list and,
 * if that entry exists, reports its user to onUserClick with rank 1. topThreeContent builds it
 * alongside TopTwoClick and TopThreeClick, which do the same for entries 1 and 2 with ranks 2 and
 * 3.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ImmutableList;

final class TopOneClick extends Lambda implements kotlin.jvm.functions.Function0 {
   final ImmutableList<CoinRankViewModel.UserBeanWithCoin> topRanks;
   final Function2<UserBean, Integer, Unit> onUserClick;

   TopOneClick(ImmutableList<CoinRankViewModel.UserBeanWithCoin> topRanks, Function2<? super UserBean, ? super Integer, Unit> onUserClick) {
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
      CoinRankViewModel.UserBeanWithCoin rank = (CoinRankViewModel.UserBeanWithCoin) CollectionsKt.getOrNull(this.topRanks, 0);
      // With an empty list getOrNull returns null, and the click does nothing.
      if (rank != null) {
         this.onUserClick.invoke(rank.getUser(), 1);
      }
   }
}
