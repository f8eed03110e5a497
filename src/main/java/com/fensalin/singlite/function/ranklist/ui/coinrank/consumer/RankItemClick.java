/*
 * Click handler for one row below the top three: it reports the row's user, and a rank derived
 * from the row's index, to the caller's onUserClick.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class RankItemClick extends Lambda implements kotlin.jvm.functions.Function0 {
   final Function2<UserBean, Integer, Unit> onUserClick;
   final CoinRankViewModel.UserBeanWithCoin item;
   final int index;

   RankItemClick(Function2<? super UserBean, ? super Integer, Unit> onUserClick, CoinRankViewModel.UserBeanWithCoin item, int index) {
      super(0);
      this.onUserClick = (Function2<UserBean, Integer, Unit>) onUserClick;
      this.item = item;
      this.index = index;
   }

   @Override
   public Object invoke() {
      onClick();
      return Unit.INSTANCE;
   }

   // Rows below the top three start at rank 4
   public final void onClick() {
      // Index 0 reports rank 4 and index 6 reports rank 10, continuing after TopThreeClick's 3.
      // getUser() is passed as is, including when it is null.
      this.onUserClick.invoke(this.item.getUser(), this.index + 4);
   }
}
