package com.fensalin.singlite.function.party.models;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the token from the JSON key "share_token"; only a Moshi name is given, and the constructor
 * rejects a null token.
 */
public final class ShareTokenDTO {


    @Json(name = "share_token")
    private final String shareToken;

    public ShareTokenDTO(String shareToken) {
Intrinsics.checkNotNullParameter(shareToken, "shareToken");
this.shareToken = shareToken;
}

public final String getShareToken() {
return this.shareToken;
}
}
