/*
 * Groups a list of PreFile entries with a shared time span, progress and upload flag, and sums the
 * on-disk size of the listed files. Equality, hashing and toString cover all four fields.
 */
package com.fensalin.singlite.utils.ucloud;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreFilesInfo {
    public static final PreFilesInfoCompanion Companion = new PreFilesInfoCompanion(null);

    public static final int $stable = 8;

    /**
     * An empty holder; its public constructor only forwards to the private one.
     */
    public static final class PreFilesInfoCompanion {
        public PreFilesInfoCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private PreFilesInfoCompanion() {

        }
    }

    public PreFilesInfo(long timeSpan, int uploadProgress, List<PreFile> preFiles, int isUpLoad) {
        this.timeSpan = timeSpan;
        this.uploadProgress = uploadProgress;
        this.preFiles = preFiles;
        this.isUpLoad = isUpLoad;
    }

    /**
     * Bits of i3 pick defaults: 1 timeSpan, 2 uploadProgress, 4 a null list, 8 isUpLoad. The
     * no-argument constructor passes 15 to set all of them.
     */
    public PreFilesInfo(long l, int i, List<PreFile> list, int i2, int i3, DefaultConstructorMarker marker) {
        this((i3 & 1) != 0 ? 0 : l, (i3 & 2) != 0 ? 0 : i, (i3 & 4) != 0 ? null : list, (i3 & 8) != 0 ? 0 : i2);
    }

    public PreFilesInfo() {
        this(0L, 0, null, 0, 15, null);
    }

    private long timeSpan = 0L;

    private int uploadProgress = 0;

    private List<PreFile> preFiles = null;

    private int isUpLoad = 0;

    public final List<PreFile> getPreFiles() {
        return preFiles;
    }

    /**
     * Returns 0 for a null list. It calls resolvePath on each entry, which may look up and cache
     * that entry's path. A path that names no file adds 0, since File.length returns 0 then. Files
     * of 1200 and 800 bytes give 2000.
     */
    public final long getTotalSize() {
        long total = 0;
        List<PreFile> list = preFiles;
        if (list != null) {
            for (PreFile preFile : list) {
                total += new File(preFile.resolvePath()).length();
            }
        }
        return total;
    }

    public final void setIsUpLoad(int i) {
        isUpLoad = i;
    }

    public final void setUploadProgress(int i) {
        uploadProgress = i;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PreFilesInfo))
            return false;
        PreFilesInfo preFilesInfo = (PreFilesInfo) other;
        // List equality compares the entries in order through PreFile.equals, with !(a ^ true)
        // reducing to a.
        return !(Intrinsics.areEqual(Long.valueOf(this.timeSpan), Long.valueOf(preFilesInfo.timeSpan)) ^ true) && this.uploadProgress == preFilesInfo.uploadProgress && !(Intrinsics.areEqual(this.preFiles, preFilesInfo.preFiles) ^ true) && this.isUpLoad == preFilesInfo.isUpLoad;
    }

    @Override
    public int hashCode() {
        int result = (Long.hashCode(this.timeSpan) * 31 + this.uploadProgress) * 31;
        List<PreFile> preFile = this.preFiles;
        // A null list contributes 0 before the final multiply.
        return ((result + (preFile != null ? preFile.hashCode() : 0)) * 31) + this.isUpLoad;
    }

    @Override
    public String toString() {
        return "PreFilesInfo(timeSpan=" + timeSpan + ", uploadProgress=" + uploadProgress + ", preFiles=" + preFiles + ", isUpLoad=" + isUpLoad + ")";
    }

}
