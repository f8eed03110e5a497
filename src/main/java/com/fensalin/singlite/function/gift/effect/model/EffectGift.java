/*
 * Holds one gift-send event for effect display: the sender and receiver user models, the gift and
 * its count, a send type, relation and level numbers, a birthday flag, a lucky award and a list of
 * rate strings. It is a mutable bean, and @Keep stops shrinking from removing or renaming its
 * members. Callers fill it with setters or addLuckyRate and read it with getters. The only check
 * is the empty-string filter on rate strings.
 */
package com.fensalin.singlite.function.gift.effect.model;

import androidx.annotation.Keep;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

import java.util.ArrayList;
import java.util.List;

import app.bean.item.GiftInfo;

@Keep
public final class EffectGift {
    public static final int $stable = 8;

    /**
     * 用户信息
     */
    private UserModel userInfo;
    private int friendshipType;
    private int cpLevel;
    /**
     * 是否是生日
     */
    private int is_birthday;
    private int lucky_award;
    /**
     * 概率列表
     */
    private List<String> luckyRate = new ArrayList<>();
    /**
     * 发给用户信息
     */
    private UserModel toUserInfo;
    /**
     * 礼物信息
     */
    private GiftInfo giftBean;
    /**
     * 礼物数量
     */
    private int num;

    private int sendType;

    /**
     * Appends only non-null, non-empty strings, so null or a zero-length string is skipped and
     * anything else is added. Duplicates are appended again, and list order follows call order.
     */
    public final void addLuckyRate(String str) {
        boolean isEmpty = true;
        if (str != null && str.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            this.luckyRate.add(str);
        }
    }

    public final int getCpLevel() {
        return this.cpLevel;
    }

    public final int getFriendshipType() {
        return this.friendshipType;
    }

    public final GiftInfo getGiftBean() {
        return this.giftBean;
    }

    /**
     * Returns the held list itself, so a caller's changes show up in this object.
     */
    public final List<String> getLuckyRate() {
        return this.luckyRate;
    }

    public final int getLucky_award() {
        return this.lucky_award;
    }

    public final int getNum() {
        return this.num;
    }

    public final int getSendType() {
        return this.sendType;
    }

    public final UserModel getToUserInfo() {
        return this.toUserInfo;
    }

    public final UserModel getUserInfo() {
        return this.userInfo;
    }

    public final int is_birthday() {
        return this.is_birthday;
    }

    public final void setCpLevel(int cpLevel) {
        this.cpLevel = cpLevel;
    }

    public final void setFriendshipType(int friendshipType) {
        this.friendshipType = friendshipType;
    }

    public final void setGiftBean(GiftInfo giftInfo) {
        this.giftBean = giftInfo;
    }

    /**
     * Replaces the list reference. Later addLuckyRate calls write into the passed list, and if
     * null is passed, adding a non-empty string throws NullPointerException.
     */
    public final void setLuckyRate(List<String> list) {
        this.luckyRate = list;
    }

    public final void setLucky_award(int luckyAward) {
        this.lucky_award = luckyAward;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public final void setToUserInfo(UserModel userModel) {
        this.toUserInfo = userModel;
    }

    public final void setUserInfo(UserModel userModel) {
        this.userInfo = userModel;
    }

    public final void set_birthday(int isBirthday) {
        this.is_birthday = isBirthday;
    }
}
