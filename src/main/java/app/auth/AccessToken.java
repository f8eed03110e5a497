package app.auth;

/**
 * An issued access token as the login result carries it; equal when the token strings are.
 */
public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AccessToken && token.equals(((AccessToken) obj).token));
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }
}
