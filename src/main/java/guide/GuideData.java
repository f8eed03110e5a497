/*
 * Holds a guide entry of two ints and an optional link. Gson's SerializedName maps the fields to
 * the JSON keys num, task_id and link. Equality and hashing use all three fields, so two entries
 * with equal values compare equal.
 */
package guide;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GuideData implements Serializable {
    public final int getNum() {
        return this.num;
    }

    @SerializedName("num")
    private final int num;

    public final int getTaskId() {
        return this.taskId;
    }

    @SerializedName("task_id")
    private final int taskId;

    public final String getLink() {
        return this.link;
    }

    @SerializedName("link")
    private final String link;

    public GuideData(int num, int taskId, String link) {
        this.num = num;
        this.taskId = taskId;
        this.link = link;
    }

    // Default-argument constructor: each set bit of mask replaces the matching argument with its default.
    public GuideData(int num, int taskId, String link, int mask, DefaultConstructorMarker marker) {
        // Mask 7 sets bits 1, 2 and 4 and so replaces all three arguments, giving 0, 0 and null.
        this((mask & 1) != 0 ? 0 : num, (mask & 2) != 0 ? 0 : taskId, (mask & 4) != 0 ? null : link);
    }

    public GuideData() {
        // With mask 7 every field takes its default: num 0, taskId 0, link null.
        this(0, 0, null, 7, null);
    }

    @Override
    public String toString() {
        return "FishmanGuideData(num=" + this.num + ", task_id=" + this.taskId + ", link=" + this.link + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideData)) return false;
        GuideData guideData = (GuideData) other;
        // Ints are compared first; link uses Intrinsics.areEqual, so two null links count as
        // equal.
        return this.num != guideData.num ? false : this.taskId == guideData.taskId && Intrinsics.areEqual(this.link, guideData.link);
    }

    @Override
    public int hashCode() {
        // Example: num 1, taskId 2 and a null link give 31 * (31 * 1 + 2) + 0 = 1023.
        return (31 * ((31 * this.num) + this.taskId) + (this.link == null ? 0 : this.link.hashCode()));
    }
}
