/*
 * Opens the SMS verification screen for a result, optionally pre-filled with a country and a phone
 * number.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.build.UrlConfig;

import com.fensalin.singlite.function.user.sms.VerificationCodeActivity;

public class VerificationCodeLauncher {
    public static void start(Activity activity, int from) {
        startWithParams(activity, null, null, from);
    }

    public static void startWithParams(Activity activity, String country, String phone, int from) {
        Intent intent = new Intent(activity, VerificationCodeActivity.class);
        // Null or empty country and phone are left out rather than stored as empty extras.
        if (!TextUtils.isEmpty(country)) {
            intent.putExtra("param_sms_country", country);
        }
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("param_sms_phone", phone);
        }
        intent.putExtra("param_from", from);
        intent.putExtra("base_webview_url", UrlConfig.SMS_KIT_INDEX_URL);
        // Request code 99 is what the calling activity's onActivityResult receives for this
        // screen.
        activity.startActivityForResult(intent, 99);
    }
}
