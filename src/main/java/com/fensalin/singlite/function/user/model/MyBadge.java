/*
 * Holds a user's badge data, the adornMid id array and the obtainedSum count, mapped by name from
 * JSON through both Gson and Moshi. It is Parcelable, but its parcel form is a single int: neither
 * field is written, so a badge read back from a parcel has the field defaults, an empty adornMid
 * and an obtainedSum of 0.
 */
package com.fensalin.singlite.function.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class MyBadge implements Parcelable {
    public static final Creator<MyBadge> CREATOR = new Creator<MyBadge>() {

        @Override
        public MyBadge createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return new MyBadge();
        }

        @Override
        public MyBadge[] newArray(int i) {
            return new MyBadge[i];
        }
    };

    @SerializedName("adornMid")
    @Json(name = "adornMid")
    private int[] adornMid = new int[0];
    @SerializedName("obtainedSum")
    @Json(name = "obtainedSum")
    private int obtainedSum;

    public final int[] getAdornMid() {
        return this.adornMid;
    }

    public final int getObtainedSum() {
        return this.obtainedSum;
    }

    public final void setAdornMid(int[] iArr) {
        Intrinsics.checkNotNullParameter(iArr, "<set-?>");
        this.adornMid = iArr;
    }

    public final void setObtainedSum(int i) {
        this.obtainedSum = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
