// Part of the Facebook stand-in: makes and clears the current AccessToken for the stand-in LoginManager.
package com.facebook;

public final class AccessTokens {
    private AccessTokens() {
    }

    public static AccessToken make(String token, String userId) {
        AccessToken accessToken = new AccessToken(token, userId);
        AccessToken.setCurrentAccessToken(accessToken);
        return accessToken;
    }

    public static void clear() {
        AccessToken.setCurrentAccessToken(null);
    }
}
