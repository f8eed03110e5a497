package evlavia;

/**
 * The only shown caller, EvlaViaRules.isAttackAllowed, never calls isAlive.
 */
public interface EvlaViaTarget {

    boolean isAlive();
}
