/*
 * Wraps a JSON object whose list key holds HotTopic entries; the constructor rejects a null list
 * and stores the caller's reference as given.
 */
package com.fensalin.singlite.function.topic.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class HotTopicPage {
    @SerializedName("list")
    private final List<HotTopic> list;

    public HotTopicPage(@Json(name = "list") List<HotTopic> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }
}
