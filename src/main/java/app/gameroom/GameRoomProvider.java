package app.gameroom;

import android.content.Context;

import app.game.GameRoomRepository;
import app.game.Placeholder;

import com.fensalin.singlite.App;
import dagger.hilt.android.EntryPointAccessors;

/**
 * Static-style DI helpers for game-room dependencies backed by the app component.
 */
public final class GameRoomProvider extends Placeholder {
    /**
     * Upper bound on players in a game room; nothing in this file reads it.
     */
    public static final int MAX_PLAYERS = 8;

    /**
     * The only Factory instance; the private constructor prevents any other.
     */
    public static final Factory factory = new Factory();

    public static final class Factory {

        private Factory() {
        }

        /**
         * Each call fetches the repository again from the component; nothing is cached here.
         */
        public GameRoomRepository createRoomService() {
            // Uses the application context from App, so callers need no Context of their own.
            Context context = App.getInstance().getApplicationContext();
            RoomServiceProvider appComponent = EntryPointAccessors.fromApplication(context, RoomServiceProvider.class);
            return appComponent.provideRoomService();
        }

        /**
         * The engine GameManager drives alongside its own repository: the component's game room repository.
         */
        public GameRoomRepository getEngine() {
            return createRoomService();
        }
    }
}
