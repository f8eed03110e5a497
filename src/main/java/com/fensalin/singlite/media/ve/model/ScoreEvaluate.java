/*
 * Pairs an int score with a start time in milliseconds. Both start at 0 and are changed only
 * through setters.
 */
package com.fensalin.singlite.media.ve.model;

public final class ScoreEvaluate {
    public static final int $stable = 8;
    private int score;
    private int startTimeMs;

    public final int getScore() {
        return this.score;
    }

    public final int getStartTimeMs() {
        return this.startTimeMs;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setStartTimeMs(int startTimeMs) {
        this.startTimeMs = startTimeMs;
    }
}
