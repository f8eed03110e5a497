/*
 * Holds an immutable pair of a non-null mode string and an int type. Equality and hashing both use
 * the two fields, so two instances with the same mode and type are interchangeable as map keys.
 * The Companion holds no state.
 */
package app.oblerex.effect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayMode {
    private final String mode;
    private final int type;

    public PlayMode(String mode, int type) {
        // Throws at once for a null mode, so hashCode can call mode.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
        this.type = type;
    }

    public final String getMode() {
        return mode;
    }

    public final int getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayMode)) return false;

        PlayMode playMode = (PlayMode) other;
        if (!Intrinsics.areEqual(mode, playMode.mode)) return false;
        if (type != playMode.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, mode "a" (hash 97) with type 2 gives 97*31+2 = 3009.
        int result = mode.hashCode();
        result = result * 31 + type;
        return result;
    }

    @Override
    public String toString() {
        return "PlayMode(mode=" + mode + ", type=" + type + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final Companion companion = new Companion(null);
}
