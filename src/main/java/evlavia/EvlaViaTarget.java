package evlavia;

/**
 * A screen the boss may be attacked from; it is alive while EvlaViaRules allows attacks from it.
 */
public interface EvlaViaTarget {

    default boolean isAlive() {
        return EvlaViaRules.isAttackAllowed(this);
    }
}
