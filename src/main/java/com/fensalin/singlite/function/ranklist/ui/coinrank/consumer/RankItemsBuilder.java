/*
 * Draws one row of the list below the top three. It takes the entry at the given index of the
 * captured otherRanks list, builds a RankItemClick for it, and compares uids with the view model's
 * getMyRank() to decide whether the row is the viewer's own. It then passes all of this to
 * CoinListKt.CoinListItem. LazyColumnBuilder creates one instance per list build and wraps it with
 * n0.c_2.c under key -1091073711, the same key item gives o_2.V.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinListKt;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.MyRank;

import g0.m_2;
import g0.o_2;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class RankItemsBuilder extends Lambda implements Function4 {
   /**
    * The otherRanks list LazyColumnBuilder read; RankItemKey holds the same object, so both index
    * the same entries.
    */
   final List items;
   final Function2 onUserClick;
   final int dirty;
   /**
    * getMyRank() is read from it on each item call rather than captured at construction.
    */
   final CoinRankViewModel state;

   public RankItemsBuilder(List items, Function2 onUserClick, int dirty, CoinRankViewModel state) {
      super(4);
      this.items = items;
      this.onUserClick = onUserClick;
      this.dirty = dirty;
      this.state = state;
   }

   /**
    * index counts from 0 in items; CoinListItem receives it unchanged, and RankItemClick adds 4
    * when clicked.
    */
   public final void item(LazyItemScope $this$items, int index, m_2 $composer, int $changed) {
      int $dirty;
      if (($changed & 0xe) == 0) {
         $dirty = ($composer.Q($this$items) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x70) == 0) {
         $dirty |= $composer.i(index) ? 32 : 16;
      }
      // When the masked $dirty equals 146 and $composer.t() is true, only $composer.B() runs and
      // the row is not drawn on this pass.
      if (($dirty & 0x2db) == 146 && $composer.t()) {
         $composer.B();
      } else {
         if (o_2.K()) {
            o_2.V(-1091073711, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)");
         }
         // items.get throws IndexOutOfBoundsException for an index outside the list, and the cast
         // assumes each entry is a UserBeanWithCoin.
         Object element = this.items.get(index);
         int itemDirty = $dirty & 0x70 | $dirty & 0xe;
         CoinRankViewModel.UserBeanWithCoin rankItem = (CoinRankViewModel.UserBeanWithCoin) element;
         Modifier.Companion companion = Modifier.Companion;
         Integer boxedIndex = index;
         int indexFlags = itemDirty >> 3 & 0x70;
         int itemFlags = itemDirty << 3 & 0x380;
         $composer.e(1618982084);
         boolean clickChanged = $composer.Q(this.onUserClick) | $composer.Q(rankItem);
         boolean anyChanged = $composer.Q(boxedIndex) | clickChanged;
         Object onClick = $composer.f();
         // A new RankItemClick is constructed when a Q check on onUserClick, rankItem or
         // boxedIndex is true, or when f() returns m_2.a.a().
         if (anyChanged || onClick == m_2.a.a()) {
            onClick = new RankItemClick(this.onUserClick, rankItem, index);
            $composer.H(onClick);
         }
         $composer.N();
         androidx.compose.ui.e_2 itemModifier = androidx.compose.foundation.f_2.e(companion, false, null, null, (kotlin.jvm.functions.Function0) onClick, 7, null);
         MyRank myRank = this.state.getMyRank();
         boolean isMe = false;
         // isMe needs a non-null getMyRank(), a non-null user on it, and equal uids. For example,
         // with my uid 42, only a row whose user uid is 42 is marked.
         if (myRank != null) {
            UserBean myUser = myRank.getUser();
            if (myUser != null && myUser.getUid() == rankItem.getUser().getUid()) {
               isMe = true;
            }
         }
         CoinListKt.CoinListItem(itemModifier, rankItem, index, isMe, g0.ComposerShim.of($composer), indexFlags | itemFlags, 0);
         if (o_2.K()) {
            o_2.U();
         }
      }
   }

   @Override
   public Object invoke(Object scope, Object index, Object composer, Object changed) {
      item((LazyItemScope) scope, ((Number) index).intValue(), (m_2) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
