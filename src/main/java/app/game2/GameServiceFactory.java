/*
 * Entry-point contract GameServiceHolder uses to fetch GameService from the Hilt graph.
 */
package app.game2;

public interface GameServiceFactory {
    GameService getGameService();
}
