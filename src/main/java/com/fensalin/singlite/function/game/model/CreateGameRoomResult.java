/*
 * Immutable value holding the integer room id of a created game room, read through getRid.
 */
package com.fensalin.singlite.function.game.model;

import androidx.annotation.Keep;

@Keep
public final class CreateGameRoomResult {
    public static final int $stable = 0;
    private final int rid;

    public CreateGameRoomResult(int rid) {
        this.rid = rid;
    }

    public final int getRid() {
        return this.rid;
    }
}
