/*
 * Holds the data of a score file: six int values plus lists of ScoreWave, ScoreEvaluate and
 * ScoreCombo entries. Each list is created empty when the object is built, and each list setter
 * rejects null, so the list getters never return null. The getters hand out the live lists, so
 * callers fill them in place rather than through the setters. parseTotalScore and totalScore are
 * separate fields, and nothing here keeps them equal.
 */
package com.fensalin.singlite.media.ve.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreFile {
    public static final int $stable = 8;
    /**
     * All six int fields start at 0 and are changed only through their setters. Nothing checks
     * minLine against maxLine.
     */
    private int frameLength;
    private int maxLine;
    private int minLine;
    private int parseTotalScore;
    private int startTimeMs;
    private int totalScore;
    /**
     * These three lists are initialised here and never set to null, which lets callers add to them
     * straight away.
     */
    private ArrayList<ScoreWave> waveList = new ArrayList<>();
    private ArrayList<ScoreEvaluate> evaluateList = new ArrayList<>();
    private ArrayList<ScoreCombo> comboList = new ArrayList<>();

    /**
     * Returns the live list, not a copy. Adding to the result changes this ScoreFile.
     */
    public final ArrayList<ScoreCombo> getComboList() {
        return this.comboList;
    }

    public final ArrayList<ScoreEvaluate> getEvaluateList() {
        return this.evaluateList;
    }

    public final int getFrameLength() {
        return this.frameLength;
    }

    public final int getMaxLine() {
        return this.maxLine;
    }

    public final int getMinLine() {
        return this.minLine;
    }

    public final int getParseTotalScore() {
        return this.parseTotalScore;
    }

    public final int getStartTimeMs() {
        return this.startTimeMs;
    }

    public final int getTotalScore() {
        return this.totalScore;
    }

    public final ArrayList<ScoreWave> getWaveList() {
        return this.waveList;
    }

    /**
     * Replaces the whole list. Any reference a caller obtained earlier from getComboList still
     * points to the old list and no longer reflects this ScoreFile.
     */
    public final void setComboList(ArrayList<ScoreCombo> comboList) {
        Intrinsics.checkNotNullParameter(comboList, "<set-?>");
        this.comboList = comboList;
    }

    public final void setEvaluateList(ArrayList<ScoreEvaluate> evaluateList) {
        Intrinsics.checkNotNullParameter(evaluateList, "<set-?>");
        this.evaluateList = evaluateList;
    }

    public final void setFrameLength(int frameLength) {
        this.frameLength = frameLength;
    }

    public final void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public final void setMinLine(int minLine) {
        this.minLine = minLine;
    }

    public final void setParseTotalScore(int parseTotalScore) {
        this.parseTotalScore = parseTotalScore;
    }

    public final void setStartTimeMs(int startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public final void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public final void setWaveList(ArrayList<ScoreWave> waveList) {
        Intrinsics.checkNotNullParameter(waveList, "<set-?>");
        this.waveList = waveList;
    }
}
