package app.im4;

import app.diagnostics.ReportUtil;

/**
 * Reports how many of the app's notifications are showing, after each one is posted.
 */
public final class StatusReporter {
    public static final StatusReporter instance = new StatusReporter();

    private StatusReporter() {
    }

    public void report(int activeCount) {
        ReportUtil.trackEventPairs("notification_active", "count", activeCount);
    }
}
