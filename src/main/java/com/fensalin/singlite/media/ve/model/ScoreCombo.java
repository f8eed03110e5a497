/*
 * Records one combo event: a combo count and a combo type, each held in a byte, plus a start time
 * in milliseconds. The default constructor leaves all three at 0.
 */
package com.fensalin.singlite.media.ve.model;

public final class ScoreCombo {
    public static final int $stable = 8;
    /**
     * A byte holds -128 to 127, so a count of 200 cast to byte for the setter is stored as -56.
     */
    private byte comboNum;
    private byte comboType;
    private int startTimeMs;

    public final byte getComboNum() {
        return this.comboNum;
    }

    public final byte getComboType() {
        return this.comboType;
    }

    public final int getStartTimeMs() {
        return this.startTimeMs;
    }

    public final void setComboNum(byte comboNum) {
        this.comboNum = comboNum;
    }

    public final void setComboType(byte comboType) {
        this.comboType = comboType;
    }

    public final void setStartTimeMs(int startTimeMs) {
        this.startTimeMs = startTimeMs;
    }
}
