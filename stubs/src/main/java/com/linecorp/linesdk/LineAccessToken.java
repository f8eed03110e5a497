// Stand-in for the LINE SDK's LineAccessToken (shrunk member a(): the token).
package com.linecorp.linesdk;

public final class LineAccessToken {
    private final String token;

    public LineAccessToken(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
