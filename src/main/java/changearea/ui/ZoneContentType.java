/*
 * Returns 1 as the content type of every sub-zone, so all sub-zone cells share one type. A null
 * bean is rejected by the parameter check first.
 */
package changearea.ui;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZoneContentType extends Lambda<Object> implements Function1<EditDataService.ZoneBean, Object> {
    public static final ZoneContentType INSTANCE = new ZoneContentType();

    ZoneContentType() {
        super(1);
    }

    @Override
    public final Object invoke(EditDataService.ZoneBean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return 1;
    }
}
