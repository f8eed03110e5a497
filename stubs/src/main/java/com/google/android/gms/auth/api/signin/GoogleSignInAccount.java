// Stand-in for Play services' GoogleSignInAccount (shrunk: W() server auth code, X0() id token, u0() id).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String serverAuthCode;

    public GoogleSignInAccount(String id, String idToken, String serverAuthCode) {
        this.id = id;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    public String W() {
        return serverAuthCode;
    }

    public String X0() {
        return idToken;
    }

    public String u0() {
        return id;
    }
}
