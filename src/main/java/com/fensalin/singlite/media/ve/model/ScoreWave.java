/*
 * One wave span from startTimeMs to endTimeMs, with a byte standard position, an added score and a
 * list of ScoreHit entries. The hits list starts empty and its setter rejects null. The getter
 * returns the live list, so hits are usually appended in place.
 */
package com.fensalin.singlite.media.ve.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreWave {
    public static final int $stable = 8;
    private int addScore;
    private int endTimeMs;
    /**
     * Created empty here and never set to null, so getHits can be iterated without a null check.
     */
    private ArrayList<ScoreHit> hits = new ArrayList<>();
    private byte standardPos;
    private int startTimeMs;

    public final int getAddScore() {
        return this.addScore;
    }

    public final int getEndTimeMs() {
        return this.endTimeMs;
    }

    /**
     * Returns the list itself. Anything added to it becomes part of this wave.
     */
    public final ArrayList<ScoreHit> getHits() {
        return this.hits;
    }

    public final byte getStandardPos() {
        return this.standardPos;
    }

    public final int getStartTimeMs() {
        return this.startTimeMs;
    }

    public final void setAddScore(int addScore) {
        this.addScore = addScore;
    }

    public final void setEndTimeMs(int endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    /**
     * Swaps in a new list. Earlier results of getHits keep pointing to the old one.
     */
    public final void setHits(ArrayList<ScoreHit> hits) {
        Intrinsics.checkNotNullParameter(hits, "<set-?>");
        this.hits = hits;
    }

    public final void setStandardPos(byte standardPos) {
        this.standardPos = standardPos;
    }

    public final void setStartTimeMs(int startTimeMs) {
        this.startTimeMs = startTimeMs;
    }
}
