/*
 * Abstract base whose subclasses each report an int through getType; the Companion holds no state
 * and only exists to be constructed.
 */
package app.game;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GameItem {
    public static final Companion Companion = new Companion(null);

    public abstract int getType();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
