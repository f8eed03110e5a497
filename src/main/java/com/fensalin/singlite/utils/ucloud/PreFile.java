/*
 * Holds one chosen file for upload: a time span, an upload progress, an upload flag, and its
 * location as both a Uri and a filesystem path, with the path filled in lazily from the Uri.
 * Equality, hashing and toString cover all five fields.
 */
package com.fensalin.singlite.utils.ucloud;

import android.net.Uri;

import com.fensalin.singlite.App;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.storage.UriPathResolver;

public final class PreFile {
    /**
     * Every field gets its default, because 31 sets all five mask bits.
     */
    public PreFile() {
        this(0L, 0, null, null, 0, 31, null);
    }

    public final static PreFileCompanion Companion = new PreFileCompanion(null);
    public static final int $stable = 8;

    private  long timeSpan = 0;

    private  int uploadProgress = 0;

    private  Uri uri = null;

    private  String path = null;

    private  int isUpLoad = 0;

    /**
     * An empty holder; its public constructor only forwards to the private one.
     */
    public static final class PreFileCompanion {
        public PreFileCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private PreFileCompanion() {

        }

    }

    public PreFile(long timeSpan, int uploadProgress, Uri uri, String path, int isUpLoad) {
        this.timeSpan = timeSpan;
        this.uploadProgress = uploadProgress;
        this.uri = uri;
        this.path = path;
        this.isUpLoad = isUpLoad;
    }

    /**
     * Each set bit of i3 swaps one argument for its default: 1 timeSpan, 2 uploadProgress, 4 uri,
     * 8 path, 16 isUpLoad. For example, i3 = 12 keeps l, i and i2 but nulls uri and str.
     */
    public PreFile(long l, int i, Uri uri, String str, int i2, int i3, DefaultConstructorMarker marker) {
        this((i3 & 1) != 0 ? 0 : l, (i3 & 2) != 0 ? 0 : i, (i3 & 4) != 0 ? null : uri, (i3 & 8) != 0 ? null : str, (i3 & 16) != 0 ? 0 : i2);
    }


    /**
     * Resolves the path from uri through UriPathResolver on the first call and caches it for later
     * calls. A null result is not cached, so the lookup repeats, and String.valueOf then returns
     * the text "null".
     */
    public final String resolvePath() {
        if (path == null) {
            String p = UriPathResolver.getPath(App.getInstance(), uri);
            path = p;
        }
        return String.valueOf(path);
    }

    public final String getPath() {
        return path;
    }

    public final long getTimeSpan() {
        return timeSpan;
    }

    public final void setUploadProgress(int i) {
        uploadProgress = i;
    }

    public final void setIsUpLoad(int i) {
        isUpLoad = i;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PreFile))
            return false;
        PreFile preFile = (PreFile) other;
        // !(a ^ true) equals a, so all five fields must match.
        return !(Intrinsics.areEqual(Long.valueOf(this.timeSpan), Long.valueOf(preFile.timeSpan)) ^ true) && this.uploadProgress == preFile.uploadProgress && !(Intrinsics.areEqual(this.uri, preFile.uri) ^ true) && !(Intrinsics.areEqual(this.path, preFile.path) ^ true) && this.isUpLoad == preFile.isUpLoad;
    }

    @Override
    public int hashCode() {
        // The fields are folded with multiplier 31 in declaration order, and a null uri or path
        // adds 0.
        return ((((((Long.hashCode(this.timeSpan) * 31 + this.uploadProgress) * 31) + (this.uri != null ? this.uri.hashCode() : 0)) * 31) + (this.path != null ? this.path.hashCode() : 0)) * 31) + this.isUpLoad;
    }

    @Override
    public String toString() {
        return "PreFile(timeSpan=" + timeSpan + ", uploadProgress=" + uploadProgress + ", uri=" + uri + ", path=" + path + ", isUpLoad=" + isUpLoad + ")";
    }
}
