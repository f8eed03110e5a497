/*
 * Fills the lazy list. First it passes w_2.a a fixed string and a TopThreeHeader wrapped by
 * n0.c_2.c; then it adds one row per entry of the view model's getOtherRanks() list.
 * BoxWithConstraintsBody creates it with the view model, the click callback and the dirty flags.
 * The rows take RankItemKey as the content type argument, after a null key, and RankItemsBuilder
 * as each row's content.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import u.w_2;
import androidx.compose.foundation.lazy.LazyListScope;

final class LazyColumnBuilder extends Lambda implements Function1 {
   final CoinRankViewModel state;
   final Function2<UserBean, Integer, Unit> onUserClick;
   final int dirty;

   LazyColumnBuilder(CoinRankViewModel state, Function2<? super UserBean, ? super Integer, Unit> onUserClick, int dirty) {
      super(1);
      this.state = state;
      this.onUserClick = (Function2<UserBean, Integer, Unit>) onUserClick;
      this.dirty = dirty;
   }

   public final void lazyColumn(LazyListScope $this$LazyColumn) {
      w_2.a($this$LazyColumn, "前三", null, n0.c_2.c(1400954524, true, new TopThreeHeader(this.state, this.onUserClick, this.dirty)), 2, null);
      // otherRanks is read once per call. Its size fixes the row count, and the same list object
      // goes to both RankItemKey and RankItemsBuilder, so they index the same entries.
      List ranks = this.state.getOtherRanks();
      Function2<UserBean, Integer, Unit> click = this.onUserClick;
      int flags = this.dirty;
      CoinRankViewModel rankState = this.state;
      $this$LazyColumn.items(ranks.size(), null, new RankItemKey(ranks),
            (kotlin.jvm.functions.Function4) n0.c_2.c(-1091073711, true, new RankItemsBuilder(ranks, click, flags, rankState)));
   }

   @Override
   public Object invoke(Object receiver) {
      lazyColumn((LazyListScope) receiver);
      return Unit.INSTANCE;
   }
}
