// Stand-in for Play services' GoogleSignInOptions (shrunk: m is DEFAULT_SIGN_IN; builder a_2 with c() id, e() profile,
// d(clientId) server auth code, b() email, a() build).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    /**
     * All requests are off here, whereas the real DEFAULT_SIGN_IN already asks for id and basic
     * profile.
     */
    public static final GoogleSignInOptions m = new GoogleSignInOptions(false, false, false, null);

    final boolean requestId;
    final boolean requestProfile;
    final boolean requestEmail;
    final String serverClientId;

    GoogleSignInOptions(boolean requestId, boolean requestProfile, boolean requestEmail, String serverClientId) {
        this.requestId = requestId;
        this.requestProfile = requestProfile;
        this.requestEmail = requestEmail;
        this.serverClientId = serverClientId;
    }

    public static final class a_2 {
        private boolean requestId;
        private boolean requestProfile;
        private boolean requestEmail;
        private String serverClientId;

        public a_2(GoogleSignInOptions base) {
            requestId = base.requestId;
            requestProfile = base.requestProfile;
            requestEmail = base.requestEmail;
            serverClientId = base.serverClientId;
        }

        public a_2 c() {
            requestId = true;
            return this;
        }

        public a_2 e() {
            requestProfile = true;
            return this;
        }

        /**
         * Takes any client id; Play services rejects an empty one and a second, different one.
         */
        public a_2 d(String clientId) {
            serverClientId = clientId;
            return this;
        }

        public a_2 b() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(requestId, requestProfile, requestEmail, serverClientId);
        }
    }
}
