/*
 * Serializable Gson record for one popup entry. It holds what to show (icon, image, tips, popup
 * and jump URLs), when it may fire (trigger event and delay, scenes, user-id tails, labels,
 * priority) and display bookkeeping (lastTime, showDay, showTimes, isRemove). Parsed instances can
 * be changed only through setRemove and setShowTimes. equals, hashCode and toString cover eighteen
 * of the twenty fields; startTime and validHours are left out, so two entries that differ only
 * there compare equal.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class H5Config implements Serializable {

    /**
     * Boxed Boolean: an absent key gives null rather than false, and getFirst returns that null
     * unchanged.
     */
    @SerializedName("first")
    private Boolean first;

    @SerializedName("fromType")
    private Integer fromType;

    @SerializedName("icon")
    private String icon;

    /**
     * A missing id leaves 0, so several id-less entries share it.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("image")
    private String image;

    /**
     * No getter exposes it; only setRemove writes it after parsing. It takes part in equals and
     * hashCode, so changing it changes the hash of an instance already held in a hash-based
     * collection.
     */
    @SerializedName("isRemove")
    private Boolean isRemove;

    @SerializedName("jump_url")
    private String jumpUrl;

    /**
     * Null when the "labels" key is absent; callers of getLabels must check for that.
     */
    @SerializedName("labels")
    private Labels labels;
    @SerializedName("lastTime")
    private Long lastTime;
    @SerializedName("popup_url")
    private String popupUrl;
    /**
     * Primitive long, 0 when absent; compared in equals and hashed with Long.hashCode.
     */
    @SerializedName("priority")
    private long priority;
    /**
     * Integer lists; each is null when its key is absent, and in equals order matters.
     */
    @SerializedName("scene")
    private List<Integer> scene;
    @SerializedName("showDay")
    private Long showDay;

    /**
     * Also written by setShowTimes after parsing, with the same hash-change effect as isRemove.
     */
    @SerializedName("showTimes")
    private Long showTimes;
    /** When the offer the page shows started (ms) and how many hours it runs: the page's time left. */
    @SerializedName("start_time")
    private Long startTime;
    /**
     * Paired with startTime; neither appears in equals, hashCode or toString.
     */
    @SerializedName("valid_hours")
    private Long validHours;
    @SerializedName("tips")
    private String tips;
    /**
     * Boxed Integer, so "no delay given" is null rather than 0.
     */
    @SerializedName("trigger_delay")
    private Integer triggerDelay;
    @SerializedName("trigger_event")
    private String triggerEvent;
    @SerializedName("uid_tail")
    private List<Integer> uidTail;

    public final Boolean getFirst() {
        return this.first;
    }

    public final Integer getFromType() {
        return this.fromType;
    }

    public final long getId() {
        return this.id;
    }

    public final Labels getLabels() {
        return this.labels;
    }

    public final Long getLastTime() {
        return this.lastTime;
    }

    /**
     * Reference and boxed fields use null-safe equality. The two lists compare element by element
     * in order, and labels is compared through Labels.equals.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof H5Config)) {
            return false;
        }
        H5Config to = (H5Config) other;
        if (!Intrinsics.areEqual(this.icon, to.icon)) {
            return false;
        }
        if (this.id != to.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labels, to.labels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popupUrl, to.popupUrl)) {
            return false;
        }
        if (this.priority != to.priority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.triggerEvent, to.triggerEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.triggerDelay, to.triggerDelay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastTime, to.lastTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showDay, to.showDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.first, to.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromType, to.fromType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRemove, to.isRemove)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showTimes, to.showTimes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scene, to.scene)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uidTail, to.uidTail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, to.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tips, to.tips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jumpUrl, to.jumpUrl)) {
            return false;
        }
        return true;
    }

    public final Long getShowDay() {
        return this.showDay;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final Long getValidHours() {
        return this.validHours;
    }

    public final String getTriggerEvent() {
        return this.triggerEvent;
    }

    /**
     * The new value takes part in equals and hashCode, so an instance used as a map key or set
     * member should be updated before it goes in.
     */
    public final void setRemove(Boolean bool) {
        this.isRemove = bool;
    }

    /**
     * Uses the same eighteen fields in the same order as equals, folded as h*31 + hash(field).
     * Null counts as 0, and Long.hashCode is used for the primitive id and priority.
     */
    @Override // java.lang.Object
    public int hashCode() {
        String str = this.icon;
        int result = (((((((((str == null ? 0 : str.hashCode()) * 31) + Long.hashCode(this.id)) * 31) + (this.labels == null ? 0 : this.labels.hashCode())) * 31) + (this.popupUrl == null ? 0 : this.popupUrl.hashCode())) * 31) + Long.hashCode(this.priority)) * 31;
        String str2 = this.triggerEvent;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.triggerDelay;
        int result3 = (result2 + (num == null ? 0 : num.hashCode())) * 31;
        Long l = this.lastTime;
        int result4 = (result3 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.showDay;
        int result5 = (result4 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Boolean bool = this.first;
        int result6 = (result5 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num2 = this.fromType;
        int result7 = (result6 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool2 = this.isRemove;
        int result8 = (result7 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Long l3 = this.showTimes;
        int result9 = (result8 + (l3 == null ? 0 : l3.hashCode())) * 31;
        List<Integer> list = this.scene;
        int result10 = (result9 + (list == null ? 0 : list.hashCode())) * 31;
        List<Integer> list2 = this.uidTail;
        int result11 = (result10 + (list2 == null ? 0 : list2.hashCode())) * 31;
        String str3 = this.image;
        int result12 = (result11 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.tips;
        int result13 = (result12 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.jumpUrl;
        return result13 + (str5 == null ? 0 : str5.hashCode());
    }

    /**
     * showTimes takes part in equals and hashCode, so setting it changes both.
     */
    public final void setShowTimes(Long l) {
        this.showTimes = l;
    }

    /**
     * Snake_case fields are printed under their JSON keys. startTime and validHours are not
     * printed.
     */
    @Override // java.lang.Object
    public String toString() {
        return "H5Config(icon=" + this.icon + ", id=" + this.id + ", labels=" + this.labels + ", popup_url=" + this.popupUrl + ", priority=" + this.priority + ", trigger_event=" + this.triggerEvent + ", trigger_delay=" + this.triggerDelay + ", lastTime=" + this.lastTime + ", showDay=" + this.showDay + ", first=" + this.first + ", fromType=" + this.fromType + ", isRemove=" + this.isRemove + ", showTimes=" + this.showTimes + ", scene=" + this.scene + ", uid_tail=" + this.uidTail + ", image=" + this.image + ", tips=" + this.tips + ", jump_url=" + this.jumpUrl + ')';
    }
}
