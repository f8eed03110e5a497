/*
 * Supplies a GameRoomRepository through one getter that implementers provide.
 */
package app.game;

public interface RepoProvider {
    GameRoomRepository getRepo();
}
