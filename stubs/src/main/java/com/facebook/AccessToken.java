// Stand-in for the Facebook SDK's AccessToken: the token of the stand-in sign-in (see LoginManager).
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;

    AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
