// Stand-in for Sensors Analytics' click auto-tracking hooks: records $AppClick events through the SensorsDataAPI stand-in.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                // Stores the numeric view id, whereas the library records the id's resource name.
                // Properties set through setViewProperties are never merged into click events
                // here, unlike the library.
                properties.put("$element_id", view.getId());
            }
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().trackAuto(SAConfigOptions.AutoTrackEventType.APP_CLICK, "$AppClick", view.getContext(), properties);
    }

    public static void trackMenuItem(Object screen, MenuItem item) {
        if (item == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", "MenuItem");
            properties.put("$element_id", item.getItemId());
            properties.put("$element_content", String.valueOf(item.getTitle()));
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().trackAuto(SAConfigOptions.AutoTrackEventType.APP_CLICK, "$AppClick", screen, properties);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", parent == null ? "AdapterView" : parent.getClass().getSimpleName());
            properties.put("$element_position", String.valueOf(position));
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().trackAuto(SAConfigOptions.AutoTrackEventType.APP_CLICK, "$AppClick", parent == null ? null : parent.getContext(), properties);
    }
}
