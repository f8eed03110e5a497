package app.environment;

/**
 * The server a build talks to: test (DEBUG), pre-release (PRE) or the live one (RELEASE).
 */
public enum Environment {
    DEBUG,
    PRE,
    RELEASE
}
