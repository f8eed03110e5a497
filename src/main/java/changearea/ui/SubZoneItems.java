/*
 * Draws the sub-zone card for one grid index. It looks up the bean at that index and marks it
 * selected when its name equals cityName. The card's click action is a ZoneClickThunk that hands
 * the bean to onClick. The list is the same one SubZoneKeyLookup and SubZoneTypeLookup index, so
 * cell, key and type agree.
 */
package changearea.ui;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import g0.m_2;
import g0.o_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import v.q_2;

public final class SubZoneItems extends Lambda implements Function4 {
    final List subZones;
    final String cityName;
    final Function1 onClick;

    public SubZoneItems(List subZones2, String cityName2, Function1 onClick2) {
        super(4);
        this.subZones = subZones2;
        this.cityName = cityName2;
        this.onClick = onClick2;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((q_2) p1, ((Number) p2).intValue(), (m_2) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Slot 14 is filled from Q($this$items) and slot 112 from i(index) as 32 or 16. The 128 bit
     * that the 146 test needs can only come from $changed.
     */
    public final void invoke(q_2 $this$items, int index, m_2 $composer, int $changed) {
        int $dirty;
        boolean z;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$items, "$this$items");
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer.Q($this$items) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.i(index) ? 32 : 16;
        }
        if (($dirty & 731) != 146 || !$composer.t()) {
            if (o_2.K()) {
                o_2.V(699646206, $dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:454)");
            }
            // index must be below subZones.size(), the count passed to d(); otherwise get throws
            // IndexOutOfBoundsException.
            EditDataService.ZoneBean bean = (EditDataService.ZoneBean) this.subZones.get(index);
            String name = bean.getName();
            // Selection compares names, not ids, so two sub-zones with the same name are both
            // highlighted. Intrinsics.areEqual also treats two nulls as equal.
            if (kotlin.jvm.internal.Intrinsics.areEqual(bean.getName(), this.cityName)) {
                z = true;
            } else {
                z = false;
            }
            // A new ZoneClickThunk is built on every run, binding this bean to onClick. Zero flags
            // and zero defaults pass every argument explicitly.
            ChangeAreaScreenKt.showCity(name, z, new ZoneClickThunk(this.onClick, bean), $composer, 0, 0);
            if (o_2.K()) {
                o_2.U();
                return;
            }
            return;
        }
        $composer.B();
    }
}
