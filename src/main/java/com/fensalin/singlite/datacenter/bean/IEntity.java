package com.fensalin.singlite.datacenter.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IEntity {
    public static final int STABLE = 8;
    private long timestamp;

    public IEntity() {
        // Mask 1 selects the current time, so a no-arg entity is stamped with its construction
        // time and the 0L is ignored.
        this(0L, 1, null);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public IEntity(long timestamp) {
        this.timestamp = timestamp;
    }

    // Uses the current time instead of the given one when bit 0 of mask is set.
    public IEntity(long timestamp, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? System.currentTimeMillis() : timestamp);
    }
}
