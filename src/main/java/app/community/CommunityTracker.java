/*
 * Reports community analytics events through ReportUtil and times reading sessions. The four track
 * methods each send one named event whose parameters are stringified ids and sources. A single
 * static currentReading holds the active session. startReading stores a new session and starts the
 * reading_duration timer, and stopReading ends that timer tagged with the session's source. At
 * most one session is active at once, because starting a new one first closes the old one. Calling
 * stopReading with no active session has no effect.
 */
package app.community;

import app.diagnostics.ReportUtil;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityTracker {
    public static final CommunityTracker INSTANCE = new CommunityTracker();
    public static final int defaultSource = 8;
    /**
     * Shared across all callers; null means no reading_duration timer is running.
     */
    private static ReadingSession currentReading;

    private CommunityTracker() {
    }

    public final void trackCommentsAssemble(long momentId, int source) {
        ReportUtil.trackEventWithPairs("comments_assemble", TuplesKt.to("comments_source", String.valueOf(source)), TuplesKt.to("post_id", momentId));
    }

    public final void trackLikeAssemble(long momentId, int source) {
        ReportUtil.trackEventWithPairs("like_assemble", TuplesKt.to("like_source", String.valueOf(source)), TuplesKt.to("post_id", momentId));
    }

    public final void trackPostDetailsDisplay(long momentId, int source) {
        ReportUtil.trackEventWithPairs("post_details_display", TuplesKt.to("display_source", String.valueOf(source)));
    }

    public final void trackCommunityDisplay(int communityTab) {
        ReportUtil.trackEventWithPairs("community_display", TuplesKt.to("community_tab", String.valueOf(communityTab)));
    }

    /**
     * Order matters here. The old session is stopped before currentReading is replaced, so its
     * duration is reported under its own source before the timer restarts.
     */
    public final void startReading(ReadingSession reading) {
        Intrinsics.checkNotNullParameter(reading, "reading");
        if (currentReading != null) {
            stopReading();
        }
        currentReading = reading;
        ReportUtil.trackTimerStart2("reading_duration");
    }

    /**
     * Does nothing if no session is active. Otherwise it ends reading_duration tagged with
     * the current session's source.
     */
    public final void stopReading() {
        ReadingSession session = currentReading;
        if (session != null) {
            ReportUtil.trackTimerEnd2("reading_duration", MapsKt.mapOf(TuplesKt.to("reading_source", String.valueOf(session.getSource()))));
            currentReading = null;
        }
    }

    /**
     * Value object keyed only by source: equals compares source, and hashCode returns it directly.
     */
    public static final class ReadingSession {
        private final int source;

        public ReadingSession(int source) {
            this.source = source;
        }

        public final int getSource() {
            return source;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReadingSession)) {
                return false;
            }
            ReadingSession readingSession = (ReadingSession) other;
            return this.source == readingSession.source;
        }

        @Override
        public int hashCode() {
            return this.source;
        }

        @Override
        public String toString() {
            return "MomentReading(source=" + this.source + ")";
        }
    }
}
