package app.ui.compose;

import g0.v_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Two shared static holders, created at class load from FalseSupplier and ZeroSupplier.
 */
public final class ComposeFlags {
    private static final ProvidableCompositionLocal<Boolean> booleanState = v_2.d(FalseSupplier.INSTANCE);
    private static final ProvidableCompositionLocal<Integer> intState = v_2.d(ZeroSupplier.INSTANCE);

    public static final ProvidableCompositionLocal<Boolean> getBooleanState() {
        return booleanState;
    }

    public static final ProvidableCompositionLocal<Integer> getIntState() {
        return intState;
    }

    // The names the screens read them by: the boolean is "the page is the signed-in user's own"
    // and the int is the shown user's uid (see MyDataFragment, which provides both).
    public static final ProvidableCompositionLocal<Boolean> getLocalIsSelf() {
        return booleanState;
    }

    public static final ProvidableCompositionLocal<Boolean> useRoomFlag() {
        return booleanState;
    }

    public static final ProvidableCompositionLocal<Integer> getRegionId() {
        return intState;
    }
}
