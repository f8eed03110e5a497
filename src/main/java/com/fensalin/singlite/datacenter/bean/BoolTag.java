/*
 * Source-retention annotation whose int constants 1 and 0 stand for true and false, repeated in a
 * Companion singleton so both access paths give the same numbers.
 */
package com.fensalin.singlite.datacenter.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Int values used as booleans.
@Retention(RetentionPolicy.SOURCE)
public @interface BoolTag {
    public static final Companion COMPANION = Companion.INSTANCE;
    public static final int True = 1;
    public static final int False = 0;

    /**
     * Keep these copies equal to the outer True and False constants.
     */
    public static final class Companion {
        public static final int False = 0;
        static final Companion INSTANCE = new Companion();
        public static final int True = 1;

        private Companion() {
        }
    }
}
