/*
 * Draws one cell of the rank type grid for a given index. It takes that filter's name, or an empty
 * string when filters or the name is null, builds a click handler that reports the index through
 * FilterItemSelectAction, and marks the cell selected only when selectedIndex equals the index,
 * then delegates to CoinRankTypeFilterItem. The four-argument invoke unboxes index and flags and
 * forwards to render.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.RankService;

import d2.h_2;

import g0.m_2;
import g0.o_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import s.n_2;

import v.q_2;

/** Renders one rank type cell of the filter grid. */
final class FilterItemRenderer extends Lambda implements Function4 {
        /**
         * Captured once at construction from the layout's current arguments; a new renderer is
         * built on each grid build, so these values never go stale within one pass.
         */
        final List<RankService.RankFilter> filters;
        final Function1<Integer, Unit> onSelect;
        final int changedFlags;
        final Integer selectedIndex;

        FilterItemRenderer(List<RankService.RankFilter> list, Function1<? super Integer, Unit> onSelect, int changedFlags, Integer selectedIndex) {
            super(4);
            this.filters = list;
            this.onSelect = (Function1<Integer, Unit>) onSelect;
            this.changedFlags = changedFlags;
            this.selectedIndex = selectedIndex;
        }

        public final void render(q_2 $this$items, int index, m_2 $composer, int $changed) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$items, "$this$items");
            // Fills index's slot 0x70 with 32 or 16 from $composer.i(index) only when the caller
            // left it 0.
            if (($changed & 112) == 0) {
                $changed |= $composer.i(index) ? 32 : 16;
            }
            // Mask 721 keeps bits 0, 4, 6, 7 and 9, and 144 is 16 | 128: index must show 16, bit
            // 128 must come from the caller, and bits 0, 6 and 9 must be clear. Example: $changed
            // 0x80 plus 16 for index gives 144, so with $composer.t() true only $composer.B() runs
            // and render returns early.
            if (($changed & 721) == 144 && $composer.t()) {
                $composer.B();
                return;
            }
            if (o_2.K()) {
                o_2.V(901500688, $changed, -1, "com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterLayout.<anonymous>.<anonymous>.<anonymous> (CoinRankTypeFilterLayout.kt:101)");
            }
            List<RankService.RankFilter> list = this.filters;
            RankService.RankFilter rankFilter;
            // A non-null filters must hold index; the grid's item count is filters.size(), so
            // indexes from the grid stay in range.
            if (list != null) {
                rankFilter = list.get(index);
            } else {
                rankFilter = null;
            }
            String rankName;
            // Either a null filter or a null name yields "", so CoinRankTypeFilterItem always gets
            // a non-null text.
            if (rankFilter == null || (rankName = rankFilter.getRankName()) == null) {
                rankName = "";
            }
            // Each cell starts from Modifier.Companion with 7.5 through j_2.i, applied before the
            // click step.
            Modifier modifier$iv$iv$iv = androidx.compose.foundation.layout.j_2.i(Modifier.Companion, h_2.l((float) 7.5));
            // Interaction source cached per cell the same way as in the buttons: made once with
            // s.m_2.a() and reused while composer.f() returns it.
            $composer.e(-492369756);
            Object value$iv$iv2$iv$iv = $composer.f();
            m_2.a_2 companion = m_2.a;
            if (value$iv$iv2$iv$iv == companion.a()) {
                value$iv$iv2$iv$iv = s.m_2.a();
                $composer.H(value$iv$iv2$iv$iv);
            }
            $composer.N();
            n_2 interactionSource$iv$iv$iv = (n_2) value$iv$iv2$iv$iv;
            Function1<Integer, Unit> keyCallback = this.onSelect;
            Integer indexKey = index;
            Function1<Integer, Unit> callback = this.onSelect;
            $composer.e(511388516);
            // Non-short-circuit | makes both composer.Q calls run every time; a new
            // FilterItemSelectAction is stored when either reports true or nothing was cached, for
            // example when the same position gets a different onSelect.
            boolean invalid$iv$iv$iv = $composer.Q(keyCallback) | $composer.Q(indexKey);
            Object it$iv$iv = $composer.f();
            if (invalid$iv$iv$iv || it$iv$iv == companion.a()) {
                it$iv$iv = new FilterItemSelectAction(callback, index);
                $composer.H(it$iv$iv);
            }
            $composer.N();
            Modifier modifier = androidx.compose.foundation.f_2.c(modifier$iv$iv$iv, interactionSource$iv$iv$iv, null, false, null, null, (kotlin.jvm.functions.Function0) it$iv$iv, 28, null);
            Integer selected = this.selectedIndex;
            boolean isSelected = false;
            // Comparing intValue() only after the null test avoids unboxing null, so a null
            // selectedIndex leaves every cell unselected.
            if (selected != null && selected.intValue() == index) {
                isSelected = true;
            }
            // Passes changed 0 and defaults 0, so CoinRankTypeFilterItem computes all its own
            // change bits and none of its arguments is defaulted.
            CoinRankTypeFilterLayoutKt.access$CoinRankTypeFilterItem(modifier, rankName, isSelected, $composer, 0, 0);
            if (o_2.K()) {
                o_2.U();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            render((q_2) obj, ((Number) obj2).intValue(), (m_2) obj3, ((Number) obj4).intValue());
            return Unit.INSTANCE;
        }
    }
