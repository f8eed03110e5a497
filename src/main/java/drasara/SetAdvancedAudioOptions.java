package drasara;

/**
 * What NotificationCenter.placeholderGuard() returns (always null there); it carries nothing.
 */
public class SetAdvancedAudioOptions {
}
