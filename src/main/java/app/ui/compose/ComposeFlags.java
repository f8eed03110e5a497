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

    /** The flag under the name its readers use: whether the page shows the user's own profile. */
    public static final ProvidableCompositionLocal<Boolean> getLocalIsSelf() {
        return booleanState;
    }

    /** The flag under the name the recently-played list reads it by (opened from a room or not). */
    public static final ProvidableCompositionLocal<Boolean> useRoomFlag() {
        return booleanState;
    }

    /** The number under the name its readers use: the region id the page shows. */
    public static final ProvidableCompositionLocal<Integer> getRegionId() {
        return intState;
    }
}
