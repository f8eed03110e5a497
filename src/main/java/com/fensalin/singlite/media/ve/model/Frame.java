/*
 * Describes a sequence of images: a front flag, an optional frame rate, a required path, a repeat
 * flag and an optional file list. All five values can be changed later. path goes through a
 * non-null check both in the constructor and in its setter. fps and imageFiles are stored as
 * given, null included. The mask constructor supplies defaults only for isFront (false) and fps
 * (15).
 */
package com.fensalin.singlite.media.ve.model;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Frame {
    public static final int $stable = 8;
    private boolean isFront;
    private Integer fps;
    private String path;
    private boolean isRepeat;
    private List<? extends File> imageFiles;

    public Frame(boolean isFront, Integer fps, String path, boolean isRepeat, List<? extends File> imageFiles) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.isFront = isFront;
        this.fps = fps;
        this.path = path;
        this.isRepeat = isRepeat;
        this.imageFiles = imageFiles;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public Frame(boolean isFront, Integer fps, String path, boolean isRepeat, List list, int mask, DefaultConstructorMarker marker) {
        // Only bits 1 and 2 are tested. Mask 3, for example, yields isFront false and fps 15,
        // while path, isRepeat and the list always come from the arguments.
        this((mask & 1) != 0 ? false : isFront, (mask & 2) != 0 ? Integer.valueOf(15) : fps, path, isRepeat, list);
    }

    public final Integer getFps() {
        return this.fps;
    }

    /**
     * Returns the stored list, cast to List<File>, without copying it. The result is null when no
     * list was given.
     */
    public final List<File> getImageFiles() {
        return (List<File>) this.imageFiles;
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean isFront() {
        return this.isFront;
    }

    public final boolean isRepeat() {
        return this.isRepeat;
    }

    public final void setFps(Integer fps) {
        this.fps = fps;
    }

    public final void setFront(boolean isFront) {
        this.isFront = isFront;
    }

    public final void setImageFiles(List<? extends File> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setRepeat(boolean isRepeat) {
        this.isRepeat = isRepeat;
    }
}
