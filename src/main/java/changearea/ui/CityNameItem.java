/*
 * Draws one zone header cell: the captured bean's name in the title text color, at size 16, with
 * weight c0_2.c.f(). The bean is fixed at construction, so each header shows the zone it was built
 * for.
 */
package changearea.ui;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.compose.buttonelevation.i0_2;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import d2.h_2;
import d2.t_2;

import g0.m_2;
import g0.o_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.AppColorsKt;

import w1.c0_2;

final class CityNameItem extends Lambda implements Function3 {
    final EditDataService.ZoneBean $item;

    CityNameItem(EditDataService.ZoneBean $item2) {
        super(3);
        this.$item = $item2;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ChangeAreaContent$lambda$1$lambda$0$0((v.q_2) p1, (m_2) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The cell is skipped when (it & 81) == 16 and t() holds. 81 is 64 + 16 + 1, so the 16 bit
     * must be set and the 64 and 1 bits clear.
     */
    public final void ChangeAreaContent$lambda$1$lambda$0$0(v.q_2 $this$item, m_2 $composer, int it) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ((it & 81) == 16 && $composer.t()) {
            $composer.B();
        } else {
            if (o_2.K()) {
                o_2.V(153210382, it, -1, "com.fensalin.singlite.function.mine.edit.changearea.ui.ChangeAreaContent.<anonymous>.<anonymous>.<anonymous> (ChangeAreaScreen.kt:97)");
            }
            String name = this.$item.getName();
            long fontSize = t_2.e(16);
            long textColor = AppColorsKt.getTitleTextColor();
            i0_2.b(name, j_2.m(Modifier.Companion, 0.0f, h_2.l(16), 0.0f, h_2.l(6), 5, null), textColor, fontSize, null, c0_2.c.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200112, 0, 131024);
            if (o_2.K()) {
                o_2.U();
            }
        }
    }
}
