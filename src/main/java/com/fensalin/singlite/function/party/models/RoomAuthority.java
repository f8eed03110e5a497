/*
 * Names the room permission codes 1 to 9 as int constants, one distinct value each; the class
 * keeps no state and its Companion holds nothing.
 */
package com.fensalin.singlite.function.party.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoomAuthority {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 0;
    public static final int CHANGE_MODE = 4;
    public static final int INVITE_HOST = 7;
    public static final int INVITE_SEAT = 8;
    public static final int JOIN_HOST = 1;
    public static final int LOCK_USER = 2;
    public static final int MUTE_USER = 9;
    public static final int SEAT_MANAGER = 5;
    public static final int SET_ADMIN = 6;
    public static final int SHOW_SETTING = 3;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
