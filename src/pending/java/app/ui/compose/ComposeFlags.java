package app.ui.compose;

import g0.v_2;
import g0.z1_2;

/**
 * Two shared static holders, created at class load from FalseSupplier and ZeroSupplier.
 */
public final class ComposeFlags {
    private static final z1_2<Boolean> booleanState = v_2.d(FalseSupplier.INSTANCE);
    private static final z1_2<Integer> intState = v_2.d(ZeroSupplier.INSTANCE);

    public static final z1_2<Boolean> getBooleanState() {
        return booleanState;
    }

    public static final z1_2<Integer> getIntState() {
        return intState;
    }
}
