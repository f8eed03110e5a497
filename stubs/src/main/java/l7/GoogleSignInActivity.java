// Stand-in for Play services' sign-in screen: signs in at once as a stand-in Google user of this device (no Play
// services, no network) and returns the account to the caller.
package l7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import java.util.UUID;

public class GoogleSignInActivity extends Activity {
    static final String EXTRA_ID = "google.id";
    static final String EXTRA_ID_TOKEN = "google.idToken";
    static final String EXTRA_AUTH_CODE = "google.authCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = String.valueOf(Math.abs((long) String.valueOf(device).hashCode()));
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_ID_TOKEN, UUID.randomUUID().toString())
                .putExtra(EXTRA_AUTH_CODE, UUID.randomUUID().toString()));
        finish();
    }
}
