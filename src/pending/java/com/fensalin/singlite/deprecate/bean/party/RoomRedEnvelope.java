package com.fensalin.singlite.deprecate.bean.party;

import app.model.MsgItem;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

/**
 * Red envelope message in a room. Its fields are filled from JSON by their key annotations.
 */
public class RoomRedEnvelope extends MsgItem {
    @naming.JsonKey(value = "type")
    @mapping.FieldKey(name = "type")
    private int type;

    @naming.JsonKey(value = "gptype")
    @mapping.FieldKey(name = "gptype")
    private int gpType;

    @naming.JsonKey(value = "coin")
    @mapping.FieldKey(name = "coin")
    private int coin;

    @naming.JsonKey(value = "num")
    @mapping.FieldKey(name = "num")
    private int num;

    @naming.JsonKey(value = "btime")
    @mapping.FieldKey(name = "btime")
    private long bTime;

    @naming.JsonKey(value = "etime")
    @mapping.FieldKey(name = "etime")
    private long eTime;

    @naming.JsonKey(value = "id")
    @mapping.FieldKey(name = "id")
    private String id;

    @naming.JsonKey(value = "authtoken")
    @mapping.FieldKey(name = "authtoken")
    private String authToken;

    @naming.JsonKey(value = "loctime")
    @mapping.FieldKey(name = "loctime")
    private long locTime;

    @naming.JsonKey(value = "svrtime")
    @mapping.FieldKey(name = "svrtime")
    private long svrTime;

    @naming.JsonKey(value = "userInfo")
    @mapping.FieldKey(name = "userInfo")
    private UserModel userInfo;

    @naming.JsonKey(value = "isOpened")
    @mapping.FieldKey(name = "isOpened")
    private boolean isOpened;

    @naming.JsonKey(value = "propers")
    @mapping.FieldKey(name = "propers")
    private RedEnvelopeItem propers;

    /**
     * Being protected, this can only be called from subclasses or this package. MsgItem receives
     * three nulls and 0.
     */
    protected RoomRedEnvelope() {
        super(null, null, null, 0);
    }

    public void setUserInfo(UserModel user) {
        userInfo = user;
    }

    @Override
    public String toString() {
        // The "uid" label prints the inherited msgId. gpType, locTime, svrTime and propers are
        // left out.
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

    public static class RedEnvelopeItem {
        @naming.JsonKey(value = "item_image")
        @mapping.FieldKey(name = "item_image")
        private String itemImage;

        @naming.JsonKey(value = "item_name")
        @mapping.FieldKey(name = "item_name")
        private String itemName;

        @naming.JsonKey(value = "packet_passwd")
        @mapping.FieldKey(name = "packet_passwd")
        private String packetPasswd;

        /**
         * This defers to Object.toString, so the item's fields never appear in the output.
         */
        @Override
        public String toString() {
            return super.toString();
        }
    }
}
