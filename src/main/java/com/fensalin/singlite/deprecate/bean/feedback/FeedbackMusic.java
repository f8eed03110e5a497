/*
 * Immutable value holder for one music feedback entry, mapped from snake_case JSON keys: Gson
 * finds them through SerializedName on the fields, and Moshi through Json on the constructor
 * parameters. The constructor rejects null strings through Kotlin's Intrinsics checks, so a
 * missing name fails when the object is created. Two instances are equal exactly when all five
 * fields match, and hashCode and toString are built from the same five fields.
 */
package com.fensalin.singlite.deprecate.bean.feedback;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class FeedbackMusic {
    @SerializedName("mfb_id")
    private final int mfbId;
    @SerializedName("music_id")
    private final int musicId;
    @SerializedName("music_name")
    private final String musicName;
    @SerializedName("singer_name")
    private final String singerName;
    @SerializedName("type")
    private final int type;

    public FeedbackMusic(
            @Json(name = "mfb_id") int mfbId,
            @Json(name = "music_id") int musicId,
            @Json(name = "music_name") String musicName,
            @Json(name = "singer_name") String singerName,
            @Json(name = "type") int type
    ) {
        // A null name throws here with the JSON key in the message, so hashCode can call
        // musicName.hashCode() and singerName.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(musicName, "music_name");
        Intrinsics.checkNotNullParameter(singerName, "singer_name");

        this.mfbId = mfbId;
        this.musicId = musicId;
        this.musicName = musicName;
        this.singerName = singerName;
        this.type = type;
    }

    public final int getMfbId() {
        return mfbId;
    }

    public final int getMusicId() {
        return musicId;
    }

    public final String getMusicName() {
        return musicName;
    }

    /**
     * Builds a new instance from all five arguments; none of them falls back to this object's
     * current values, so every field must be passed again.
     */
    public final FeedbackMusic copy(
            @Json(name = "mfb_id") int mfbId,
            @Json(name = "music_id") int musicId,
            @Json(name = "music_name") String musicName,
            @Json(name = "singer_name") String singerName,
            @Json(name = "type") int type
    ) {
        Intrinsics.checkNotNullParameter(musicName, "music_name");
        Intrinsics.checkNotNullParameter(singerName, "singer_name");
        return new FeedbackMusic(mfbId, musicId, musicName, singerName, type);
    }

    public final String getSingerName() {
        return singerName;
    }

    public final int getType() {
        return type;
    }

    @Override
    public boolean equals(final Object o) {
        if(this == o) return true;
        if(!(o instanceof FeedbackMusic)) return false;

        final FeedbackMusic feedbackMusic = (FeedbackMusic) o;
        if(mfbId != feedbackMusic.mfbId) return false;
        if(musicId != feedbackMusic.musicId) return false;
        // areEqual counts two nulls as equal and does not throw on a null receiver.
        if(!Intrinsics.areEqual(musicName, feedbackMusic.musicName)) return false;
        if(!Intrinsics.areEqual(singerName, feedbackMusic.singerName)) return false;
        if(type != feedbackMusic.type) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the same set that equals
        // compares, so equal objects hash alike. For example, mfbId 1 and musicId 2 give 31*1+2 =
        // 33 before the string hashes are mixed in.
        int result = mfbId;
        result = 31 * result + musicId;
        result = 31 * result + musicName.hashCode();
        result = 31 * result + singerName.hashCode();
        return 31 * result + type;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than its Java field name.
        return "FeedbackMusic(mfb_id=" + mfbId + ", music_id=" + musicId + ", music_name=" + musicName + ", singer_name=" + singerName + ", type=" + type + ")";
    }
}
