/*
 * Model of one topic entry: an id, the topic text, a heat count, a rank and a prs_match value. The
 * same JSON keys are named for Gson on the fields and for Moshi on the constructor parameters.
 * equals, hashCode and toString all cover the five fields, so two instances are equal only when
 * every field matches.
 */
package com.fensalin.singlite.function.topic.model;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class HotTopic {
    @SerializedName("id")
    private final int id;

    @SerializedName("topic")
    private final String topic;

    @SerializedName("hotNum")
    private final int hotNum;

    @SerializedName("rank")
    private int rank;

    @SerializedName("prs_match")
    private int prsMatch;

    public HotTopic(@Json(name = "id") int id, @Json(name = "topic") String topic,
                    @Json(name = "hotNum") int hotNum, @Json(name = "rank") int rank,
                    @Json(name = "prs_match") int prsMatch) {
        // The constructor rejects a null topic, which lets hashCode call topic.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(topic, "topic");
        this.id = id;
        this.topic = topic;
        this.hotNum = hotNum;
        this.rank = rank;
        this.prsMatch = prsMatch;
    }

    /**
     * copy reads nothing from this instance; every field comes from its arguments, all of which
     * are required.
     */
    public final HotTopic copy(@Json(name = "id") int id, @Json(name = "topic") String topic,
                               @Json(name = "hotNum") int hotNum,
                               @Json(name = "rank") int rank,
                               @Json(name = "prs_match") int prsMatch) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        return new HotTopic(id, topic, hotNum, rank, prsMatch);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HotTopic)) {
            return false;
        }

        HotTopic that = (HotTopic) obj;

        if (this.id != that.id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.topic, that.topic)) {
            return false;
        }

        if (this.hotNum != that.hotNum) {
            return false;
        }
        if (this.rank != that.rank) {
            return false;
        }
        return this.prsMatch == that.prsMatch;
    }

    @Override
    public int hashCode() {
        // Worked example: id 1, topic "a" (hash 97), hotNum 2, rank 3, prsMatch 4 gives 1, then
        // 128, 3970, 123073 and finally 3815267.
        int result = this.id;
        result = 31 * result + this.topic.hashCode();
        result = 31 * result + this.hotNum;
        result = 31 * result + this.rank;
        result = 31 * result + this.prsMatch;
        return result;
    }

    @Override
    public String toString() {
        // prsMatch is printed under its JSON key prs_match, not under the field name.
        return "HotTopic(id=" + this.id + ", topic=" + this.topic + ", hotNum=" + this.hotNum + ", rank=" + this.rank + ", prs_match=" + this.prsMatch + ')';
    }
}
