/*
 * Holds the int read from the JSON key "admin"; the Moshi and Gson annotations name the same key,
 * so either parser fills it.
 */
package com.fensalin.singlite.function.party.models;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class RoleUsersDTO {
    public static final int $stable = 0;
    @Json(name = "admin")
    @SerializedName("admin")
    private final int admin;

    public RoleUsersDTO(int admin) {
        this.admin = admin;
    }

    public final int getAdmin() {
        return this.admin;
    }
}
