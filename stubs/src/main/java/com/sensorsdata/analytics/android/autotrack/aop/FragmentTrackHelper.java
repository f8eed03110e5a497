// Stand-in for Sensors Analytics' fragment auto-tracking hooks: records $AppViewScreen when a fragment becomes visible.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class FragmentTrackHelper {
    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    /**
     * Records a page view on every resume, even for a hidden fragment or one not visible to the
     * user, whereas the library checks the fragment's visibility first.
     */
    public static void trackFragmentResume(Object fragment) {
        trackScreen(fragment);
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) {
            trackScreen(fragment);
        }
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            trackScreen(fragment);
        }
    }

    private static void trackScreen(Object fragment) {
        if (fragment == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", fragment.getClass().getName());
            if (fragment instanceof ScreenAutoTracker) {
                ScreenAutoTracker tracker = (ScreenAutoTracker) fragment;
                properties.put("$url", tracker.getScreenUrl());
                JSONObject extra = tracker.getTrackProperties();
                if (extra != null) {
                    for (java.util.Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        properties.put(key, extra.get(key));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().trackAuto(SAConfigOptions.AutoTrackEventType.APP_VIEW_SCREEN, "$AppViewScreen", fragment, properties);
    }
}
