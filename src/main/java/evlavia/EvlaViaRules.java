package evlavia;

public final class EvlaViaRules {

    // Attacks are always allowed.
    public static boolean isAttackAllowed(EvlaViaTarget target) {
        // The target is never read, so null or dead targets pass too.
        return true;
    }

}
