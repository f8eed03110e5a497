/*
 * Immutable record of six integers read from a JSON object through the static fromJson or the
 * FACTORY companion. The companion's parse reads each key with optInt, so an absent key becomes 0
 * and a null object yields null. equals, hashCode and toString all cover the same six fields in
 * constructor order.
 */
package com.fensalin.singlite.deprecate.bean.party;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class MeleeInfo implements Serializable {
    public static final Companion FACTORY = new Companion(null);
    private final int cost;
    private final int mode;
    private final int poolCoins;
    private final int readyCountdown;
    private final int rounds;
    private final int totalCoins;

    /**
     * Every argument is an int, so the order mode, cost, poolCoins, totalCoins, rounds,
     * readyCountdown must match the call in parse, or values swap without any error.
     */
    public MeleeInfo(int mode, int cost, int poolCoins, int totalCoins, int rounds, int readyCountdown) {
        this.mode = mode;
        this.cost = cost;
        this.poolCoins = poolCoins;
        this.totalCoins = totalCoins;
        this.rounds = rounds;
        this.readyCountdown = readyCountdown;
    }

    public static final MeleeInfo fromJson(JSONObject object) {
        return FACTORY.parse(object);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeleeInfo)) {
            return false;
        }
        MeleeInfo meleeInfo = (MeleeInfo) other;
        if (this.mode != meleeInfo.mode) {
            return false;
        }
        if (this.cost != meleeInfo.cost) {
            return false;
        }
        if (this.poolCoins != meleeInfo.poolCoins) {
            return false;
        }
        if (this.totalCoins != meleeInfo.totalCoins) {
            return false;
        }
        if (this.rounds != meleeInfo.rounds) {
            return false;
        }
        return this.readyCountdown == meleeInfo.readyCountdown;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in equals order and wraps on overflow; with every
        // field 1 the steps give 32, 993, 30784, 954305 and 29583456.
        return (((((((((this.mode * 31) + this.cost) * 31) + this.poolCoins) * 31) + this.totalCoins) * 31) + this.rounds) * 31) + this.readyCountdown;
    }

    public String toString() {
        return "MeleeInfo(mode=" + this.mode + ", cost=" + this.cost + ", poolCoins=" + this.poolCoins + ", totalCoins=" + this.totalCoins + ", rounds=" + this.rounds + ", readyCountdown=" + this.readyCountdown + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MeleeInfo parse(JSONObject sonObject) {
            MeleeInfo info = null;
            if (sonObject != null) {
                // JSON key "payCoin" fills cost and "sumCoins" fills totalCoins; the other four
                // keys match the field names.
                info = new MeleeInfo(sonObject.optInt("mode"), sonObject.optInt("payCoin"), sonObject.optInt("poolCoins"), sonObject.optInt("sumCoins"),
                        sonObject.optInt("rounds"), sonObject.optInt("readyCountdown"));
            }
            return info;
        }

        private Companion() {
        }
    }
}
