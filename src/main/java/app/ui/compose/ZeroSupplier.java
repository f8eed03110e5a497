/*
 * Single shared Function0 whose invoke returns 0; ComposeFlags hands it to v_2.d for its Integer
 * field.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZeroSupplier extends Lambda<Integer> implements Function0<Integer> {
    public static final ZeroSupplier INSTANCE = new ZeroSupplier();
    ZeroSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 0;
    }
}
