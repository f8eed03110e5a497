/*
 * Describes one medal as received from JSON, where the Gson and Moshi keys are identical. It is
 * passed around as a Parcelable, for example as the "data" argument read by MedalReceiveDialog. It
 * nests a list of BadgeLevel steps and a MedalProgress, both parceled inline behind presence
 * flags, so writeToParcel and MedalCreator must stay in lockstep. The Companion holds stateless
 * helpers: image URLs built from a configured prefix and the medal id, a check for empty progress,
 * and conversion between int arrays and comma-separated strings. The static parseIntArray and
 * intArrayToString forward to the Companion.
 */
package com.fensalin.singlite.function.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

import app.diagnostics.ReportUtil;
import kotlin.text.StringsKt;

public final class Medal implements Parcelable {
    public static final Companion Companion = new Companion(null);

    public static final int[] parseIntArray(String str) {
        return Companion.parseIntArray(str);
    }

    public static final String intArrayToString(int[] iArr) {
        return Companion.intArrayToString(iArr);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Joins the configured medalUrlPrefix, the id and a size suffix with no separator added.
         * For example, prefix "P/" with mid 12 gives "P/12/middle.png". The large and xlarge
         * variants below differ only in the suffix.
         */
        public final String getMiddleImageUrl(int mid) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ReportUtil.getConfig().medalUrlPrefix);
            stringBuilder.append(mid);
            stringBuilder.append("/middle.png");
            return stringBuilder.toString();
        }

        public final String getLargeImageUrl(int mid) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ReportUtil.getConfig().medalUrlPrefix);
            stringBuilder.append(mid);
            stringBuilder.append("/large.png");
            return stringBuilder.toString();
        }

        public final String getXlargeImageUrl(int mid) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ReportUtil.getConfig().medalUrlPrefix);
            stringBuilder.append(mid);
            stringBuilder.append("/xlarge.png");
            return stringBuilder.toString();
        }

        /**
         * Returns true when progress is null or its total is null or empty, and never looks at
         * now. For example, a total of "10" returns false even when now is null.
         */
        public final boolean isProgressEmpty(MedalProgress progress) {
            if (progress != null) {
                String total = progress.getTotal();
                if (total != null && total.length() != 0) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Null or empty input gives an empty array. Otherwise the string is split on every comma,
         * keeping empty pieces, and each piece is parsed with Integer.parseInt. So "3,5,8" yields
         * {3, 5, 8}, while "3,,8", a trailing comma or surrounding spaces throw
         * NumberFormatException.
         */
        public final int[] parseIntArray(String str) {
            if (str == null || str.length() == 0) {
                return new int[0];
            }
            List splitIgnoreEmpty = StringsKt.split(str, new String[]{","}, false, 0);
            int[] iArr = new int[splitIgnoreEmpty.size()];
            int size = splitIgnoreEmpty.size();
            for (int i = 0; i < size; i++) {
                iArr[i] = Integer.parseInt((String) splitIgnoreEmpty.get(i));
            }
            return iArr;
        }

        /**
         * A null or empty array gives "". Otherwise each value is appended after a comma and the
         * first character is then cut off, so {3, 5, 8} builds ",3,5,8" and returns "3,5,8".
         * parseIntArray reads this output back.
         */
        public final String intArrayToString(int[] iArr) {
            if (iArr != null) {
                if (!(iArr.length == 0)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int length = iArr.length;
                    int i = 0;
                    while (i < length) {
                        int i2 = iArr[i];
                        i++;
                        stringBuilder.append("," + i2);
                    }
                    // drop the leading separator
                    if (stringBuilder.length() > 0) {
                        return stringBuilder.substring(1);
                    }
                    String stringBuilder2 = stringBuilder.toString();
                    return stringBuilder2;
                }
            }
            return "";
        }
    }

    @SerializedName("mid")
    @Json(name = "mid")
    private int mid;
    @SerializedName("name")
    @Json(name = "name")
    private String name;
    @SerializedName("medalName")
    @Json(name = "medalName")
    private String medalName;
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
     * Null and empty are distinct, and both survive parceling: flag 0 restores null, while flag 1
     * with size 0 restores an empty ArrayList.
     */
    @SerializedName("stepList")
    @Json(name = "stepList")
    private List<BadgeLevel> stepList;
    @SerializedName("stepProgress")
    @Json(name = "stepProgress")
    private MedalProgress stepProgress;

    /**
     * Stores the arguments as given; the list is kept by reference, not copied.
     */
    public Medal(int mid,
                 String name,
                 String medalName,
                 String addTime,
                 String remainTime,
                 String medalRemainTime,
                 int remainTimeType,
                 int hasOwn,
                 String desc,
                 String stepDescribe,
                 List<BadgeLevel> list,
                 MedalProgress medalProgress) {
        this.mid = mid;
        this.name = name;
        this.medalName = medalName;
        this.addTime = addTime;
        this.remainTime = remainTime;
        this.medalRemainTime = medalRemainTime;
        this.remainTimeType = remainTimeType;
        this.hasOwn = hasOwn;
        this.desc = desc;
        this.stepDescribe = stepDescribe;
        this.stepList = list;
        this.stepProgress = medalProgress;
    }

    /**
     * Default-argument constructor: bit 1 of i4 defaults i, bit 2 defaults str, and so on up to
     * bit 2048 for medalProgress. The hasOwn test is written with == 0 and swapped branches, but
     * the effect is the same: with bit 128 set, hasOwn becomes 0.
     */
    public Medal(int i,
                 String str,
                 String str2,
                 String str3,
                 String str4,
                 String str5,
                 int i2,
                 int i3,
                 String str6,
                 String str7,
                 List list,
                 MedalProgress medalProgress, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this(
                (i4 & 1) != 0 ? 0 : i,
                (i4 & 2) != 0 ? null : str,
                (i4 & 4) != 0 ? null : str2,
                (i4 & 8) != 0 ? null : str3,
                (i4 & 16) != 0 ? null : str4,
                (i4 & 32) != 0 ? null : str5,
                (i4 & 64) != 0 ? 0 : i2,
                (i4 & 128) == 0 ? i3 : 0,
                (i4 & 256) != 0 ? null : str6,
                (i4 & 512) != 0 ? null : str7,
                (i4 & 1024) != 0 ? null : list,
                (i4 & 2048) != 0 ? null : medalProgress);
    }

    public final String getAddTime() {
        return addTime;
    }

    public final int getHasOwn() {
        return hasOwn;
    }

    /**
     * Returns "" instead of null.
     */
    public final String getDesc() {
        return desc == null ? "" : desc;
    }

    public final String getMedalName() {
        return medalName;
    }

    public int describeContents() {
        return 0;
    }

    public final String getMedalRemainTime() {
        return medalRemainTime;
    }

    /**
     * Compares all twelve fields. stepList uses List.equals, so the order of the steps and each
     * BadgeLevel's own equals both matter.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Medal)) {
            return false;
        }
        Medal medal = (Medal) other;
        if (this.mid != medal.mid ||
                !Intrinsics.areEqual(this.name, medal.name) ||
                !Intrinsics.areEqual(this.medalName, medal.medalName) ||
                !Intrinsics.areEqual(this.addTime, medal.addTime) ||
                !Intrinsics.areEqual(this.remainTime, medal.remainTime) ||
                !Intrinsics.areEqual(this.medalRemainTime, medal.medalRemainTime) ||
                this.remainTimeType != medal.remainTimeType ||
                this.hasOwn != medal.hasOwn ||
                !Intrinsics.areEqual(this.desc, medal.desc) ||
                !Intrinsics.areEqual(this.stepDescribe, medal.stepDescribe) ||
                !Intrinsics.areEqual(this.stepList, medal.stepList) ||
                !Intrinsics.areEqual(this.stepProgress, medal.stepProgress)) {
            return false;
        }
        return true;
    }

    public final int getMid() {
        return mid;
    }

    public final String getName() {
        return name;
    }

    public final String getRemainTime() {
        return remainTime;
    }

    /**
     * Uses the same h = h * 31 + field scheme as BadgeLevel over all twelve fields, with nulls
     * counting as 0, so equal medals hash equally.
     */
    public int hashCode() {
        int i = this.mid * 31;
        String str = this.name;
        int i2 = 0;
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        str = this.medalName;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.addTime;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.remainTime;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.medalRemainTime;
        hashCode = (((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.remainTimeType) * 31) + this.hasOwn) * 31;
        str = this.desc;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.stepDescribe;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.stepList;
        hashCode = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        MedalProgress medalProgress = this.stepProgress;
        if (medalProgress != null) {
            i2 = medalProgress.hashCode();
        }
        return hashCode + i2;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this medal.
     */
    public final List<BadgeLevel> getStepList() {
        return stepList;
    }

    public final MedalProgress getStepProgress() {
        return stepProgress;
    }

    /**
     * True only when remainTimeType equals 3; every other value, including the default 0, returns
     * false.
     */
    public final boolean isTimeLimited() {
        return this.remainTimeType == 3;
    }

    public String toString() {
        return "Medal(mid=" + this.mid + ", name=" + this.name + ", medalName=" + this.medalName + ", addtime=" + this.addTime + ", remainTime=" + this.remainTime + ", medalRemainTime=" + this.medalRemainTime + ", remainTimeType=" + this.remainTimeType + ", hasOwn=" + this.hasOwn + ", desc=" + this.desc + ", stepDescribe=" + this.stepDescribe + ", stepList=" + this.stepList + ", stepProgress=" + this.stepProgress + ')';
    }

    /**
     * Defines the parcel layout: mid, five strings, two ints, two strings, then stepList, then
     * stepProgress. stepList is written as flag 0, or as flag 1 plus its size plus each BadgeLevel
     * inline. stepProgress follows as its own flag and body. Each list element must be non-null,
     * because writeToParcel is called on it directly.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.mid);
        out.writeString(this.name);
        out.writeString(this.medalName);
        out.writeString(this.addTime);
        out.writeString(this.remainTime);
        out.writeString(this.medalRemainTime);
        out.writeInt(this.remainTimeType);
        out.writeInt(this.hasOwn);
        out.writeString(this.desc);
        out.writeString(this.stepDescribe);
        List<BadgeLevel> list = this.stepList;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (BadgeLevel badgeLevel : list) {
                badgeLevel.writeToParcel(out, flags);
            }
        }
        MedalProgress medalProgress = this.stepProgress;
        if (medalProgress == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            medalProgress.writeToParcel(out, flags);
        }
    }

    /**
     * Mask 4095 sets all twelve bits, so every field takes its default of 0 or null.
     */
    public Medal() {
        this(0, null, null, null, null, null, 0, 0, null, null, null, null, 4095, null);
    }

    public static final int stepLimit = 8;

    public static final Creator<Medal> CREATOR = new MedalCreator();

    public static final class MedalCreator implements Creator<Medal> {
        public Medal createFromParcel(Parcel parcel) {
            // Reads the fields into locals in write order, because the list must be consumed
            // before the stepProgress flag that follows it.
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            int readInt2 = parcel.readInt();
            int readInt3 = parcel.readInt();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            // Flag 0 means the list was null. Otherwise the next int is the element count; a count
            // of 2, for example, makes the loop read two BadgeLevel bodies in a row.
            List arrayList = parcel.readInt() == 0 ? null : new ArrayList();
            if (arrayList != null) {
                int readInt4 = parcel.readInt();
                int i = 0;
                while (i != readInt4) {
                    i++;
                    arrayList.add(BadgeLevel.CREATOR.createFromParcel(parcel));
                }
            }
            // The last argument reads the stepProgress flag only at this point, after the list,
            // which matches writeToParcel.
            return new Medal(
                    readInt,
                    readString,
                    readString2,
                    readString3,
                    readString4,
                    readString5,
                    readInt2,
                    readInt3,
                    readString6,
                    readString7,
                    arrayList,
                    parcel.readInt() == 0 ? null : MedalProgress.CREATOR.createFromParcel(parcel));
        }

        public Medal[] newArray(int size) {
            return new Medal[size];
        }
    }
}
