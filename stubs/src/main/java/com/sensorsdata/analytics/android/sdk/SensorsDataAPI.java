// Stand-in for Sensors Analytics' SensorsDataAPI: records events, profiles and timers in memory and logs them; sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    /** One recorded event: its name and properties (null when none were given). */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Long> timers = new HashMap<>();
    private final Set<Class<?>> ignoredScreens = new HashSet<>();
    private final JSONObject profile = new JSONObject();
    private final Map<View, JSONObject> viewProperties = Collections.synchronizedMap(new WeakHashMap<>());
    private SAConfigOptions options;
    private String loginId;

    public static SensorsDataAPI startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
        Log.i(TAG, "start, server " + options.serverUrl + ", auto track " + options.autoTrackEventType);
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public void track(String eventName, JSONObject properties) {
        events.add(new Event(eventName, properties));
        Log.d(TAG, "track " + eventName + " " + properties);
    }

    public void trackTimerStart(String eventName) {
        synchronized (timers) {
            timers.put(eventName, System.currentTimeMillis());
        }
    }

    public void trackTimerEnd(String eventName, JSONObject properties) {
        Long start;
        synchronized (timers) {
            start = timers.remove(eventName);
        }
        JSONObject props = properties != null ? properties : new JSONObject();
        if (start != null) {
            try {
                props.put("event_duration", (System.currentTimeMillis() - start) / 1000.0);
            } catch (Exception ignored) {
            }
        }
        track(eventName, props);
    }

    public void trackFragmentAppViewScreen() {
        // Only logs, unlike the library, which needs this call before it tracks fragments. Here
        // fragment page views are recorded whenever APP_VIEW_SCREEN is on, whether or not this was
        // called.
        Log.d(TAG, "fragment page views on");
    }

    public void login(String loginId) {
        // Only stores the id, whereas the library also records a $SignUp event on login.
        this.loginId = loginId;
        Log.d(TAG, "login " + loginId);
    }

    public String getLoginId() {
        return loginId;
    }

    public void profileSet(JSONObject properties) {
        if (properties == null) {
            return;
        }
        synchronized (profile) {
            for (java.util.Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    profile.put(key, properties.get(key));
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void setViewProperties(View view, JSONObject properties) {
        if (view != null) {
            viewProperties.put(view, properties);
        }
    }

    JSONObject viewProperties(View view) {
        return view == null ? null : viewProperties.get(view);
    }

    boolean tracks(int type) {
        return options != null && (options.autoTrackEventType & type) != 0;
    }

    public void ignoreAutoTrackActivity(Class<?> activity) {
        ignoredScreens.add(activity);
    }

    public void ignoreAutoTrackFragment(Class<?> fragment) {
        ignoredScreens.add(fragment);
    }

    /** Records an automatic event (click or page view) unless its screen is ignored. */
    public void trackAuto(int type, String eventName, Object screen, JSONObject properties) {
        if (tracks(type) && (screen == null || !isIgnored(screen.getClass()))) {
            track(eventName, properties);
        }
    }

    boolean isIgnored(Class<?> screen) {
        return screen != null && ignoredScreens.contains(screen);
    }
}
