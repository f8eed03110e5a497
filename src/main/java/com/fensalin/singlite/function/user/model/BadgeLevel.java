/*
 * Holds one entry of Medal.stepList, parsed from JSON by Gson or Moshi under identical keys.
 * Besides getters, it provides value equality over all ten fields and Parcelable support. The
 * write order in writeToParcel must match the read order in BadgeLevelCreator. Medal parcels its
 * list of these inline through the same writeToParcel and CREATOR, so a change to this layout also
 * changes Medal's parcels.
 */
package com.fensalin.singlite.function.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class BadgeLevel implements Parcelable {
    @SerializedName("mid")
    @Json(name = "mid")
    private int mid;
    @SerializedName("name")
    @Json(name = "name")
    private String name;
    @SerializedName("addtime")
    @Json(name = "addtime")
    private String addTime;
    @SerializedName("remainTime")
    @Json(name = "remainTime")
    private String remainTime;
    @SerializedName("medalRemainTime")
    @Json(name = "medalRemainTime")
    private String medalRemainTime;
    @SerializedName("remainTimeType")
    @Json(name = "remainTimeType")
    private int remainTimeType;
    @SerializedName("hasOwn")
    @Json(name = "hasOwn")
    private int hasOwn;
    @SerializedName("desc")
    @Json(name = "desc")
    private String desc;
    @SerializedName("stepDescribe")
    @Json(name = "stepDescribe")
    private String stepDescribe;
    /**
     * Optional; it is parceled behind a 0/1 presence flag.
     */
    @SerializedName("stepProgress")
    @Json(name = "stepProgress")
    private MedalProgress stepProgress;

    /**
     * Stores each argument as given without checks, so any string or stepProgress may be null.
     */
    public BadgeLevel(int mid, String name, String addTime, String remainTime, String medalRemainTime, int remainTimeType, int hasOwn, String desc, String stepDescribe, MedalProgress stepProgress) {
        this.mid = mid;
        this.name = name;
        this.addTime = addTime;
        this.remainTime = remainTime;
        this.medalRemainTime = medalRemainTime;
        this.remainTimeType = remainTimeType;
        this.hasOwn = hasOwn;
        this.desc = desc;
        this.stepDescribe = stepDescribe;
        this.stepProgress = stepProgress;
    }

    /**
     * Default-argument constructor: each bit of i4 picks the default for one parameter in order,
     * from bit 1 for i up to bit 512 for medalProgress. For example, i4 = 6 (bits 2 and 4)
     * replaces str and str2 with null and keeps the rest, while 1023 sets all ten bits.
     */
    public BadgeLevel(int i, String str, String str2, String str3, String str4, int i2, int i3, String str5, String str6, MedalProgress medalProgress, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this((i4 & 1) != 0 ? 0 : i, (i4 & 2) != 0 ? null : str, (i4 & 4) != 0 ? null : str2, (i4 & 8) != 0 ? null : str3, (i4 & 16) != 0 ? null : str4, (i4 & 32) != 0 ? 0 : i2, (i4 & 64) != 0 ? 0 : i3, (i4 & 128) != 0 ? null : str5, (i4 & 256) != 0 ? null : str6, (i4 & 512) != 0 ? null : medalProgress);
    }

    public final String getAddTime() {
        return addTime;
    }

    public final int getHasOwn() {
        return hasOwn;
    }

    /**
     * Prefers stepDescribe when it is non-empty, then desc, then an empty string. For example,
     * stepDescribe "" with desc "x" gives "x". The result is never null.
     */
    public final String getDescription() {
        String str = stepDescribe;
        if (str == null || str.length() == 0) {
            return desc == null ? "" : desc;
        }
        String str2 = stepDescribe;
        Intrinsics.checkNotNull(str2);
        return str2;
    }

    public final int getMid() {
        return mid;
    }

    public int describeContents() {
        return 0;
    }

    public final String getName() {
        return name;
    }

    /**
     * Value equality over all ten fields; strings and stepProgress are compared null-safely with
     * Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeLevel)) {
            return false;
        }
        BadgeLevel badgeLevel = (BadgeLevel) other;
        if (this.mid != badgeLevel.mid || !Intrinsics.areEqual(this.name, badgeLevel.name) || !Intrinsics.areEqual(this.addTime, badgeLevel.addTime) || !Intrinsics.areEqual(this.remainTime, badgeLevel.remainTime) || !Intrinsics.areEqual(this.medalRemainTime, badgeLevel.medalRemainTime) || this.remainTimeType != badgeLevel.remainTimeType || this.hasOwn != badgeLevel.hasOwn || !Intrinsics.areEqual(this.desc, badgeLevel.desc) || !Intrinsics.areEqual(this.stepDescribe, badgeLevel.stepDescribe) || !Intrinsics.areEqual(this.stepProgress, badgeLevel.stepProgress)) {
            return false;
        }
        return true;
    }

    public final String getRemainTime() {
        return remainTime;
    }

    public final MedalProgress getStepProgress() {
        return stepProgress;
    }

    /**
     * Folds the fields in declaration order as h = h * 31 + field, with null counting as 0. These
     * are the fields equals compares, so equal levels hash equally; int overflow just wraps.
     */
    public int hashCode() {
        int hashCode = this.mid * 31;
        String str = this.name;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.addTime;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.remainTime;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.medalRemainTime;
        int hashCode5 = (((((hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31) + this.remainTimeType) * 31) + this.hasOwn) * 31;
        String str5 = this.desc;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.stepDescribe;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        MedalProgress medalProgress = this.stepProgress;
        if (medalProgress != null) {
            i = medalProgress.hashCode();
        }
        return hashCode7 + i;
    }

    public String toString() {
        return "BadgeLevel(mid=" + this.mid + ", name=" + this.name + ", addtime=" + this.addTime + ", remainTime=" + this.remainTime + ", medalRemainTime=" + this.medalRemainTime + ", remainTimeType=" + this.remainTimeType + ", hasOwn=" + this.hasOwn + ", desc=" + this.desc + ", stepDescribe=" + this.stepDescribe + ", stepProgress=" + this.stepProgress + ')';
    }

    /**
     * Defines the parcel layout: mid, four strings, two ints, two strings, then a presence flag.
     * The flag is 0 for no stepProgress, or 1 followed by its body. createFromParcel must read in
     * exactly this order.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.mid);
        out.writeString(this.name);
        out.writeString(this.addTime);
        out.writeString(this.remainTime);
        out.writeString(this.medalRemainTime);
        out.writeInt(this.remainTimeType);
        out.writeInt(this.hasOwn);
        out.writeString(this.desc);
        out.writeString(this.stepDescribe);
        MedalProgress medalProgress = this.stepProgress;
        if (medalProgress == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            medalProgress.writeToParcel(out, flags);
        }
    }

    /**
     * Passes mask 1023, with all ten bits set, so every field takes its default of 0 or null; a
     * JSON library can create an instance this way before filling the fields.
     */
    public BadgeLevel() {
        this(0, null, null, null, null, 0, 0, null, null, null, 1023, null);
    }

    public static final Creator<BadgeLevel> CREATOR = new BadgeLevelCreator();

    public static final class BadgeLevelCreator implements Creator<BadgeLevel> {
        public BadgeLevel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow the written layout.
            // The final readInt is the presence flag that decides whether a MedalProgress body is
            // read.
            return new BadgeLevel(parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : MedalProgress.CREATOR.createFromParcel(parcel)
            );
        }

        public BadgeLevel[] newArray(int size) {
            return new BadgeLevel[size];
        }
    }
}
