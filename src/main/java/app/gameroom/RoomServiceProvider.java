/*
 * Declares provideRoomService, which GameRoomProvider's Factory calls through EntryPointAccessors.
 */
package app.gameroom;

import app.game.GameRoomRepository;

public interface RoomServiceProvider {
    GameRoomRepository provideRoomService();
}
