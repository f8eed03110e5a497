/*
 * Static reporting hooks for recording start, stop and end, page views and play time. Every method
 * body is empty, so calls have no effect and the listener, ids, flags and extra lists passed in
 * are not read.
 */
package app.billing;

import java.util.ArrayList;

public final class StatsReporter {
    /**
     * Nothing is validated, so null listeners or lists are accepted without error.
     */
    public static void reportRecordStart(MusicPurchaseManager.MusicPurchaseListener listener, boolean isfullscreen,
                                         boolean isPip, int userId, int songId) {
    }
    public static void reportRecordStop(MusicPurchaseManager.MusicPurchaseListener listener, boolean isfullscreen,
                                        boolean isPip, int userId, int songId) {
    }

    public static void reportRecordEnd(MusicPurchaseManager.MusicPurchaseListener listener, boolean isfullscreen,
                                        int userId, int songId) {
    }

    public static void reportPageView(MusicPurchaseManager.MusicPurchaseListener listener, int userId, int songId, boolean fromLink,
                                      long timestamp, ArrayList extra) {
    }

    public static void reportPlayTime(MusicPurchaseManager.MusicPurchaseListener listener, int songId, int userId, int progress,
                                      boolean isFullscreen, long duration, ArrayList extra) {
    }

}
