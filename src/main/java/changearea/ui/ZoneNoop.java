package changearea.ui;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import nr.l_2;

import kotlin.jvm.internal.Intrinsics;
import or.s_2;

/**
 * Default selection handler; it ignores the zone it is given.
 */
final class ZoneNoop extends s_2 implements l_2 {
    public static final ZoneNoop INSTANCE = new ZoneNoop();

    ZoneNoop() {
        super(1);
    }

    public final void invoke(EditDataService.ZoneBean it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        invoke((EditDataService.ZoneBean) o);
        return Unit.INSTANCE;
    }
}
