/*
 * Holds an immutable pair of strings, now and total, read from JSON under the keys now and total.
 * Both may be null and are kept as text, so any numeric use needs parsing by the caller.
 * Medal.Companion.isProgressEmpty treats an instance as empty when total is null or empty.
 * Parceling writes now and then total, and MedalProgressCreator reads them back in the same order.
 * BadgeLevel and Medal write it inline after their own presence flag.
 */
package com.fensalin.singlite.function.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class MedalProgress implements Parcelable {
    @SerializedName("now")
    @Json(name = "now")
    private final String now;
    @SerializedName("total")
    @Json(name = "total")
    private final String total;

    public MedalProgress(String str, String str2) {
        this.now = str;
        this.total = str2;
    }

    public final String getNow() {
        return now;
    }

    public final String getTotal() {
        return total;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares both strings null-safely.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MedalProgress)) {
            return false;
        }
        MedalProgress medalProgress = (MedalProgress) other;
        if (!Intrinsics.areEqual(this.now, medalProgress.now)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.total, medalProgress.total)) {
            return false;
        }
        return true;
    }

    /**
     * Computes hash(now) * 31 + hash(total), with null counting as 0; for example, both null gives
     * 0.
     */
    public int hashCode() {
        String str = this.now;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        str = this.total;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "MedalProgress(now=" + this.now + ", total=" + this.total + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.now);
        out.writeString(this.total);
    }

    public static final Creator<MedalProgress> CREATOR = new MedalProgressCreator();

    public static final class MedalProgressCreator implements Creator<MedalProgress> {

        public MedalProgress createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first string read becomes now and the
            // second becomes total.
            return new MedalProgress(parcel.readString(), parcel.readString());
        }

        public MedalProgress[] newArray(int size) {
            return new MedalProgress[size];
        }
    }
}
