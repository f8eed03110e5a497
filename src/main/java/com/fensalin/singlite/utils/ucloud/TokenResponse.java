/*
 * Models a server reply that holds a list of UploadFileInfo entries under response_data and a
 * ResponseStatus under response_status, both read by Gson. The constructors reject nulls, and the
 * defaults are an empty list and a status with an empty error.
 */
package com.fensalin.singlite.utils.ucloud;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TokenResponse{

    public TokenResponse(List<UCloudTokenBean.UploadFileInfo> responseData, ResponseStatus responseStatus) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        Intrinsics.checkNotNullParameter(responseStatus, "responseStatus");
        this.responseData = responseData;
        this.responseStatus = responseStatus;
    }

    /**
     * Bit 1 of i gives a new empty ArrayList and bit 2 a ResponseStatus with error "". A mask of 3
     * sets both, as the no-argument constructor does.
     */
    public TokenResponse(List list, ResponseStatus status, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new ArrayList() : list, (i & 2) != 0 ? new ResponseStatus(null, 1, null) : status);
    }

    public TokenResponse() {
        this(null, null, 3, null);
    }

    @SerializedName("response_data")
    private final List<UCloudTokenBean.UploadFileInfo> responseData;


    @SerializedName("response_status")
    private final ResponseStatus  responseStatus;

    public final List<UCloudTokenBean.UploadFileInfo> getResponseData() {
        return this.responseData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TokenResponse))
            return false;
        TokenResponse tokenResponse = (TokenResponse) other;
        // !(a ^ true) is a, so both the list, compared element by element, and the status must
        // match.
        return !(Intrinsics.areEqual(this.responseData, tokenResponse.responseData) ^ true) && !(Intrinsics.areEqual(this.responseStatus, tokenResponse.responseStatus) ^ true);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields without null checks, relying on the constructors'
        // rejection of nulls.
        return (this.responseData.hashCode() * 31) + this.responseStatus.hashCode();
    }

    @Override
    public String toString() {
        return "TokenResponse(responseData=" + this.responseData + ", responseStatus=" + this.responseStatus + ")";
    }
}
