/*
 * Holds one frame's scoring values: combo count, combo type, hit type and standard position, each
 * in a byte, and a score in a short. All start at 0 and are set only through setters.
 */
package com.fensalin.singlite.media.ve.model;

public final class ScoreFrame {
    public static final int $stable = 8;
    private byte comboNum;
    private byte comboType;
    private byte hitType;
    /**
     * A short holds -32768 to 32767, so a larger int score must be narrowed by the caller before
     * it can be stored.
     */
    private short score;
    /**
     * Signed byte, range -128 to 127, the same type ScoreWave uses for its own standardPos.
     */
    private byte standardPos;

    public final byte getComboNum() {
        return this.comboNum;
    }

    public final byte getComboType() {
        return this.comboType;
    }

    public final byte getHitType() {
        return this.hitType;
    }

    public final short getScore() {
        return this.score;
    }

    public final byte getStandardPos() {
        return this.standardPos;
    }

    public final void setComboNum(byte comboNum) {
        this.comboNum = comboNum;
    }

    public final void setComboType(byte comboType) {
        this.comboType = comboType;
    }

    public final void setHitType(byte hitType) {
        this.hitType = hitType;
    }

    public final void setScore(short score) {
        this.score = score;
    }

    public final void setStandardPos(byte standardPos) {
        this.standardPos = standardPos;
    }
}
