package com.fensalin.singlite.function.party.models;

import com.fensalin.singlite.datacenter.bean.UserBean;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the UserBean list under the JSON key "list" for both Moshi and Gson; the constructor
 * rejects null, and getList returns the stored list itself.
 */
public final class SeatInfoDTO {



    @Json(name = "list")
    @SerializedName("list")
    private final List<UserBean> list;

    public SeatInfoDTO(List<UserBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public final List<UserBean> getList() {
        return this.list;
    }
}
