// Stand-in for the LINE SDK's LineCredential (shrunk member a(): the access token).
package com.linecorp.linesdk;

public final class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken a() {
        return accessToken;
    }
}
