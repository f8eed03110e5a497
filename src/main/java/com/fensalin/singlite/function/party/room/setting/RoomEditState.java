package com.fensalin.singlite.function.party.room.setting;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The private constructor leaves IdleState as the only state.
 */
public abstract class RoomEditState {

    private RoomEditState() {
    }

    public /* synthetic */ RoomEditState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class IdleState extends RoomEditState {
        /**
         * Carries no data, so the single shared instance is used everywhere.
         */
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super(null);
        }
    }
}
