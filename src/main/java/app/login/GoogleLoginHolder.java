/*
 * Runs a Google sign-in for an activity, or for a fragment when one is set, and reports onStart
 * and then onSuccess or onFailure to one LoginCallback. The constructor builds sign-in options
 * with the web client id from resources, and builds a client f_2 that the holder passes itself to.
 * start sets state to 1 and calls client.f(). When d(Bundle) is called with state 1, it launches
 * the sign-in intent. The host must forward its onActivityResult for request code 101 here, and
 * the returned account supplies the id, auth code and token.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import l7.a_2;
import o7.b_2;
import s7.f_2;

public class GoogleLoginHolder implements f_2.b_2, f_2.c_2 {

    public static interface LoginCallback {
        public void onStart();

        /**
         * @param id        : id
         * @param authCode  : auth code
         * @param authToken : auth token
         */
        public void onSuccess(String id,
                              String authCode,
                              String authToken);

        public void onFailure();
    }

    /**
     * 0 until start, 1 while waiting for d(Bundle) to launch the sign-in, and 2 once it is
     * launched; it is never reset to 0, so d does nothing until the next start.
     */
    private int state;
    /**
     * Only the callback from the latest start is notified; the notify methods skip it when it is
     * null.
     */
    private LoginCallback callback;

    private final FragmentActivity activity;
    private Fragment fragment;

    private final f_2 client;

    public GoogleLoginHolder(FragmentActivity activity) {
        this.activity = activity;

        final GoogleSignInOptions gso = new GoogleSignInOptions.a_2( GoogleSignInOptions.m )
                .c()
                .e()
                .d(App.getStringRes(R.string.default_web_client_id) )
                .b()
                .a();

        client = new f_2.a_2( activity )
                .g( activity, this )
                .c( this )
                .b(a_2.g, gso)
                .e();
        
        client.q(activity);
    }

    @Override
    public void c(ConnectionResult arg0) {

    }

    @Override
    public void b(int arg) {

    }

    @Override
    public void d(Bundle arg) {
        // The state check lets one start launch at most one sign-in intent, even if d is called
        // again; state advances before the launch, so a throw below still leaves it at 2.
        if (state == 1) {
            ++state;
            // Any exception from client.e() is ignored, so the sign-in intent is still attempted.
            try { client.e(); } catch (Exception e) {}
            try {
                final Intent signInIntent = a_2.j.c(client);
                // With a fragment set, the result goes to the fragment's onActivityResult, which
                // must then forward it here.
                if (fragment != null) {
                    fragment.startActivityForResult(signInIntent, RESULT_ID);
                } else {
                    activity.startActivityForResult(signInIntent, RESULT_ID);
                }
            } catch (Exception e) {
                notifyFailure();
            }
        }
    }

    public void start(LoginCallback callback) {
        this.callback = callback;
        // onStart fires before state and client.f(), so the callback sees the start even if
        // client.f() throws.
        notifyStart();
        state = 1;
        client.f();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code throws, so the host must filter codes first; resultCode is not
        // read, and success depends only on what a_2.j.a(data) returns.
        if (requestCode == RESULT_ID) {
            final b_2 res = a_2.j.a( data );
            handleSignInResult( res );
        } else {
            throw new IllegalArgumentException("GoogleLoginHolder requestCode is wrong.");
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private void handleSignInResult(b_2 res) {
        // A null result and a result without an account both end in onFailure.
        if (res == null) {
            notifyFailure();
        } else {
            final GoogleSignInAccount account = res.a();
            if (account != null) {
                final String authCode = account.W();
                final String authToken = account.X0();
                final String id = account.u0();
                notifySuccess(id, authCode, authToken);
            } else {
                notifyFailure();
            }
        }
    }

    private void notifyStart() {
        if (callback != null) {
            callback.onStart();
        }
    }


    private void notifySuccess(String id,
                               String authCode,
                               String authToken) {
        if (callback != null) {
            callback.onSuccess(id, authCode, authToken);
        }
        // client.g() runs after the callback on success and on failure alike, but not after
        // onStart.
        client.g();
    }

    private void notifyFailure() {
        if (callback != null) {
            callback.onFailure();
        }
        client.g();
    }

    private final static int RESULT_ID = 101;
}
