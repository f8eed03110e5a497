// Stand-in for Play services' Auth under its shrunk name l7.a_2: g is the sign-in API key, j the sign-in API
// (c: the sign-in intent, for the stand-in sign-in activity; a: the result read from its answer).
package l7;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import o7.b_2;
import s7.f_2;

public final class a_2 {
    public static final Object g = new Object();
    public static final SignInApi j = new SignInApi();

    public static final class SignInApi {
        /** getSignInIntent */
        public Intent c(f_2 client) {
            return new Intent(client.getContext(), GoogleSignInActivity.class);
        }

        /** getSignInResultFromIntent */
        public b_2 a(Intent data) {
            if (data == null || data.getStringExtra(GoogleSignInActivity.EXTRA_ID) == null) {
                return new b_2(null);
            }
            return new b_2(new GoogleSignInAccount(data.getStringExtra(GoogleSignInActivity.EXTRA_ID),
                    data.getStringExtra(GoogleSignInActivity.EXTRA_ID_TOKEN), data.getStringExtra(GoogleSignInActivity.EXTRA_AUTH_CODE)));
        }
    }
}
