/*
 * Handles a deep-link intent without showing anything. It logs the intent data, posts the URL to
 * ReportUtil, passes it to the Adjust SDK, opens it with PageRouter and then finishes. Any
 * exception from that chain is logged, not rethrown.
 */
package com.fensalin.singlite.function.launch.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.diagnostics.ReportUtil;
import app.navigation.PageRouter;
import app.util.LogUtil;

import com.adjust.sdk.Adjust;

public class NotifyActivity extends Activity {
    private final String TAG = "NotifyActivity";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri data = getIntent().getData();
        LogUtil.info(TAG, "data=" + getIntent().getDataString());
        try {
            // Without data nothing is reported or opened, but the finally block still closes the
            // activity.
            if (data != null) {
                try {
                    final String url = data.toString();
                    ReportUtil.postLog("deeplink", url);
                    Adjust.appWillOpenUrl(data, getApplicationContext());
                    PageRouter.Companion.open(url);
                } catch (Exception e) {
                    LogUtil.error(TAG, e.getMessage());
                }
            }
        } finally {
            // Runs even when routing throws, so this activity never stays on screen.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
