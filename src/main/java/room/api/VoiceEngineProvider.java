/*
 * Supplies a PartyRepository to callers through getEngine.
 */
package room.api;

public interface VoiceEngineProvider {
    PartyRepository getEngine();
}
