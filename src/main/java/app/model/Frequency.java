/*
 * Serializable, Gson-mapped display-frequency settings with value equality over all five fields.
 * days and times are primitives, while interval, lastTime and showTimes are boxed and nullable.
 * The type has no getters or setters, so its values are seen only through equals, hashCode and
 * toString.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Frequency implements Serializable {

    /**
     * Primitive fields: an absent key leaves 0.
     */
    @SerializedName("days")
    private long days;
    /**
     * Boxed Long, so an absent key stays null and can be told apart from an explicit 0.
     */
    @SerializedName("interval")
    private Long interval;
    @SerializedName("lastTime")
    private Long lastTime;
    @SerializedName("showTimes")
    private Long showTimes;
    @SerializedName("times")
    private long times;

    /**
     * Primitives are compared with !=, and the boxed Longs with null-safe equality, so null equals
     * only null.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Frequency)) {
            return false;
        }
        Frequency to = (Frequency) other;
        if (this.days != to.days) {
            return false;
        }
        if (this.times != to.times) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interval, to.interval)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastTime, to.lastTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showTimes, to.showTimes)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Mixes days, times, interval, lastTime and showTimes, the same fields equals checks,
        // using the 31-multiplier fold with null as 0.
        int result = ((Long.hashCode(this.days) * 31) + Long.hashCode(this.times)) * 31;
        Long l = this.interval;
        int result2 = (result + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.lastTime;
        int result3 = (result2 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Long l3 = this.showTimes;
        return result3 + (l3 == null ? 0 : l3.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        // Shows null for boxed values that were absent, and 0 for missing primitive counts.
        return "Frequency(days=" + this.days + ", times=" + this.times + ", interval=" + this.interval + ", lastTime=" + this.lastTime + ", showTimes=" + this.showTimes + ')';
    }
}
