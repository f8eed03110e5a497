// Stand-in for the Facebook SDK's AppEventsLogger: records the logged events in memory; sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        EVENTS.add(eventName);
        Log.d("AppEventsLogger", "event " + eventName);
    }

    public static List<String> getLoggedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
