/*
 * Keys each sub-zone by its getId(), the same value headers use for their keys, so zone and
 * sub-zone ids share one key space. A null bean is rejected.
 */
package changearea.ui;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZoneIdKey extends Lambda<Object> implements Function1<EditDataService.ZoneBean, Object> {
    public static final ZoneIdKey INSTANCE = new ZoneIdKey();

    ZoneIdKey() {
        super(1);
    }

    @Override
    public final Object invoke(EditDataService.ZoneBean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getId();
    }
}
