/*
 * Immutable JSON value mapped by Moshi from the type, num and timestamp keys. timestamp is a
 * nullable Integer, so it may be null rather than 0. Equality covers all three fields, with
 * timestamp compared null-safely.
 */
package redpoint;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class RedPointDTO {
    @Json(name = "type")
    private final int type;

    @Json(name = "num")
    private final int num;

    /**
     * Boxed so the value can be null; hashCode counts null as 0 and equals treats two nulls as
     * equal.
     */
    @Json(name = "timestamp")
    private final Integer timestamp;

    public RedPointDTO(int type, int num, Integer timestamp) {
        this.type = type;
        this.num = num;
        this.timestamp = timestamp;
    }

    public final int getType() {
        return this.type;
    }

    public final int getNum() {
        return this.num;
    }

    public final Integer getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedPointDTO)) {
            return false;
        }
        RedPointDTO that = (RedPointDTO) other;
        if (this.type != that.type) {
            return false;
        }
        if (this.num != that.num) {
            return false;
        }
        return Intrinsics.areEqual(this.timestamp, that.timestamp);
    }

    @Override
    public int hashCode() {
        // Example: type 1, num 2 and timestamp null give (31*1+2)*31+0 = 1023.
        int result = (31 * this.type) + this.num;
        int i = 0;
        Integer num = this.timestamp;
        if (num != null) {
            i = num.hashCode();
        }
        return i + (result * 31);
    }

    @Override
    public String toString() {
        return "RedPointDTO(type=" + this.type + ", num=" + this.num + ", timestamp=" + this.timestamp + ")";
    }
}
