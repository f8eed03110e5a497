/*
 * Draws the body of the consumer coin ranking inside the scope that
 * ConsumerRankKt.ConsumerRankContent passes in: a sheet offset by a value computed from the
 * scope's b(), an empty-state image and text, a paged list and the viewer's own rank row.
 * ConsumerRankContent builds one instance from its resolved parameters and hands it to f_2.a,
 * wrapped by n0.c_2.b under key 40137362, which is also the key boxContent gives o_2.V. The list
 * content comes from LazyColumnBuilder and the paging callback from ConditionalAction. Each of
 * those two is constructed only when a Q check on its inputs is true or f() returns the m_2.a.a()
 * marker.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.MyRankItemKt;

import app.compose.ComposeKtx;

import d2.h_2;
import d2.t_2;

import g0.f_2;
import g0.l3_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.g_2;
import t.i_2;
import t.l_2;
import t.s0_2;

import androidx.compose.foundation.lazy.LazyListState;

import w0.q1_2;
import w0.s1_2;

/**
 * Three-argument lambda whose invoke casts its arguments to g_2, m_2 and Number and forwards them
 * to boxContent, so a wrong argument type fails with ClassCastException.
 */
final class BoxWithConstraintsBody extends Lambda implements Function3 {
   /**
    * The state object ConsumerRankContent created; boxContent gives it both to onBottomReached and
    * to the list, so paging and scrolling read the same position.
    */
   final LazyListState listState;
   /**
    * Has-more state; its value is read inside ConditionalAction when that action is called, not
    * here.
    */
   final l3_2<Boolean> hasMoreState;
   /**
    * The caller's paging action, or EmptyAction when ConsumerRankContent's caller left it out.
    */
   final kotlin.jvm.functions.Function0<Unit> loadMore;
   /**
    * Resolved flag word of ConsumerRankContent; passed unchanged to LazyColumnBuilder and not read
    * by boxContent itself.
    */
   final int dirty;
   /**
    * Supplies getTopRanks, getOtherRanks and getMyRank; the same object drives the empty check,
    * the list and MyRankItem.
    */
   final CoinRankViewModel state;
   /**
    * While its value is true the empty placeholder is skipped, even when both lists are empty.
    */
   final l3_2<Boolean> loadingState;
   final Function2<UserBean, Integer, Unit> onUserClick;
   /**
    * Invoked on every pass: true gives MyRankItem the "999+" label and false gives "99+".
    */
   final kotlin.jvm.functions.Function0<Boolean> showLargeCount;

   BoxWithConstraintsBody(LazyListState listState, l3_2<Boolean> hasMoreState, kotlin.jvm.functions.Function0<Unit> loadMore, int dirty,
         CoinRankViewModel state, l3_2<Boolean> loadingState,
         Function2<? super UserBean, ? super Integer, Unit> onUserClick, kotlin.jvm.functions.Function0<Boolean> showLargeCount) {
      super(3);
      this.listState = listState;
      this.hasMoreState = hasMoreState;
      this.loadMore = loadMore;
      this.dirty = dirty;
      this.state = state;
      this.loadingState = loadingState;
      this.onUserClick = (Function2<UserBean, Integer, Unit>) onUserClick;
      this.showLargeCount = showLargeCount;
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      boxContent((g_2) scope, (m_2) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void boxContent(g_2 $this$BoxWithConstraints, m_2 $composer, int $changed) {
      // When the masked flags equal 18 and $composer.t() is true, only $composer.B() runs and none
      // of the content below is emitted on this pass.
      if (((($changed & 0xe) == 0 ? ($composer.Q($this$BoxWithConstraints) ? 4 : 2) | $changed : $changed) & 0x5b) == 18 && $composer.t()) {
         $composer.B();
      } else {
         if (o_2.K()) {
            o_2.V(40137362, $changed, -1, "com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.ConsumerRankContent.<anonymous>.<anonymous> (ConsumerRank.kt:127)");
         }
         // The list sheet starts below the top three cards, whose height follows the available height
         float listTop = h_2.l(h_2.l(h_2.l(h_2.l($this$BoxWithConstraints.b() - h_2.l(45)) * 85.0F) / 330.0F) + h_2.l(149));
         Modifier.Companion companion = Modifier.Companion;
         // listTop goes in as the second of the four j_2.m values, with the other three at 0; the
         // same position carries 70 for the empty column and 3 for the list.
         Modifier listModifier = androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.j_2.m(companion, 0.0F, listTop, 0.0F, 0.0F, 13, null), 0.0F, 1, null);
         float corner = 20;
         // corner goes to the first two of y.g_2.g's four values and 0 to the rest, so only two
         // corners get the 20 rounding; the background colour is q1_2.b.g().
         Modifier sheetModifier = androidx.compose.foundation.c_2.d(t0.g_2.a(listModifier,
               y.g_2.g(h_2.l(corner), h_2.l(corner), 0.0F, 0.0F, 12, null)), q1_2.b.g(), null, 2, null);
         r0.c_2.a_2 alignments = r0.c_2.a;
         r0.c_2 boxAlignment = alignments.m();
         CoinRankViewModel rankState = this.state;
         l3_2<Boolean> loading = this.loadingState;
         $composer.e(733328855);
         i0_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(boxAlignment, false, $composer, 6);
         $composer.e(-1323940314);
         int boxKeyHash = g0.j_2.a($composer, 0);
         w_2 boxLocals = $composer.E();
         l1.g_2.a_2 nodeFactory = l1.g_2.q0;
         kotlin.jvm.functions.Function0<l1.g_2> boxConstructor = nodeFactory.a();
         Function3<m2_2<l1.g_2>, m_2, Integer, Unit> boxContent = x_2.c(sheetModifier);
         // This check, then s(), then S or G, then the key hash update, repeat in the same order
         // for the box, the empty column and the content column.
         if (!($composer.w() instanceof f_2)) {
            g0.j_2.c();
         }
         $composer.s();
         if ($composer.n()) {
            $composer.S(boxConstructor);
         } else {
            $composer.G();
         }
         m_2 boxUpdater = q3_2.a($composer);
         q3_2.c(boxUpdater, boxPolicy, nodeFactory.e());
         q3_2.c(boxUpdater, boxLocals, nodeFactory.g());
         Function2 setBoxKeyHash = nodeFactory.b();
         // boxKeyHash is written through H and A only when n() is true or f() differs from it.
         if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
            boxUpdater.H(boxKeyHash);
            boxUpdater.A(boxKeyHash, setBoxKeyHash);
         }
         boxContent.invoke(m2_2.a(m2_2.b($composer)), $composer, 0);
         $composer.e(2058660585);
         androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
         $composer.e(1952001880);
         // The placeholder needs all three conditions: isFirstFlag(loading) false, getTopRanks()
         // empty and getOtherRanks() empty. With one rank present, or while loading is true, the
         // whole block is skipped, including its closing calls.
         if (!ConsumerRankKt.access$isFirstFlag(loading) && rankState.getTopRanks().isEmpty() && rankState.getOtherRanks().isEmpty()) {
            Modifier emptyModifier = androidx.compose.foundation.layout.j_2.m(companion, 0.0F, h_2.l(70), 0.0F, 0.0F, 13, null);
            r0.c_2.b_2 emptyAlignment = alignments.g();
            $composer.e(-483455358);
            i0_2 emptyPolicy = i_2.a(t.b_2.a.f(), emptyAlignment, $composer, 48);
            $composer.e(-1323940314);
            int emptyKeyHash = g0.j_2.a($composer, 0);
            w_2 emptyLocals = $composer.E();
            kotlin.jvm.functions.Function0<l1.g_2> emptyConstructor = nodeFactory.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> emptyContent = x_2.c(emptyModifier);
            if (!($composer.w() instanceof f_2)) {
               g0.j_2.c();
            }
            $composer.s();
            if ($composer.n()) {
               $composer.S(emptyConstructor);
            } else {
               $composer.G();
            }
            m_2 emptyUpdater = q3_2.a($composer);
            q3_2.c(emptyUpdater, emptyPolicy, nodeFactory.e());
            q3_2.c(emptyUpdater, emptyLocals, nodeFactory.g());
            Function2 setEmptyKeyHash = nodeFactory.b();
            if (emptyUpdater.n() || !Intrinsics.areEqual(emptyUpdater.f(), emptyKeyHash)) {
               emptyUpdater.H(emptyKeyHash);
               emptyUpdater.A(emptyKeyHash, setEmptyKeyHash);
            }
            emptyContent.invoke(m2_2.a(m2_2.b($composer)), $composer, 0);
            $composer.e(2058660585);
            l_2 emptyScope = l_2.a;
            // The placeholder image comm_none_default_img_ranking_list is given 120 through m_2.l,
            // and s0_2.a with 15 follows it before the text.
            p.q_2.a(o1.e_2.d(R.drawable.comm_none_default_img_ranking_list, $composer, 0), null,
                  androidx.compose.foundation.layout.m_2.l(companion, h_2.l(120)), null, j1.f_2.a.a(), 0.0F, null, $composer, 25016, 104);
            s0_2.a(androidx.compose.foundation.layout.m_2.i(companion, h_2.l(15)), $composer, 6);
            String emptyText = o1.g_2.a(R.string.no_rank_now, $composer, 0);
            long textSize = t_2.e(14);
            long textColor = s1_2.c(4281476681L);
            // The no_rank_now text sets only colour and size on r1.i0_2; the colour is the s1_2.c
            // result of a fixed literal.
            c0.i0_2.b(emptyText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  new r1.i0_2(textColor, textSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        null, null, 0L, null, null, null, null, null, null, 16777212, null), $composer, 0, 0, 65534);
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
         }
         $composer.N();
         $composer.N();
         $composer.O();
         $composer.N();
         $composer.N();
         LazyListState lazyState = this.listState;
         l3_2<Boolean> hasMore = this.hasMoreState;
         kotlin.jvm.functions.Function0<Unit> loadMoreAction = this.loadMore;
         $composer.e(511388516);
         boolean bottomChanged = $composer.Q(hasMore) | $composer.Q(loadMoreAction);
         Object onBottom = $composer.f();
         // ConditionalAction is constructed when Q reports a change for hasMore or loadMoreAction,
         // or when f() returns m_2.a.a(); otherwise onBottomReached receives the f() result.
         if (bottomChanged || onBottom == m_2.a.a()) {
            onBottom = new ConditionalAction(loadMoreAction, hasMore);
            $composer.H(onBottom);
         }
         $composer.N();
         // The has-more check lives inside ConditionalAction, so this callback object does not
         // depend on the state's current value.
         ComposeKtx.onBottomReached(lazyState, (kotlin.jvm.functions.Function0) onBottom, $composer, 0);
         LazyListState columnListState = this.listState;
         CoinRankViewModel listRankState = this.state;
         Function2<UserBean, Integer, Unit> userClick = this.onUserClick;
         int dirtyFlags = this.dirty;
         kotlin.jvm.functions.Function0<Boolean> largeCount = this.showLargeCount;
         $composer.e(-483455358);
         i0_2 columnPolicy = i_2.a(t.b_2.a.f(), alignments.k(), $composer, 0);
         $composer.e(-1323940314);
         int columnKeyHash = g0.j_2.a($composer, 0);
         w_2 columnLocals = $composer.E();
         kotlin.jvm.functions.Function0<l1.g_2> columnConstructor = nodeFactory.a();
         Function3<m2_2<l1.g_2>, m_2, Integer, Unit> columnContent = x_2.c(companion);
         if (!($composer.w() instanceof f_2)) {
            g0.j_2.c();
         }
         $composer.s();
         if ($composer.n()) {
            $composer.S(columnConstructor);
         } else {
            $composer.G();
         }
         m_2 columnUpdater = q3_2.a($composer);
         q3_2.c(columnUpdater, columnPolicy, nodeFactory.e());
         q3_2.c(columnUpdater, columnLocals, nodeFactory.g());
         Function2 setColumnKeyHash = nodeFactory.b();
         if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
            columnUpdater.H(columnKeyHash);
            columnUpdater.A(columnKeyHash, setColumnKeyHash);
         }
         columnContent.invoke(m2_2.a(m2_2.b($composer)), $composer, 0);
         $composer.e(2058660585);
         // The list modifier chains m_2.h, then l_2.a.a with 1.0F and false, then a second j_2.m
         // value of 3; MyRankItem follows it in the same column.
         Modifier lazyModifier = androidx.compose.foundation.layout.j_2.m(l_2.a.a(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), 1.0F, false), 0.0F,
               h_2.l(3), 0.0F, 0.0F, 13, null);
         r0.c_2.b_2 lazyAlignment = alignments.g();
         $composer.e(511388516);
         boolean listChanged = $composer.Q(listRankState) | $composer.Q(userClick);
         Object listContent = $composer.f();
         // dirtyFlags is not among the Q checks, so a change in it alone does not lead to a new
         // LazyColumnBuilder here.
         if (listChanged || listContent == m_2.a.a()) {
            listContent = new LazyColumnBuilder(listRankState, userClick, dirtyFlags);
            $composer.H(listContent);
         }
         $composer.N();
         // u.b_2.a receives lazyModifier, columnListState (the listState also given to
         // onBottomReached), lazyAlignment and the builder as its Function1.
         u.b_2.a(lazyModifier, columnListState, null, false, null, lazyAlignment, null, false, (kotlin.jvm.functions.Function1) listContent, $composer, 196608, 220);
         // getMyRank() is passed as is, including when it is null. With the FalseSupplier default
         // the label is "99+".
         MyRankItemKt.MyRankItem(null, listRankState.getMyRank(),
               largeCount.invoke().booleanValue() ? "999+" : "99+", $composer, 0, 1);
         $composer.N();
         $composer.O();
         $composer.N();
         $composer.N();
         if (o_2.K()) {
            o_2.U();
         }
      }
   }
}
