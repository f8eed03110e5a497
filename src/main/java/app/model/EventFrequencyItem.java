package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The frequency rule of one trigger event: time, how many times its dialog may show. Null when
 * the config leaves it out.
 */
public final class EventFrequencyItem {
    @SerializedName("time")
    private Long time;

    public final Long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof EventFrequencyItem && java.util.Objects.equals(time, ((EventFrequencyItem) other).time));
    }

    @Override
    public int hashCode() {
        return time == null ? 0 : time.hashCode();
    }

    @Override
    public String toString() {
        return "EventFrequencyItem(time=" + this.time + ')';
    }
}
