// Stand-in for the LINE SDK's login activity: signs in at once as a stand-in LINE user of this device (no LINE app,
// no network) and returns the result to the caller.
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import java.util.UUID;

public class LineAuthenticationActivity extends Activity {
    static final String EXTRA_CHANNEL = "line.channel";
    static final String EXTRA_USER = "line.user";
    static final String EXTRA_NAME = "line.name";
    static final String EXTRA_TOKEN = "line.token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String userId = "U" + Integer.toHexString(String.valueOf(device).hashCode());
        Intent result = new Intent()
                .putExtra(EXTRA_USER, userId)
                .putExtra(EXTRA_NAME, "LINE " + userId)
                .putExtra(EXTRA_TOKEN, UUID.randomUUID().toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
