/*
 * Immutable pair of millisecond values in which complementMs defaults to 0 when only normalMs is
 * supplied. The one-argument constructor gets that default by calling the marker constructor,
 * whose mask bit decides whether the passed complementMs or 0 is used.
 */
package com.fensalin.singlite.deprecate.bean.lyric;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class PlayMsObj {
    @SerializedName("normalMs")
    private final long normalMs;
    @SerializedName("complementMs")
    private final long complementMs;

    public PlayMsObj(@Json(name = "normalMs") long normalMs) {
        // Mask 2 marks complementMs as omitted, so the 0L placeholder is replaced by the default
        // 0L; the null marker only makes the signature distinct.
        this(normalMs, 0L, 2, null);
    }

    public final long getComplementMs() {
        return complementMs;
    }

    public final long getNormalMs() {
        return normalMs;
    }

    public final PlayMsObj copy(
            @Json(name = "normalMs") long normalMs,
            @Json(name = "complementMs") long complementMs
    ) {
        return new PlayMsObj(normalMs, complementMs);
    }

    @Override
    public boolean equals(final Object o) {
        if(this == o) return true;
        if(!(o instanceof PlayMsObj)) return false;

        final PlayMsObj playMsObj = (PlayMsObj) o;
        if(normalMs != playMsObj.normalMs) return false;
        if(complementMs != playMsObj.complementMs) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, normalMs 1000 and complementMs 0 give 31*1000 + 0 = 31000, because
        // Long.hashCode of a small non-negative long equals the value itself.
        return (31 * Long.hashCode(normalMs)) + Long.hashCode(complementMs);
    }

    @Override
    public String toString() {
        return "PlayMsObj(normalMs=" + normalMs + ", complementMs=" + complementMs + ")";
    }

    public PlayMsObj(
            @Json(name = "normalMs") long normalMs,
            @Json(name = "complementMs") long complementMs
    ) {
        this.normalMs = normalMs;
        this.complementMs = complementMs;
    }

    public PlayMsObj(long normalMs, long complementMs, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The bit with value 2 selects the default 0 for complementMs; when that bit is clear, the
        // passed argument is used unchanged.
        this(normalMs, (i & 2) != 0 ? 0L : complementMs);
    }
}
