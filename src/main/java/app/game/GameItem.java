package app.game;

import or.h_2;

/**
 * Subclasses report their kind through getType; Companion holds no state.
 */
public abstract class GameItem {
    public static final Companion Companion = new Companion(null);

    public abstract int getType();

    public static final class Companion {
        /**
         * Ignores marker and only delegates to the private constructor.
         */
        public Companion(h_2 marker) {
            this();
        }

        private Companion() {}
    }
}
