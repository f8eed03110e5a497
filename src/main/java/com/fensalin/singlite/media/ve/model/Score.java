/*
 * Holds the score-display configuration: the score text and mask colour, rectangle and image
 * strings, three Frame sequences for graded hits, combo text assets, the pitch-point resource and
 * its size, the wave colours and sizes, and the add-note and add-score assets. There is one
 * constructor, and every value must be supplied. Of the reference arguments, only waveRadius and
 * scoreFileLocalPath may be null. Seven fields have setters and can change after construction:
 * pitchPointW, pitchPointH, waveHeight, waveRadius, addNoteW, addNoteH and scoreFileLocalPath. The
 * rest are fixed at construction.
 */
package com.fensalin.singlite.media.ve.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Score {
    public static final int $stable = 8;
    /**
     * A plain int that nothing in this class interprets or checks against a range.
     */
    private final int type;
    private final Text scoreText;
    private final String maskColor;
    /**
     * Rectangles are stored as strings here and in perfectRect. Only comboTextRect uses a list of
     * strings.
     */
    private final String scoreRect;
    private final String scoreImage;
    private final Frame goodFrames;
    private final Frame greatFrames;
    private final String perfectRect;
    private final Frame perfectFrames;
    private final String comboTextImage;
    /**
     * The list object is stored by reference. The getter returns that same instance, so edits made
     * through it are shared.
     */
    private final List<String> comboTextRect;
    private final Frame pitchPointRes;
    /**
     * The x position is final, while the width and height below can be reset through setters.
     */
    private final float pitchPointX;
    private float pitchPointW;
    private float pitchPointH;
    private float waveHeight;
    private final String waveColor;
    private final String waveHitColor;
    /**
     * A nullable Float, unlike the primitive wave sizes, so null stands for "no radius given".
     */
    private Float waveRadius;
    private final String addNoteRes;
    private float addNoteW;
    private float addNoteH;
    private final String addNoteEnd;
    private final String addScoreEnd;
    private final Text addScoreText;
    /**
     * May be null from construction, and can be set later through setScoreFileLocalPath.
     */
    private String scoreFileLocalPath;

    public Score(int type, Text scoreText, String maskColor, String scoreRect, String scoreImage, Frame goodFrames, Frame greatFrames, String perfectRect, Frame perfectFrames, String comboTextImage, List<String> comboTextRect, Frame pitchPointRes, float pitchPointX, float pitchPointW, float pitchPointH, float waveHeight, String waveColor, String waveHitColor, Float waveRadius, String addNoteRes, float addNoteW, float addNoteH, String addNoteEnd, String addScoreEnd, Text addScoreText, String scoreFileLocalPath) {
        // Every reference argument except waveRadius and scoreFileLocalPath goes through Intrinsics.checkNotNullParameter
        // before any field is assigned. Those two are stored as given, null included.
        Intrinsics.checkNotNullParameter(scoreText, "scoreText");
        Intrinsics.checkNotNullParameter(maskColor, "maskColor");
        Intrinsics.checkNotNullParameter(scoreRect, "scoreRect");
        Intrinsics.checkNotNullParameter(scoreImage, "scoreImage");
        Intrinsics.checkNotNullParameter(goodFrames, "goodFrames");
        Intrinsics.checkNotNullParameter(greatFrames, "greatFrames");
        Intrinsics.checkNotNullParameter(perfectRect, "perfectRect");
        Intrinsics.checkNotNullParameter(perfectFrames, "perfectFrames");
        Intrinsics.checkNotNullParameter(comboTextImage, "comboTextImage");
        Intrinsics.checkNotNullParameter(comboTextRect, "comboTextRect");
        Intrinsics.checkNotNullParameter(pitchPointRes, "pitchPointRes");
        Intrinsics.checkNotNullParameter(waveColor, "waveColor");
        Intrinsics.checkNotNullParameter(waveHitColor, "waveHitColor");
        Intrinsics.checkNotNullParameter(addNoteRes, "addNoteRes");
        Intrinsics.checkNotNullParameter(addNoteEnd, "addNoteEnd");
        Intrinsics.checkNotNullParameter(addScoreEnd, "addScoreEnd");
        Intrinsics.checkNotNullParameter(addScoreText, "addScoreText");
        // Fields are assigned only after all the checks pass, so a null in any checked argument
        // stops construction before any state is set.
        this.type = type;
        this.scoreText = scoreText;
        this.maskColor = maskColor;
        this.scoreRect = scoreRect;
        this.scoreImage = scoreImage;
        this.goodFrames = goodFrames;
        this.greatFrames = greatFrames;
        this.perfectRect = perfectRect;
        this.perfectFrames = perfectFrames;
        this.comboTextImage = comboTextImage;
        this.comboTextRect = comboTextRect;
        this.pitchPointRes = pitchPointRes;
        this.pitchPointX = pitchPointX;
        this.pitchPointW = pitchPointW;
        this.pitchPointH = pitchPointH;
        this.waveHeight = waveHeight;
        this.waveColor = waveColor;
        this.waveHitColor = waveHitColor;
        this.waveRadius = waveRadius;
        this.addNoteRes = addNoteRes;
        this.addNoteW = addNoteW;
        this.addNoteH = addNoteH;
        this.addNoteEnd = addNoteEnd;
        this.addScoreEnd = addScoreEnd;
        this.addScoreText = addScoreText;
        this.scoreFileLocalPath = scoreFileLocalPath;
    }

    public final String getAddNoteEnd() {
        return this.addNoteEnd;
    }

    public final float getAddNoteH() {
        return this.addNoteH;
    }

    public final String getAddNoteRes() {
        return this.addNoteRes;
    }

    public final float getAddNoteW() {
        return this.addNoteW;
    }

    public final String getAddScoreEnd() {
        return this.addScoreEnd;
    }

    public final Text getAddScoreText() {
        return this.addScoreText;
    }

    public final String getComboTextImage() {
        return this.comboTextImage;
    }

    public final List<String> getComboTextRect() {
        return this.comboTextRect;
    }

    public final Frame getGoodFrames() {
        return this.goodFrames;
    }

    public final Frame getGreatFrames() {
        return this.greatFrames;
    }

    public final String getMaskColor() {
        return this.maskColor;
    }

    public final Frame getPerfectFrames() {
        return this.perfectFrames;
    }

    public final String getPerfectRect() {
        return this.perfectRect;
    }

    public final float getPitchPointH() {
        return this.pitchPointH;
    }

    public final Frame getPitchPointRes() {
        return this.pitchPointRes;
    }

    public final float getPitchPointW() {
        return this.pitchPointW;
    }

    public final float getPitchPointX() {
        return this.pitchPointX;
    }

    public final String getScoreFileLocalPath() {
        // Returns null when the constructor received null and the setter has not been called
        // since.
        return this.scoreFileLocalPath;
    }

    public final String getScoreImage() {
        return this.scoreImage;
    }

    public final String getScoreRect() {
        return this.scoreRect;
    }

    public final Text getScoreText() {
        return this.scoreText;
    }

    public final int getType() {
        return this.type;
    }

    public final String getWaveColor() {
        return this.waveColor;
    }

    public final float getWaveHeight() {
        return this.waveHeight;
    }

    public final String getWaveHitColor() {
        return this.waveHitColor;
    }

    public final Float getWaveRadius() {
        // Callers must null-check before unboxing, because the constructor and setWaveRadius both
        // accept null.
        return this.waveRadius;
    }

    public final void setAddNoteH(float addNoteH) {
        this.addNoteH = addNoteH;
    }

    public final void setAddNoteW(float addNoteW) {
        this.addNoteW = addNoteW;
    }

    public final void setPitchPointH(float pitchPointH) {
        this.pitchPointH = pitchPointH;
    }

    public final void setPitchPointW(float pitchPointW) {
        this.pitchPointW = pitchPointW;
    }

    public final void setScoreFileLocalPath(String scoreFileLocalPath) {
        this.scoreFileLocalPath = scoreFileLocalPath;
    }

    public final void setWaveHeight(float waveHeight) {
        this.waveHeight = waveHeight;
    }

    public final void setWaveRadius(Float waveRadius) {
        this.waveRadius = waveRadius;
    }
}
