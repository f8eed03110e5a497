/*
 * Supplies the room view model's fully qualified class name as a plain string.
 */
package com.fensalin.singlite.function.game.room;

public final class GameRoomViewModelName {
    public static String viewModelClassName() {
        return "com.fensalin.singlite.function.game.room.GameRoomViewModel";
    }
}
