/*
 * Holds one clip's settings: timing, resource strings and frame rates, mask sources, an animation
 * list, and optional layout and fill values. Only the 28-argument constructor assigns fields. The
 * mask constructor and the no-argument constructor both pass through it after swapping in
 * defaults. The thirteen fields set from the first thirteen arguments are final. The fifteen from
 * fitWHRevert onward have setters, with no checks and null accepted. A Clip built with no
 * arguments therefore starts with duration 0, clipOverlapTime 1000, name "", isUserPic TRUE and
 * both frame rates 25, and every other field null or false.
 */
package com.fensalin.singlite.media.ve.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Clip {
    public static final int $stable = 8;
    private final long duration;
    /**
     * The mask constructor gives this field a default of 1000, not 0, so a Clip built with no
     * arguments already has a nonzero overlap.
     */
    private final long clipOverlapTime;
    private final String name;
    /**
     * The type is the boxed Boolean, so this can hold null as well as true or false. The mask
     * default is Boolean.TRUE.
     */
    private final Boolean isUserPic;
    private final String imageRes;
    private final String videoRes;
    private final String frameRes;
    /**
     * The mask constructor defaults this to 25, as it does maskFrameFps.
     */
    private final int frameFps;
    private final String transType;
    private final String maskVideo;
    private final String maskFrame;
    private final int maskFrameFps;
    /**
     * The list the caller passes is stored by reference. It may be null, and the mask default is
     * null.
     */
    private final List<Animation> animations;
    /**
     * From here down, every field can be changed after construction through its setter.
     */
    private boolean fitWHRevert;
    private String backgroundColor;
    private Float corner;
    private String clipType;
    private String imageMask;
    /**
     * Each of these layout values is a nullable Float, and the mask constructor defaults each to
     * null, so readers must handle null before unboxing.
     */
    private Float left;
    private Float right;
    private Float top;
    private Float bottom;
    private Float width;
    private Float height;
    private Float hwRate;
    private String fillType;
    private boolean fillAnimateEnabled;
    private ImageRect rect169;

    /**
     * 268435455 is 0xFFFFFFF: its 28 low bits map one to one onto the 28 value parameters. Every
     * zero, null and false passed here is therefore swapped for its default, and name becomes ""
     * before the non-null check runs.
     */
    public Clip() {
        this(0L, 0L, null, null, null, null, null, 0, null, null, null, 0, null, false, null, null, null, null, null,
                null, null, null, null, null, null, null, false, null, 268435455, null);
    }

    /**
     * Only this constructor assigns the fields. Of the arguments, only name goes to Intrinsics.checkNotNullParameter. Every
     * other reference, including isUserPic and animations, is stored as given, null included.
     */
    public Clip(long duration, long clipOverlapTime, String name, Boolean isUserPic, String imageRes, String videoRes, String frameRes, int frameFps, String transType, String maskVideo, String maskFrame, int maskFrameFps, List<Animation> animations, boolean fitWHRevert, String backgroundColor, Float corner, String clipType, String imageMask, Float left, Float right, Float top, Float bottom, Float width, Float height, Float hwRate, String fillType, boolean fillAnimateEnabled, ImageRect rect169) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.duration = duration;
        this.clipOverlapTime = clipOverlapTime;
        this.name = name;
        this.isUserPic = isUserPic;
        this.imageRes = imageRes;
        this.videoRes = videoRes;
        this.frameRes = frameRes;
        this.frameFps = frameFps;
        this.transType = transType;
        this.maskVideo = maskVideo;
        this.maskFrame = maskFrame;
        this.maskFrameFps = maskFrameFps;
        this.animations = animations;
        this.fitWHRevert = fitWHRevert;
        this.backgroundColor = backgroundColor;
        this.corner = corner;
        this.clipType = clipType;
        this.imageMask = imageMask;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
        this.hwRate = hwRate;
        this.fillType = fillType;
        this.fillAnimateEnabled = fillAnimateEnabled;
        this.rect169 = rect169;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public Clip(long duration, long clipOverlapTime, String name, Boolean isUserPic, String imageRes, String videoRes, String frameRes, int frameFps, String transType, String maskVideo, String maskFrame, int maskFrameFps, List list, boolean fitWHRevert, String backgroundColor, Float corner, String clipType, String imageMask, Float left, Float right, Float top, Float bottom, Float width, Float height, Float hwRate, String fillType, boolean fillAnimateEnabled, ImageRect rect169, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x82 keeps every argument except clipOverlapTime, which becomes 1000,
        // and frameFps, which becomes 25. If bit 4 is clear, name is passed through as given, so a
        // null name still fails the check in the main constructor.
        this((mask & 1) != 0 ? 0L : duration, (mask & 2) != 0 ? 1000L : clipOverlapTime, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? Boolean.TRUE : isUserPic, (mask & 0x10) != 0 ? null : imageRes, (mask & 0x20) != 0 ? null : videoRes, (mask & 0x40) != 0 ? null : frameRes, (mask & 0x80) != 0 ? 25 : frameFps, (mask & 0x100) != 0 ? null : transType, (mask & 0x200) != 0 ? null : maskVideo, (mask & 0x400) != 0 ? null : maskFrame, (mask & 0x800) != 0 ? 25 : maskFrameFps, (mask & 0x1000) != 0 ? null : list, (mask & 0x2000) != 0 ? false : fitWHRevert, (mask & 0x4000) != 0 ? null : backgroundColor, (mask & 0x8000) != 0 ? null : corner, (mask & 0x10000) != 0 ? null : clipType, (mask & 0x20000) != 0 ? null : imageMask, (mask & 0x40000) != 0 ? null : left, (mask & 0x80000) != 0 ? null : right, (mask & 0x100000) != 0 ? null : top, (mask & 0x200000) != 0 ? null : bottom, (mask & 0x400000) != 0 ? null : width, (mask & 0x800000) != 0 ? null : height, (mask & 0x1000000) != 0 ? null : hwRate, (mask & 0x2000000) != 0 ? null : fillType, (mask & 0x4000000) != 0 ? false : fillAnimateEnabled, (mask & 0x8000000) != 0 ? null : rect169);
    }

    public final List<Animation> getAnimations() {
        // Returns the stored list itself, which may be null. Changes made through it are seen by
        // every holder of this Clip.
        return this.animations;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final Float getBottom() {
        return this.bottom;
    }

    public final long getClipOverlapTime() {
        return this.clipOverlapTime;
    }

    public final String getClipType() {
        return this.clipType;
    }

    public final Float getCorner() {
        return this.corner;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final boolean getFillAnimateEnabled() {
        return this.fillAnimateEnabled;
    }

    public final String getFillType() {
        return this.fillType;
    }

    public final boolean getFitWHRevert() {
        return this.fitWHRevert;
    }

    public final int getFrameFps() {
        return this.frameFps;
    }

    public final String getFrameRes() {
        return this.frameRes;
    }

    public final Float getHeight() {
        return this.height;
    }

    public final Float getHwRate() {
        return this.hwRate;
    }

    public final String getImageMask() {
        return this.imageMask;
    }

    public final String getImageRes() {
        return this.imageRes;
    }

    public final Float getLeft() {
        return this.left;
    }

    public final String getMaskFrame() {
        return this.maskFrame;
    }

    public final int getMaskFrameFps() {
        return this.maskFrameFps;
    }

    public final String getMaskVideo() {
        return this.maskVideo;
    }

    public final String getName() {
        return this.name;
    }

    public final ImageRect getRect169() {
        return this.rect169;
    }

    public final Float getRight() {
        return this.right;
    }

    public final Float getTop() {
        return this.top;
    }

    public final String getTransType() {
        return this.transType;
    }

    public final String getVideoRes() {
        return this.videoRes;
    }

    public final Float getWidth() {
        return this.width;
    }

    /**
     * Returns the boxed value as stored. Unboxing it without a null check fails when null was
     * passed explicitly.
     */
    public final Boolean isUserPic() {
        return this.isUserPic;
    }

    /**
     * Like every setter below, this stores the value with no validation. Null is allowed for each
     * reference type.
     */
    public final void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setBottom(Float bottom) {
        this.bottom = bottom;
    }

    public final void setClipType(String clipType) {
        this.clipType = clipType;
    }

    public final void setCorner(Float corner) {
        this.corner = corner;
    }

    public final void setFillAnimateEnabled(boolean fillAnimateEnabled) {
        this.fillAnimateEnabled = fillAnimateEnabled;
    }

    public final void setFillType(String fillType) {
        this.fillType = fillType;
    }

    public final void setFitWHRevert(boolean fitWHRevert) {
        this.fitWHRevert = fitWHRevert;
    }

    public final void setHeight(Float height) {
        this.height = height;
    }

    public final void setHwRate(Float hwRate) {
        this.hwRate = hwRate;
    }

    public final void setImageMask(String imageMask) {
        this.imageMask = imageMask;
    }

    public final void setLeft(Float left) {
        this.left = left;
    }

    public final void setRect169(ImageRect rect169) {
        this.rect169 = rect169;
    }

    public final void setRight(Float right) {
        this.right = right;
    }

    public final void setTop(Float top) {
        this.top = top;
    }

    public final void setWidth(Float width) {
        this.width = width;
    }
}
