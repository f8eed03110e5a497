/*
 * Top-level Gson record for popup configuration: the list of H5Config entries, a global Frequency
 * and per-event EventFrequency settings, compared by value across all three.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class H5DialogConfig implements Serializable {

    @SerializedName("conf_list")
    private List<H5Config> confList;
    @SerializedName("event_frequency")
    private EventFrequency eventFrequency;
    @SerializedName("frequency")
    private Frequency frequency;

    /**
     * Returns the parsed list reference, or null when conf_list is absent.
     */
    public final List<H5Config> getConfList() {
        return this.confList;
    }

    public final EventFrequency getEventFrequency() {
        return this.eventFrequency;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof H5DialogConfig)) {
            return false;
        }
        H5DialogConfig to = (H5DialogConfig) other;
        // List equality depends on order, so the same entries in a different order compare
        // unequal.
        if (!Intrinsics.areEqual(this.confList, to.confList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frequency, to.frequency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventFrequency, to.eventFrequency)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds confList, frequency and eventFrequency in the same order as equals, with null as
        // 0.
        int result = (((this.confList == null ? 0 : this.confList.hashCode()) * 31) + (this.frequency == null ? 0 : this.frequency.hashCode())) * 31;
        EventFrequency eventFrequency = this.eventFrequency;
        return result + (eventFrequency == null ? 0 : eventFrequency.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "H5DialogConfig(conf_list=" + this.confList + ", frequency=" + this.frequency + ", event_frequency=" + this.eventFrequency + ')';
    }
}
