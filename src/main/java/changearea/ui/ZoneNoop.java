/*
 * Default onSelect for changeAreaContent, which ignores the chosen zone. It still rejects a null
 * bean, and its generic invoke casts the argument to ZoneBean.
 */
package changearea.ui;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZoneNoop extends Lambda implements Function1 {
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
