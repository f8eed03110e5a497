/*
 * Four boss-fight event kinds; declaration order sets ordinal(), ATTACK_BOSS 0 to
 * KILL_BOSS_FAILURE 3.
 */
package app.evlavia.ui;

public enum EvlaViaEventType {
    ATTACK_BOSS,
    KILL_BOSS_SUCCESS,
    KILL_BOSS_REWARD,
    KILL_BOSS_FAILURE
}
