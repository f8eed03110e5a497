/*
 * SeatUser is the mutable, display-ready state of one seat, built either from a SeatInfo by create
 * and fill or from a UserModel by fromUser. Its UserModel comes from the current room held by
 * PartyRoomManager: fill refreshes or drops it, and getUserInfo fetches it lazily while it is
 * missing. As a user-info listener it updates only sex, and only when the reported uid matches.
 * clone is shallow, so a copy shares its UserModel with the original.
 */
package com.fensalin.singlite.deprecate.bean.party;

import app.billing.UserInfoManager;
import app.analytics.PartyRoomManager;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import party.basics.BaseRoomRepo;

import java.util.Objects;

public class SeatUser implements UserInfoManager.UserInfoListener, Cloneable {
    @com.google.gson.annotations.SerializedName(value = "position")
    @com.squareup.moshi.Json(name = "position")
    public int position;

    @com.google.gson.annotations.SerializedName(value = "mute")
    @com.squareup.moshi.Json(name = "mute")
    public boolean mute;

    /**
     * The field defaults (enabled, empty strings, sex 1) match the fallbacks fill uses when a seat
     * has no properties.
     */
    @com.google.gson.annotations.SerializedName(value = "enable")
    @com.squareup.moshi.Json(name = "enable")
    public boolean enable = true;

    @com.google.gson.annotations.SerializedName(value = "uid")
    @com.squareup.moshi.Json(name = "uid")
    public int uid;

    @com.google.gson.annotations.SerializedName(value = "avatar")
    @com.squareup.moshi.Json(name = "avatar")
    public String avatar = "";

    @com.google.gson.annotations.SerializedName(value = "nick")
    @com.squareup.moshi.Json(name = "nick")
    public String nick = "";

    @com.google.gson.annotations.SerializedName(value = "seatResUrl")
    @com.squareup.moshi.Json(name = "seatResUrl")
    public String seatResUrl = "";

    @com.google.gson.annotations.SerializedName(value = "sex")
    @com.squareup.moshi.Json(name = "sex")
    public int sex = 1;

    @com.google.gson.annotations.SerializedName(value = "rmic_charm")
    @com.squareup.moshi.Json(name = "rmic_charm")
    public int rmicCharm;

    @com.google.gson.annotations.SerializedName(value = "rmic_all_charm")
    @com.squareup.moshi.Json(name = "rmic_all_charm")
    public int rmicAllCharm;

    /**
     * Marked transient, which Gson and Moshi skip by default; equals and hashCode still compare
     * it.
     */
    @com.squareup.moshi.Json(name = "isOpen")
    @com.google.gson.annotations.SerializedName(value = "isOpen")
    private transient int isOpen;

    @com.squareup.moshi.Json(name = "userInfo")
    @com.google.gson.annotations.SerializedName(value = "userInfo")
    private UserModel userInfo;

    public static SeatUser create(int position, SeatInfo seat) {
        SeatUser user = new SeatUser();
        user.position = position;

        return fill(user, seat);
    }

    /**
     * Overwrites user in place from seat and returns the same instance; seat must not be null, and
     * position keeps its current value.
     */
    public static SeatUser fill(SeatUser user, SeatInfo seat) {
        user.enable = seat.isEnable();
        user.uid = seat.getUid();
        // When no room is current, userInfo keeps its previous value only if it belongs to the
        // same uid.
        BaseRoomRepo room = PartyRoomManager.INSTANCE.getRoomCall();
        if (room != null) {
            // With a room current, the cached user is replaced by the room's lookup, or cleared
            // when the seat's uid is 0 or below; for example, an empty seat with uid 0 gets null.
            user.userInfo = seat.getUid() > 0 ? room.getUserByUid(seat.getUid()) : null;
        } else if (user.userInfo != null && user.userInfo.getUid() != seat.getUid()) {
            user.userInfo = null;
        }
        user.mute = seat.isMute();
        // Each null check on getProperties supplies a default: "" for text, 1 for sex and 0 for
        // charms; when properties are present, getSex may still give -1.
        user.avatar = seat.getProperties() == null ? "" : seat.getProperties().getAvatar();
        user.nick = seat.getProperties() == null ? "" : seat.getProperties().getNick();
        user.seatResUrl = seat.getProperties() == null ? "" : seat.getProperties().getSeatResUrl();
        user.sex = seat.getProperties() == null ? 1 : seat.getProperties().getSex();
        user.rmicCharm = seat.getProperties() == null ? 0 : seat.getProperties().getRmicCharm();
        user.rmicAllCharm = seat.getProperties() == null ? 0 : seat.getProperties().getRmicAllCharm();
        // Copy the seat's ticket and fake identity onto the cached user
        if (user.userInfo != null && seat.getProperties() != null) {
            // Writes into the UserModel object itself, so every holder of that object sees the new
            // ticket and fake identity, and null seat values overwrite the fake fields.
            user.userInfo.getProperties().setTicket(seat.getProperties().ticket);
            user.userInfo.getProperties().fakeAvatar = seat.getProperties().fakeAvatar;
            user.userInfo.getProperties().fakeNick = seat.getProperties().fakeNick;
        }

        return user;
    }

    /**
     * Builds an unplaced view of a user: position -1, enabled, unmuted, no seat resource and zero
     * charms; a null user gives null.
     */
    public static SeatUser fromUser(UserModel user) {
        if (user == null) return null;

        SeatUser seat = new SeatUser();
        seat.position = -1;
        seat.enable = true;
        seat.uid = user.getUid();
        seat.userInfo = user;
        seat.mute = false;
        seat.avatar = user.getAvatarSmall();
        seat.nick = user.getDisplayNameLegacy();
        seat.seatResUrl = "";
        seat.sex = user.getProperties().getSexValue();
        seat.rmicCharm = 0;
        seat.rmicAllCharm = 0;

        return seat;
    }

    public UserModel getUserInfo() {
        // Looks the user up only for a positive uid with nothing cached; with no room current it
        // returns null and tries again on the next call.
        if (uid > 0 && userInfo == null) {
            BaseRoomRepo room = PartyRoomManager.INSTANCE.getRoomCall();
            if (room != null) {
                userInfo = room.getUserByUid(uid);
            }
        }
        return userInfo;
    }

    @Override
    public Object clone() {
        SeatUser cloned = null;
        try {
            // Object.clone copies fields shallowly, so the clone shares userInfo; because the
            // class implements Cloneable, the catch is not reached and the result is non-null.
            cloned = (SeatUser) super.clone();
        } catch (CloneNotSupportedException cne) {

        }

        return cloned;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SeatUser)) return false;

        SeatUser seatUser = (SeatUser) o;

        // equals and hashCode cover the same twelve fields, including isOpen and userInfo, so two
        // seats with identical display data but different cached users are not equal.
        if (position != seatUser.position
                || mute != seatUser.mute
                || enable != seatUser.enable
                || uid != seatUser.uid
                || sex != seatUser.sex
                || rmicCharm != seatUser.rmicCharm
                || rmicAllCharm != seatUser.rmicAllCharm
                || isOpen != seatUser.isOpen) {
            return false;
        }

        if (!Objects.equals(avatar, seatUser.avatar)
                || !Objects.equals(nick, seatUser.nick)
                || !Objects.equals(seatResUrl, seatUser.seatResUrl)) {
            return false;
        }

        return Objects.equals(userInfo, seatUser.userInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(position, mute, enable, uid, avatar, nick, seatResUrl, sex, rmicCharm, rmicAllCharm, isOpen, userInfo);
    }

    @Override
    public void onUserInfo(boolean refresh, UserInfo2 userInfo, Object extraData) {
        if (userInfo == null) return;

        // Only sex is taken from the update, and only when its uid matches this seat; a null
        // update is ignored.
        if (uid == userInfo.uid) {
            sex = userInfo.sex;
        }
    }
}
