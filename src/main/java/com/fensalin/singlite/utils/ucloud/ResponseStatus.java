/*
 * Wraps the error text of a server response, read by Gson from the "error" key, with value
 * equality on that text.
 */
package com.fensalin.singlite.utils.ucloud;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseStatus {
    @SerializedName("error")
    private final String error ;

    /**
     * Rejects a null error, so equals and hashCode can use the field without checks.
     */
    public ResponseStatus(String error) {
        Intrinsics.checkNotNullParameter(error,"error");
        this.error = error;
    }

    public ResponseStatus() {
        this(null, 1, null);
    }

    /**
     * Bit 1 of i replaces str with an empty string; the no-argument constructor sets that bit.
     */
    public ResponseStatus(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResponseStatus)) {
            return false;
        }
        return !(Intrinsics.areEqual(this.error, ((ResponseStatus) other).error) ^ true);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ResponseStatus(error=" + this.error + ")";
    }
}
