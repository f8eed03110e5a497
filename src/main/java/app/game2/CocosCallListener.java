package app.game2;

/**
 * Receives each call the game's script makes into the app, as the JSON text it sent.
 */
public interface CocosCallListener {
    void onCall(String json);
}
