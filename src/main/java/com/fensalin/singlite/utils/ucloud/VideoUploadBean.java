/*
 * Holds the cover and video file entries for one video upload, plus a settable outTime and a
 * seqId. Gson maps the two entries from the JSON names cover_file and video_file, while outTime
 * and seqId use their field names. getFileList exposes the two entries as a fresh list in fixed
 * order, which UVideoCloud indexes by stage. Equality and hashing cover all four fields.
 */
package com.fensalin.singlite.utils.ucloud;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoUploadBean {
    @com.google.gson.annotations.SerializedName("cover_file")
    private final UCloudTokenBean.UploadFileInfo coverFile;

    public final UCloudTokenBean.UploadFileInfo getCoverFile() {
        return coverFile;
    }

    @com.google.gson.annotations.SerializedName("video_file")
    private final UCloudTokenBean.UploadFileInfo videoFile;

    private long outTime;

    private int seqId;

    /**
     * Mask 15 sets all four bits, so every field takes its default: both entries null, outTime 0
     * and seqId 0.
     */
    public VideoUploadBean() {
        this(null, null, 0L, 0, 15, null);
    }

    /**
     * Builds a new two-element list on each call, cover first and video second, even when either
     * one is null. Changes to the returned list never reach the fields, and the list is never
     * null.
     */
    public final List<UCloudTokenBean.UploadFileInfo> getFileList() {
        List<UCloudTokenBean.UploadFileInfo> fileList;
        fileList = CollectionsKt.mutableListOf(new UCloudTokenBean.UploadFileInfo[]{coverFile, videoFile});
        return fileList;
    }

    public final long getOutTime() {
        return outTime;
    }

    public final int getSeqId() {
        return seqId;
    }

    public final UCloudTokenBean.UploadFileInfo getVideoFile() {
        return videoFile;
    }

    @Override
    public boolean equals(Object obj) {
        if(this==obj)return true;
        if(!(obj instanceof VideoUploadBean)){
            return false;
        }
        VideoUploadBean videoUploadBean = (VideoUploadBean)obj;
        if(!Intrinsics.areEqual(this.coverFile, videoUploadBean.coverFile)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.videoFile, videoUploadBean.videoFile)) {
            return false;
        }
        if (this.outTime != videoUploadBean.outTime) {
            return false;
        }
        return this.seqId == videoUploadBean.seqId;
    }

    public final void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in declaration order with multiplier 31, with null entries
        // adding 0, over the same four fields that equals compares.
        return (((this.coverFile == null ? 0 : this.coverFile.hashCode()) *31 + (this.videoFile == null ? 0 : this.videoFile.hashCode())) * 31 + Long.hashCode(this.outTime)) * 31 + this.seqId;
    }

    @Override
    public String toString() {
        return "UCloudVideoUploadBean(coverFile=" + this.coverFile + ", videoFile=" + this.videoFile + ", outTime=" + this.outTime + ", seqId=" + this.seqId + ")";
    }

    public VideoUploadBean(UCloudTokenBean.UploadFileInfo coverFile, UCloudTokenBean.UploadFileInfo videoFile, long outTime, int seqId) {
        this.coverFile = coverFile;
        this.videoFile = videoFile;
        this.outTime = outTime;
        this.seqId = seqId;
    }

    // each set bit of mask replaces the matching argument with its default value
    public VideoUploadBean(UCloudTokenBean.UploadFileInfo coverFile, UCloudTokenBean.UploadFileInfo videoFile, long outTime, int seqId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : coverFile, (mask & 2) != 0 ? null : videoFile, (mask & 4) != 0 ? 0L : outTime, (mask & 8) != 0 ? 0 : seqId);
    }
}
