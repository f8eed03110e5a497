/*
 * A room red-envelope message that extends MsgItem and is filled from JSON by the Gson and Moshi
 * annotations. The sender's uid lives in the inherited msgId rather than in a field of its own.
 * The nested RedEnvelopeItem carries the item image, name and packet password. Only userInfo can
 * be set after creation, and most fields are exposed only through toString.
 */
package com.fensalin.singlite.deprecate.bean.party;

import app.model.MsgItem;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

public class RoomRedEnvelope extends MsgItem {
    @com.google.gson.annotations.SerializedName(value = "type")
    @com.squareup.moshi.Json(name = "type")
    private int type;

    @com.google.gson.annotations.SerializedName(value = "gptype")
    @com.squareup.moshi.Json(name = "gptype")
    private int gpType;

    @com.google.gson.annotations.SerializedName(value = "coin")
    @com.squareup.moshi.Json(name = "coin")
    private int coin;

    @com.google.gson.annotations.SerializedName(value = "num")
    @com.squareup.moshi.Json(name = "num")
    private int num;

    @com.google.gson.annotations.SerializedName(value = "btime")
    @com.squareup.moshi.Json(name = "btime")
    private long bTime;

    @com.google.gson.annotations.SerializedName(value = "etime")
    @com.squareup.moshi.Json(name = "etime")
    private long eTime;

    @com.google.gson.annotations.SerializedName(value = "id")
    @com.squareup.moshi.Json(name = "id")
    private String id;

    @com.google.gson.annotations.SerializedName(value = "authtoken")
    @com.squareup.moshi.Json(name = "authtoken")
    private String authToken;

    @com.google.gson.annotations.SerializedName(value = "loctime")
    @com.squareup.moshi.Json(name = "loctime")
    private long locTime;

    @com.google.gson.annotations.SerializedName(value = "svrtime")
    @com.squareup.moshi.Json(name = "svrtime")
    private long svrTime;

    @com.google.gson.annotations.SerializedName(value = "userInfo")
    @com.squareup.moshi.Json(name = "userInfo")
    private UserModel userInfo;

    @com.google.gson.annotations.SerializedName(value = "isOpened")
    @com.squareup.moshi.Json(name = "isOpened")
    private boolean isOpened;

    @com.google.gson.annotations.SerializedName(value = "propers")
    @com.squareup.moshi.Json(name = "propers")
    private RedEnvelopeItem propers;

    /**
     * Passes nulls and 0 to MsgItem; protected access limits direct construction to subclasses,
     * this package and reflective deserializers, which then fill the fields.
     */
    protected RoomRedEnvelope() {
        super(null, null, null, 0);
    }

    public void setUserInfo(UserModel user) {
        userInfo = user;
    }

    /** The sender's uid, carried in the inherited msgId (see toString). */
    public int getUid() {
        return msgId;
    }

    @Override
    public String toString() {
        // Omits gpType, locTime, svrTime and propers.
        return "RoomRedEnvelope{" +
                "uid=" + msgId +
                ", type=" + type +
                ", coin=" + coin +
                ", num=" + num +
                ", btime=" + bTime +
                ", etime=" + eTime +
                ", id='" + id + '\'' +
                ", authtoken='" + authToken + '\'' +
                ", userInfo=" + userInfo +
                ", isOpened=" + isOpened +
                '}';
    }

    /**
     * Has no accessors; its fields are filled by deserializing the outer propers key.
     */
    public static class RedEnvelopeItem {
        @com.google.gson.annotations.SerializedName(value = "item_image")
        @com.squareup.moshi.Json(name = "item_image")
        private String itemImage;

        @com.google.gson.annotations.SerializedName(value = "item_name")
        @com.squareup.moshi.Json(name = "item_name")
        private String itemName;

        @com.google.gson.annotations.SerializedName(value = "packet_passwd")
        @com.squareup.moshi.Json(name = "packet_passwd")
        private String packetPasswd;

        @Override
        public String toString() {
            // Delegates to Object.toString, so it prints the class name and hash code rather than
            // the item's fields.
            return super.toString();
        }
    }
}
