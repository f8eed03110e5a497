/*
 * Carries a list of UploadFileInfo entries with an outTime and a seqId, of which only outTime can
 * change after construction. Equality, hashing and toString cover all three fields.
 */
package com.fensalin.singlite.utils.ucloud;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UCloudFilesBean{
    private final List<UCloudTokenBean.UploadFileInfo> files;
    private long outTime;
    private int seqId;

    public UCloudFilesBean(List<UCloudTokenBean.UploadFileInfo> files, long outTime, int seqId) {
        this.files = files;
        this.outTime = outTime;
        this.seqId = seqId;
    }

    /**
     * Bits of i2 pick defaults: 1 a null list, 2 outTime 0, 4 seqId 0. The no-argument constructor
     * passes 7 to take all three.
     */
    public UCloudFilesBean(List<UCloudTokenBean.UploadFileInfo> list, long j, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? null : list, (i2 & 2) != 0 ? 0 : j, (i2 & 4) != 0 ? 0 : i);
    }

    public UCloudFilesBean() {
        this(null, 0L, 0, 7, null);
    }

    public final List<UCloudTokenBean.UploadFileInfo> getFiles() {
        return files;
    }

    public final long getOutTime() {
        return outTime;
    }

    public final void setOutTime(long j) {
        outTime = j;
    }

    public final int getSeqId() {
        return seqId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UCloudFilesBean))
            return false;
        UCloudFilesBean uCloudFilesBean = (UCloudFilesBean) other;
        // !(a ^ true) is a: the lists compare element by element, then both numbers must be equal.
        return !(Intrinsics.areEqual(this.files, uCloudFilesBean.files) ^ true) && this.outTime == uCloudFilesBean.outTime && this.seqId == uCloudFilesBean.seqId;
    }

    @Override
    public int hashCode() {
        List<UCloudTokenBean.UploadFileInfo> files = this.files;
        // A null files list adds 0, and the remaining fields fold in with multiplier 31.
        return (((((files != null ? files.hashCode() : 0) * 31) + Long.hashCode(this.outTime)) * 31) + this.seqId);
    }

    @Override
    public String toString() {
        return "UCloudFilesBean(files=" + this.files + ", outTime=" + this.outTime + ", seqId=" + this.seqId + ")";
    }
}
