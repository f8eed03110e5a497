package app.ui.compose;

import nr.a_2;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance whose invoke always returns 0; passed to v_2.d by ComposeFlags.
 */
final class ZeroSupplier extends Lambda<Integer> implements a_2<Integer> {
    public static final ZeroSupplier INSTANCE = new ZeroSupplier();
    ZeroSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 0;
    }
}
