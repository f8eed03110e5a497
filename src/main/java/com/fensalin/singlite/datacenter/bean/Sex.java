/*
 * Source-retention annotation naming the int sex codes MALE = 0 and FEMALE = 1, repeated in a
 * Companion singleton. UserBeanKt compares against these same literals.
 */
package com.fensalin.singlite.datacenter.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Sex {
    public static final Companion COMPANION = Companion.INSTANCE;
    public static final int MALE = 0;
    public static final int FEMALE = 1;

    public static final class Companion {
        public static final int FEMALE = 1;
        static final Companion INSTANCE = new Companion();
        public static final int MALE = 0;

        private Companion() {
        }
    }
}
