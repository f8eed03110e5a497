/*
 * A scored span of time, from startTimeMs to endTimeMs, with an int score. All three fields start
 * at 0. Nothing checks that the end comes after the start.
 */
package com.fensalin.singlite.media.ve.model;

public final class ScoreHit {
    public static final int $stable = 8;
    private int endTimeMs;
    private int score;
    private int startTimeMs;

    public final int getEndTimeMs() {
        return this.endTimeMs;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getStartTimeMs() {
        return this.startTimeMs;
    }

    public final void setEndTimeMs(int endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setStartTimeMs(int startTimeMs) {
        this.startTimeMs = startTimeMs;
    }
}
