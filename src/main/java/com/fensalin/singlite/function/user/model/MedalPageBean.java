/*
 * Carries one page of medals from JSON: a list of Medal objects and its PageInfo. Gson or Moshi
 * fill these through the annotated fields, since no constructor or setter here assigns them.
 */
package com.fensalin.singlite.function.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fensalin.singlite.function.squre.model.PageInfo;

import java.util.List;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class MedalPageBean implements Parcelable {
    @SerializedName("list")
    @Json(name = "list")
    private List<Medal> list;
    @SerializedName("page_info")
    @Json(name = "page_info")
    private PageInfo pageInfo;

    public final List<Medal> getList() {
        return list;
    }

    public final PageInfo getPageInfo() {
        return pageInfo;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the constant 1, so parceling keeps no data. createFromParcel consumes that int
     * and returns a new bean whose list and pageInfo are null.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final Creator<MedalPageBean> CREATOR = new MedalPageBeanCreator();

    public static final class MedalPageBeanCreator implements Creator<MedalPageBean> {
        public MedalPageBean createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new MedalPageBean();
        }

        public MedalPageBean[] newArray(int size) {
            return new MedalPageBean[size];
        }
    }
}
