/*
 * Defines three singleton states, Idle, Loading and Done, under one abstract type. Each has a
 * private constructor, so its INSTANCE is its only value and states can be compared by identity.
 */
package com.fensalin.singlite.function.login.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoginEvent {

    public final static class Idle extends LoginEvent {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public final static class Loading extends LoginEvent {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public final static class Done extends LoginEvent {
        public static final Done INSTANCE = new Done();

        private Done() {
            super(null);
        }
    }

    /**
     * Public so that the nested subclasses can reach the private no-argument constructor through
     * super(null); the marker argument is ignored.
     */
    public LoginEvent(DefaultConstructorMarker marker) {
        this();
    }

    private LoginEvent() {
    }
}
