/*
 * Runs a LINE login for an activity, or for a fragment when one is set, and reports onStart and
 * then onSuccess or onFailure to one LineLoginCallback. start builds authentication params with
 * one scope entry and launches the login intent with request code 102. The host forwards
 * onActivityResult here, which parses the result and maps the access token and the profile fields
 * onto onSuccess. No state is kept between calls, so each start launches a new login.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;

import fo.g_2;

import java.util.Collections;
import java.util.Objects;

public class LineLoginHolder {

    public static interface LineLoginCallback {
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

    private LineLoginCallback callback;

    private Activity activity;
    private Fragment fragment;

    public LineLoginHolder(Activity activity) {
        this.activity = activity;
    }


    public void start(LineLoginCallback callback) {
        this.callback = callback;
        // onStart fires before the intent is built, so a failure below reaches the callback as
        // onStart followed by onFailure.
        notifyStart();

        try {
            final LineAuthenticationParams loginParams = new LineAuthenticationParams.c_2().d(Collections.singletonList(g_2.c)).c();
            final Intent loginIntent = com.linecorp.linesdk.auth.a_2.b(activity, "YOUR_LINE_CHANNEL_ID", loginParams );
            // A set fragment receives the result in its own onActivityResult and must forward it
            // here.
            if (fragment != null) {
                fragment.startActivityForResult(loginIntent, RESULT_ID);
            } else {
                activity.startActivityForResult(loginIntent, RESULT_ID);
            }
        } catch (Exception e) {
            notifyFailure();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than 102 throws, so the host must check the code before calling.
        if (requestCode != RESULT_ID) {
            throw new IllegalArgumentException("LineLoginHolder requestCode is wrong.");
        }
        LineLoginResult result = com.linecorp.linesdk.auth.a_2.d(data);
        switch (result.d()) {

            case SUCCESS:
                // Login successful
                LineCredential credential = result.b();
                // A successful result without a credential throws NullPointerException here
                // instead of calling onFailure.
                Objects.requireNonNull(credential);
                String accessToken = credential.a().a();
                Log.i(TAG, "result : " + result.toString());

                LineProfile profile = result.c();
                // Without a profile the login is reported as onFailure.
                if (profile == null) {
                    notifyFailure();
                    return;
                }
                // profile.a() is passed as authCode, profile.b() as id, and the credential's
                // access token as authToken.
                String authCode = profile.a();
                notifySuccess(profile.b(), authCode, accessToken);
                break;

            // Every status other than SUCCESS is logged with result.a() and reported as onFailure.
            default:
                // Login FAILED
                Log.e(TAG, "Login FAILED!");
                Log.e(TAG, result.a().toString());
                notifyFailure();
                break;
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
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
    }

    private void notifyFailure() {
        if (callback != null) {
            callback.onFailure();
        }
    }

    private final static int RESULT_ID = 102;
    private static final String TAG = "b";
}
