package com.fensalin.singlite.deprecate.bean.party;

import android.text.TextUtils;

import java.io.Serializable;

import app.util.StringHelper;

public class SeatInfo implements Serializable {
    @naming.JsonKey(value = "uid")
    @mapping.FieldKey(name = "uid")
    private int uid;

    @naming.JsonKey(value = "enable")
    @mapping.FieldKey(name = "enable")
    private boolean enable;

    @naming.JsonKey(value = "mute")
    @mapping.FieldKey(name = "mute")
    private boolean mute;

    @naming.JsonKey(value = "propers")
    @mapping.FieldKey(name = "propers")
    private SeatProperties propers;

    /**
     * Unlike RoomInfo there is no fallback here: this returns null when propers is absent, and
     * callers must check, as SeatUser.fill does.
     */
    public SeatProperties getProperties() {
        return propers;
    }

    public int getUid() {
        return uid;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * Numeric values arrive as strings and are converted by the getters with parseIntSafe.
     * fakeNick, fakeAvatar and ticket are public and read directly by SeatUser.fill.
     */
    public static class SeatProperties implements Serializable {
        @naming.JsonKey(value = "avatar")
        @mapping.FieldKey(name = "avatar")
        private String avatar;

        @naming.JsonKey(value = "nick")
        @mapping.FieldKey(name = "nick")
        private String nick;

        @naming.JsonKey(value = "seatResUrl")
        @mapping.FieldKey(name = "seatResUrl")
        private String seatResUrl;

        @naming.JsonKey(value = "sex")
        @mapping.FieldKey(name = "sex")
        private String sex;

        @naming.JsonKey(value = "rmic_charm")
        @mapping.FieldKey(name = "rmic_charm")
        private String rmicCharm;

        @naming.JsonKey(value = "rmic_all_charm")
        @mapping.FieldKey(name = "rmic_all_charm")
        private String rmicAllCharm;

        @mapping.FieldKey(name = "fake_nick")
        @naming.JsonKey(value = "fake_nick")
        public String fakeNick;

        @mapping.FieldKey(name = "fake_avatar")
        @naming.JsonKey(value = "fake_avatar")
        public String fakeAvatar;

        @naming.JsonKey(value = "ticket")
        @mapping.FieldKey(name = "ticket")
        public String ticket;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public int getRmicAllCharm() {
            return StringHelper.parseIntSafe(rmicAllCharm);
        }

        public int getRmicCharm() {
            return StringHelper.parseIntSafe(rmicCharm);
        }

        public String getSeatResUrl() {
            return seatResUrl;
        }

        // -1 when no sex is given
        public int getSex() {
            // TextUtils.isEmpty treats null and "" alike. Any other string, including whitespace,
            // goes to parseIntSafe.
            if (TextUtils.isEmpty(sex)) return -1;
            return StringHelper.parseIntSafe(sex);
        }
    }
}
