/*
 * Per-cell content for the reward grid that RewardGridBuilder registers under key 699646206. For
 * the cell at index, it takes that element of items and draws it with singleRewardLayout, on a
 * modifier given 100 through m_2.i.
 */
package evlavia.result;

import kotlin.Unit;

import g0.m_2;
import g0.o_2;

import java.util.List;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import v.q_2;

public final class GridItemContent extends Lambda implements Function4 {
    final List items;

    public GridItemContent(List items) {
        super(4);
        this.items = items;
    }

    public final void itemContent(q_2 $this$items, int index, m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int dirty;
        // When the low bits of changed are zero, Q on the scope picks 4 or 2. For example, changed
        // 0 with Q true gives dirty 4.
        if ((changed & 0xe) == 0) {
            dirty = (composer.Q($this$items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // The draw is skipped only when the masked value is 146: 2 in the scope bits, 16 in the
        // index bits and 128 in the next pair, with t() also true.
        if ((dirty & 0x2db) == 146 && composer.t()) {
            composer.B();
        } else {
            if (o_2.K()) {
                o_2.V(699646206, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:454)");
            }
            // An index outside items throws IndexOutOfBoundsException. An element that is not a
            // KillBossRewardSingleState throws ClassCastException.
            KillBossRewardSingleState reward = (KillBossRewardSingleState) items.get(index);
            // The flags argument is always 6. Because 0xe & 0x70 is 0, the dirty term drops out
            // whatever its value.
            KillBossRewardLayoutKt.singleRewardLayout(androidx.compose.foundation.layout.m_2.i(androidx.compose.ui.e_2.a_5, d2.h_2.l(100)), reward,
                    composer, dirty & 0xe & 0x70 | 6, 0);
            if (o_2.K()) {
                o_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        itemContent((q_2) scope, ((Number) index).intValue(), (m_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
