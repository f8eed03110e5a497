package app.auth;

/**
 * JWK is the sole value, so a switch on it needs one case.
 */
public enum KeyFormat {
    JWK
}
