// Stand-in for the Adjust attribution SDK: records tracked events, push token and opened links in memory; sends nothing.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Adjust {
    private static final String TAG = "Adjust";
    private static final List<AdjustEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static AdjustConfig config;
    private static String adid;
    private static String pushToken;
    private static boolean resumed;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        adid = UUID.nameUUIDFromBytes(String.valueOf(adjustConfig.appToken).getBytes()).toString().replace("-", "");
        Log.i(TAG, "created for " + adjustConfig.environment);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        EVENTS.add(event);
        Log.d(TAG, "event " + event);
    }

    public static List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static String getAdid() {
        return adid;
    }

    /** No Google Play services here: the ad id read is null, as on a device without them. */
    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdsRead) {
        if (onDeviceIdsRead != null) {
            onDeviceIdsRead.onGoogleAdIdRead(null);
        }
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
        Log.d(TAG, "push token " + token);
    }

    public static void appWillOpenUrl(Uri url, Context context) {
        Log.d(TAG, "opened from " + url);
    }
}
