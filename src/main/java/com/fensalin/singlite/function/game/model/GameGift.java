/*
 * Immutable gift record holding an id, session, resource address, name and image address. A second
 * constructor fills defaults chosen by a bit mask, where session defaults to "1" and the three
 * text fields default to empty strings.
 */
package com.fensalin.singlite.function.game.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class GameGift {
    public static final int $stable = 0;
    private final int giftId;
    private final String imgUrl;
    private final String name;
    private final String resourceUrlNew;
    private final String session;

    public GameGift(int giftId, String session, String resourceUrlNew, String name, String imgUrl) {
        this.giftId = giftId;
        this.session = session;
        this.resourceUrlNew = resourceUrlNew;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public final int getGiftId() {
        return this.giftId;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getResourceUrlNew() {
        return this.resourceUrlNew;
    }

    public final String getSession() {
        return this.session;
    }

    // Default-argument constructor: bits in mask select the default values
    public GameGift(int giftId, String session, String resourceUrlNew, String name, String imgUrl, int mask, DefaultConstructorMarker marker) {
        // Bit 1 would be giftId, which has no default; mask 2 replaces only session with "1", and
        // mask 6 also empties resourceUrlNew.
        this(giftId, (mask & 2) != 0 ? "1" : session, (mask & 4) != 0 ? "" : resourceUrlNew, (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? "" : imgUrl);
    }
}
