package app.ui.compose;

import nr.a_2;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance whose invoke always returns false; passed to v_2.d by ComposeFlags.
 */
final class FalseSupplier extends Lambda<Boolean> implements a_2<Boolean> {
    public static final FalseSupplier INSTANCE = new FalseSupplier();
    FalseSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return false;
    }
}
