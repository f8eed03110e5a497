/*
 * Search result model pairing a HotTopic list with paging info; the empty static methods only
 * carry Moshi Json names for the matching fields.
 */
package com.fensalin.singlite.function.topic.model;

import java.util.List;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class SearchTopic {
    @SerializedName("list")
    private List<HotTopic> list;

    @SerializedName("pageInfo")
    private PageInfo pageInfo;

    @Json(name = "list")
    public static void getList$annotations() {
    }

    @Json(name = "pageInfo")
    public static void getPageInfo$annotations() {
    }


    public static final class PageInfo {
        @SerializedName("nsidx")
        private Integer nsidx = 0;
        @SerializedName("count")
        private Integer count = nsidx;

        @Json(name = "count")
        public static void getCount$annotations() {
        }

        @Json(name = "nsidx")
        public static void getNsidx$annotations() {
        }
    }

}
