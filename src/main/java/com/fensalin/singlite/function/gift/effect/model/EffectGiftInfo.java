/*
 * Holds one keyed, timestamped lucky-award state: the award value, a current and a maximum count,
 * and a list of rate strings. It is a mutable @Keep bean whose only filter is the one in
 * addLuckyRate.
 */
package com.fensalin.singlite.function.gift.effect.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class EffectGiftInfo {
    public static final int $stable = 8;

    private String key;
    /**
     * 时间戳
     */
    private long time;
    private int lucky_award;
    private int now_num;
    private int max_num;
    /**
     * 概率列表
     */
    private List<String> luckyRate = new ArrayList();

    /**
     * Skips null or zero-length strings. Anything else, duplicates included, is appended to
     * whatever list is held at that moment.
     */
    public final void addLuckyRate(String str) {
        if (!(str == null || str.length() == 0)) {
            this.luckyRate.add(str);
        }
    }

    public final String getKey() {
        return this.key;
    }

    public final List<String> getLuckyRate() {
        return this.luckyRate;
    }

    public final int getLucky_award() {
        return this.lucky_award;
    }

    /**
     * Set independently of now_num, and no relation between the two is checked here.
     */
    public final int getMax_num() {
        return this.max_num;
    }

    public final int getNow_num() {
        return this.now_num;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    /**
     * Stores the given reference, which becomes the target of later addLuckyRate calls.
     */
    public final void setLuckyRate(List<String> list) {
        this.luckyRate = list;
    }

    public final void setLucky_award(int luckyAward) {
        this.lucky_award = luckyAward;
    }

    public final void setMax_num(int maxNum) {
        this.max_num = maxNum;
    }

    public final void setNow_num(int nowNum) {
        this.now_num = nowNum;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
