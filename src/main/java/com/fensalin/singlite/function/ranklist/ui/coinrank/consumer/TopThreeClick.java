package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import br.b0_2;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;

import nr.p_2;

import or.s_2;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Third-place tap, reported as rank 3. When index 2 yields null nothing is reported, so an empty
 * third card stays silent.
 */
final class TopThreeClick extends s_2 implements nr.a_2 {
   final ImmutableList<CoinRankViewModel.UserBeanWithCoin> topRanks;
   final p_2<UserBean, Integer, b0_2> onUserClick;

   TopThreeClick(ImmutableList<CoinRankViewModel.UserBeanWithCoin> topRanks, p_2<? super UserBean, ? super Integer, b0_2> onUserClick) {
      super(0);
      this.topRanks = topRanks;
      this.onUserClick = (p_2<UserBean, Integer, b0_2>) onUserClick;
   }

   @Override
   public Object invoke() {
      onClick();
      return b0_2.a;
   }

   public final void onClick() {
      CoinRankViewModel.UserBeanWithCoin rank = (CoinRankViewModel.UserBeanWithCoin) CollectionsKt.getOrNull(this.topRanks, 2);
      if (rank != null) {
         this.onUserClick.invoke(rank.getUser(), 3);
      }
   }
}
