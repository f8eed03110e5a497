// Stand-in for Play services' GoogleSignInResult under its shrunk name o7.b_2 (a(): the account, null when not signed in).
package o7;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class b_2 {
    private final GoogleSignInAccount account;

    public b_2(GoogleSignInAccount account) {
        this.account = account;
    }

    public GoogleSignInAccount a() {
        return account;
    }
}
