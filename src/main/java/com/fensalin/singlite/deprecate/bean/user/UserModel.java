/*
 * Holds a user as mapped by Gson, with uid, name, nick, role and tickets at the top level and most
 * other attributes as raw strings in the nested UserProperties. The getters of UserProperties
 * parse those strings to int, with a fallback (usually 0) on empty or bad text. The static
 * toUserInfo and fillFromUserInfo copy values between this model and UserInfo2, converting to and
 * from those strings. Avatar URL, display name and labelled name ask PartyRoomManager.INSTANCE for
 * the current room's repository and fall back to the stored avatar or nick when there is none.
 * Equality and hashing use the uid alone.
 */
package com.fensalin.singlite.deprecate.bean.user;

import android.text.TextUtils;

import java.io.Serializable;

import app.analytics.PartyRoomManager;
import app.build.UrlConfig;
import app.party.state3.PartyRoomState;
import party.basics.PartyBasicsRepo;
import com.google.gson.annotations.SerializedName;

public class UserModel implements Serializable, Cloneable {

    @SerializedName("name")
    protected String userName;
    @SerializedName("nick")
    protected String nickname;
    @SerializedName("uid")
    protected int userId;
    @SerializedName("role")
    protected int role;
    @SerializedName("propers")
    protected UserProperties properties = new UserProperties();
    @SerializedName("tickets")
    public int tickets;
    @SerializedName("userInfo")
    private UserInfo2 userInfo;


    /**
     * Writes into the passed userInfo2 and returns that same object. Numeric properties are parsed
     * from their strings, so an empty or non-numeric value arrives as 0, except sex, which arrives
     * as -1. For example, a stored singerLv of "12" becomes 12 and "abc" becomes 0.
     */
    public static UserInfo2 toUserInfo(UserInfo2 userInfo2, UserModel userModel) {
        userInfo2.uid = userModel.getUid();
        userInfo2.nick = userModel.nickname;
        userInfo2.singerLevel = userModel.getSingerLv();
        userInfo2.tagImg = userModel.getProperties().getTagImg();
        userInfo2.zone = userModel.getZone();
        userInfo2.sign = userModel.getSign();
        userInfo2.fansNum = userModel.getFansNum();
        userInfo2.musicAmount = userModel.getWorksNum();
        // getAvatarUrl answers from the current room repository when one exists, so headImg
        // depends on room state at call time.
        userInfo2.headImg = userModel.getAvatarUrl();
        userInfo2.isVip = userModel.getProperties().getIsVipValue();
        userInfo2.vipLevel = userModel.getVipLevel();
        userInfo2.sex = userModel.getProperties().getSexValue();
        userInfo2.isNoble = userModel.getProperties().getIsNobleValue();
        // getNbType prefers nb_type_v2, falls back to nb_type, then to 0.
        userInfo2.nobleType = userModel.getProperties().getNbType();
        userInfo2.familyName = userModel.getProperties().getFamilyName();
        userInfo2.fid = userModel.getProperties().getFid();
        userInfo2.fGuardLevel = userModel.getProperties().getFGuardLv();
        userInfo2.setFalias(userModel.getProperties().getFalias());
        userInfo2.infoCardUrl = userModel.getProperties().getResourceUrl();
        userInfo2.fontColor = userModel.getProperties().getFontColor();
        userInfo2.avatarFrame = userModel.getProperties().getAvatarFrame();
        userInfo2.aliasUid = userModel.getProperties().getAliasUid();
        userInfo2.medalStr = userModel.getProperties().getMedalStr();
        userInfo2.userLevel = userModel.getProperties().getUserLv();
        userInfo2.richLevel = userModel.getProperties().getRichLv();
        userInfo2.richTier = userModel.getProperties().getRichTier();
        userInfo2.nobleAuth = userModel.getProperties().getNbAuthValue();
        userInfo2.birthday = userModel.getProperties().birthday;
        // The ticket text becomes category here and goes back to ticket in fillFromUserInfo and
        // UserInfoConvertKt.
        userInfo2.category = userModel.getProperties().getTicket();
        userInfo2.focusNum = userModel.getFocusNum();
        userInfo2.joyValue = userModel.getProperties().getJoyValue();
        return userInfo2;
    }

    /**
     * Reverse of toUserInfo: writes into userModel and returns it. Numbers become decimal text
     * through String.valueOf, which the int getters parse back, so sex -1 is stored as "-1" and
     * reads back as -1. A null String passed through String.valueOf, such as familyName or the
     * tagImg copied into identity, is stored as the text "null".
     */
    public static UserModel fillFromUserInfo(UserModel userModel, UserInfo2 userInfo) {
        userModel.setUserInfo(userInfo);
        userModel.setUid(userInfo.uid);
        userModel.setNick(userInfo.nick);
        // The nick fills both nickname and userName, so getName and getNick agree after this call.
        userModel.setName(userInfo.nick);
        userModel.setSingerLv(String.valueOf(userInfo.singerLevel));
        userModel.setIdentity(String.valueOf(userInfo.tagImg));
        userModel.setZone(userInfo.zone);
        userModel.setSign(userInfo.sign);
        userModel.properties.setJoyValue(String.valueOf(userInfo.joyValue));
        userModel.setFocusNum(String.valueOf(userInfo.focusNum));
        // UserModel.setFalias writes properties.fansNum, so this stores the fan count.
        // properties.falias is set from UserInfo2.getDisplayName() further down.
        userModel.setFalias(String.valueOf(userInfo.fansNum));
        userModel.setWorksNum(String.valueOf(userInfo.musicAmount));
        userModel.setAvatar(userInfo.headImg);
        userModel.setIsVip(String.valueOf(userInfo.isVip));
        userModel.setVipLevel(String.valueOf(userInfo.vipLevel));
        userModel.getProperties().setSex(String.valueOf(userInfo.sex));
        userModel.getProperties().setIsNoble(String.valueOf(userInfo.isNoble));
        userModel.getProperties().setNbTypeV2(String.valueOf(userInfo.nobleType));
        userModel.getProperties().setFamilyName(String.valueOf(userInfo.familyName));
        userModel.getProperties().setFid(String.valueOf(userInfo.fid));
        userModel.getProperties().setFGuardLv(String.valueOf(userInfo.fGuardLevel));
        userModel.getProperties().setFalias(String.valueOf(userInfo.getDisplayName()));
        userModel.getProperties().setResourceUrl(userInfo.infoCardUrl);
        userModel.getProperties().setFontColor(userInfo.fontColor);
        userModel.getProperties().setAvatarFrame(userInfo.avatarFrame);
        userModel.getProperties().setTagImg(userInfo.tagImg);
        userModel.getProperties().setAliasUid(String.valueOf(userInfo.aliasUid));
        userModel.getProperties().setMedalStr(userInfo.medalStr);
        // UserProperties has no setters for these three, so the public fields are written
        // directly.
        userModel.getProperties().userLv = String.valueOf(userInfo.userLevel);
        userModel.getProperties().richLv = String.valueOf(userInfo.richLevel);
        userModel.getProperties().richTier = String.valueOf(userInfo.richTier);
        userModel.getProperties().setNbAuth(String.valueOf(userInfo.nobleAuth));
        userModel.getProperties().setSingerLv(String.valueOf(userInfo.singerLevel));
        userModel.getProperties().setTicket(String.valueOf(userInfo.category));
        return userModel;
    }

    @SerializedName("isPolarisOnMic")
    private boolean polarisOnMic;

    /**
     * True only when the raw isGuess text is exactly "1"; null, "0" or "true" all give false.
     */
    public boolean isGuess() {
        return "1".equals(getProperties().isGuess);
    }

    /**
     * A user with no account id behind it (no uid), whose card the party room does not show.
     */
    public boolean isAnonymous() {
        return getUid() <= 0;
    }

    public boolean isPolarisOnMic() {
        return polarisOnMic;
    }

    /**
     * Reads through getIsVipValue, so only text that parses to 1 counts. Empty or non-numeric text
     * parses to 0 and gives false.
     */
    public boolean isVip() {
        if (getProperties() == null) {
            return false;
        } else {
            return getProperties().getIsVipValue() == 1;
        }
    }

    public void setAvatar(String avatar) {
        properties.setAvatar(avatar);
    }

    /**
     * Despite its name, this writes properties.fansNum, not properties.falias.
     */
    public void setFalias(String falias) {
        getProperties().setFansNum(falias);
    }

    public void setFocusNum(String focusNum) {
        getProperties().setFocusNum(focusNum);
    }

    public void setIdentity(String identity) {
        getProperties().setIdentity(identity);
    }

    public void setIsVip(String is_vip) {
        getProperties().setIsVip(is_vip);
    }

    public void setName(String name) {
        this.userName = name;
    }

    public void setNick(String nick) {
        this.nickname = nick;
    }

    public void setPolarisOnMic(boolean isPolarisOnMic) {
        this.polarisOnMic = isPolarisOnMic;
    }

    /**
     * A null argument is ignored and the current properties object stays in place.
     */
    public void setProperties(UserProperties properties) {
        if (properties != null) {
            this.properties = properties;
        }
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSign(String sign) {
        getProperties().setSign(sign);
    }

    public void setSingerLv(String singer_lv) {
        getProperties().setSingerLv(singer_lv);
    }

    public void setUid(int uid) {
        this.userId = uid;
    }

    public void setUserInfo(UserInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    public void setVipLevel(String vipLevel) {
        getProperties().setVipLevel(vipLevel);
    }

    public void setWorksNum(String works_num) {
        getProperties().setWorksNum(works_num);
    }

    public void setZone(String zone) {
        getProperties().setZone(zone);
    }

    /**
     * With a room repository present, the result is whatever that repository's
     * getDisplayNameForUser returns for this model. Otherwise it is the avatar stored in
     * properties. getAvatarMedium, getAvatarSmall and toUserInfo all build on this value.
     */
    public String getAvatarUrl() {
        PartyBasicsRepo partyBasicsRepo = PartyRoomManager.INSTANCE.getRoomCall();
        if (partyBasicsRepo != null) {
            return partyBasicsRepo.getDisplayNameForUser(this);
        }
        return getAvatar();
    }


    /**
     * Compares uid only, so two models for the same user are equal whatever their other fields
     * hold. The argument is cast without a type check, so it must be a UserModel or a
     * ClassCastException is thrown.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return this.getUid() == ((UserModel) obj).getUid();
    }

    /**
     * Keeps every attribute as the raw string received under its JSON key. The typed getters
     * convert on each read and never throw; they return a fallback instead.
     */
    public static class UserProperties implements Serializable {
        @SerializedName("avatar")
        protected String avatar;
        @SerializedName("av_sign")
        protected String avSign;
        @SerializedName("gender")
        protected String gender;
        @SerializedName("zone")
        protected String zone;
        @SerializedName("av_gender")
        protected String avGender;
        @SerializedName("isVip")
        protected String isVip;
        @SerializedName("vipLevel")
        protected String vipLevel;
        @SerializedName("ticket1")
        protected String ticket1;
        @SerializedName("ticket2")
        protected String ticket2;
        @SerializedName("ticket")
        protected String ticket;
        @SerializedName("sex")
        protected String sex;
        @SerializedName("identity")
        protected String identity;
        @SerializedName("sign")
        protected String sign;
        @SerializedName("focusNum")
        protected String focusNum;
        @SerializedName("fansNum")
        protected String fansNum;
        @SerializedName("worksNum")
        protected String worksNum;
        @SerializedName("room_anchor")
        protected String roomAnchor;
        @SerializedName("medal")
        protected String medal;
        @SerializedName("medalStr")
        protected String medalStr;
        @SerializedName("dress")
        protected String dress;
        @SerializedName("singerTitleLv")
        protected String singerTitleLv;
        @SerializedName("singerLv")
        protected String singerLv;
        @SerializedName("nStarLevel")
        public String nStarLevel;
        @SerializedName("charm")
        public String charm;
        @SerializedName("is_birthday")
        public String isBirthday;
        @SerializedName("chat_skin_url")
        public String chatSkinUrl;
        @SerializedName("voice_effect")
        public String voiceEffect;
        // 趣值
        @SerializedName("joyValue")
        protected String joyValue;
        @SerializedName("cp")
        public String cp;
        @SerializedName("cp_state")
        public String cpState;
        @SerializedName("cp_level")
        public String cpLevel;
        @SerializedName("is_noble")
        private String isNoble;
        @SerializedName("nb_type")
        private String nbType;
        // 新贵族类型
        @SerializedName("nb_type_v2")
        private String nbTypeV2;
        @SerializedName("nb_auth")
        public String nbAuth;
        // 家族名
        @SerializedName("familyName")
        public String familyName;
        @SerializedName("falias")
        public String falias;
        @SerializedName("fid")
        public String fid;
        /**
         * 家族守护等级
         */
        @SerializedName("fGuardLv")
        public String fGuardLv;
        // 头像挂件
        @SerializedName("avatar_frame")
        public String avatarFrame;
        // 用户卡挂件
        @SerializedName("resource_url")
        public String resourceUrl;
        // 用户卡字体颜色
        @SerializedName("font_color")
        public String fontColor;
        @SerializedName("aliasUid")
        public String aliasUid;
        // 富豪等级
        @SerializedName("richLv")
        public String richLv;
        @SerializedName("richTier")
        public String richTier;
        // 用户等级
        @SerializedName("userLv")
        public String userLv;
        @SerializedName("tag_img")
        public String tagImg;
        @SerializedName("position")
        private String position;
        @SerializedName("focusValue")
        private String focusValue;
        @SerializedName("count")
        public String count;
        @SerializedName("host")
        private String host;
        @SerializedName("mic_switch")
        private String micSwitch;
        @SerializedName("mic_position")
        private String micPosition;
        @SerializedName("car_id")
        private String carId;
        @SerializedName("car_level")
        private String carLevel;
        @SerializedName("orientation_newcomer")
        public String orientationNewcomer;
        @SerializedName("orientation_debut")
        public String orientationDebut;
        @SerializedName("enter_from")
        public String enterFrom;
        @SerializedName("pk_last_mvp_rank")
        public String pkLastMvpRank;
        @SerializedName("arena_num")
        private String arenaNum;
        @SerializedName("mic_charm")
        private String micCharm;
        @SerializedName("total_charm")
        private String totalCharm;
        @SerializedName("charm_rank")
        private String charmRank;
        @SerializedName("mic_timelong")
        private String micTimelong;
        /**
         * 是否在麦上
         */
        @SerializedName("mic_connected")
        private String micConnected;
        /**
         * 箱子开启的倒计时
         */
        @SerializedName("box_countdown")
        private String boxCountdown;
        /**
         * 箱子累计天数
         */
        @SerializedName("box_days")
        private String boxDays;
        @SerializedName("boxcnt")
        private String boxcnt;
        @SerializedName("friendshipType")
        public String friendshipType;

        @SerializedName("seatResUrl")
        private String seatResUrl;

        @SerializedName("cooldown")
        public String cooldown;

        public String getSeatResUrl() {
            return seatResUrl;
        }

        @SerializedName("familyRole")
        public String familyRole;

        @SerializedName("robot")
        public String robot;

        @SerializedName("float_window_id")
        public String floatWindowId;


        @SerializedName("birthday")
        public String birthday;
        @SerializedName("isGuess")
        public String isGuess;

        /**
         * 假昵称
         */
        @SerializedName("fake_nick")
        public String fakeNick;

        /**
         * 假头像
         */
        @SerializedName("fake_avatar")
        public String fakeAvatar;

        /**
         * Parses with a fallback of 0, the default used by every numeric getter except
         * getSexValue.
         */
        private int getParseInt(String source) {
            return getInt(source, 0);
        }

        /**
         * Null or empty text returns defaultValue without parsing. Text that Integer.valueOf
         * rejects, such as "7a" or a number beyond int range, is caught and also gives
         * defaultValue. For example, "7" gives 7, while "" and "abc" give the default.
         */
        private int getInt(String source, int defaultValue) {
            try {
                if (TextUtils.isEmpty(source)) return defaultValue;
                return Integer.valueOf(source);
            } catch (Exception e) {
                return defaultValue;
            }
        }

        public void setIsNoble(String _isNoble) {
            this.isNoble = _isNoble;
        }

        public void setFalias(String falias) {
            this.falias = falias;
        }

        public void setNbAuth(String isNbAuth) {
            this.nbAuth = isNbAuth;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarLevel(String carLevel) {
            this.carLevel = carLevel;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFocusNum(String focusNum) {
            this.focusNum = focusNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public void setWorksNum(String worksNum) {
            this.worksNum = worksNum;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setJoyValue(String joyValue) {
            this.joyValue = joyValue;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setAliasUid(String aliasUid) {
            this.aliasUid = aliasUid;
        }

        public void setMedalStr(String medalStr) {
            this.medalStr = medalStr;
        }

        public void setFGuardLv(String fGuardLv) {
            this.fGuardLv = fGuardLv;
        }

        public void setNbTypeV2(String nbTypeV2) {
            this.nbTypeV2 = nbTypeV2;
        }

        public void setFloatWindowId(String floatWindowId) {
            this.floatWindowId = floatWindowId;
        }

        public void setSingerLv(String singerLv) {
            this.singerLv = singerLv;
        }

        public void setTagImg(String tagImg) {
            this.tagImg = tagImg;
        }


        public int getTicket() {
            return getParseInt(ticket);
        }

        public int getCarLevel() {
            return getParseInt(carLevel);
        }

        public int getCarId() {
            return getParseInt(carId);
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public String getFontColor() {
            return fontColor;
        }

        public int getFid() {
            return getParseInt(fid);
        }

        // 新贵族类型
        public int getNbType() {
            // Parsing again cannot fail here, since getNbTypeOrDefault only returns text that
            // already parsed.
            return getParseInt(getNbTypeOrDefault());
        }

        /**
         * Returns the first of nbTypeV2 and nbType that parses as an int, else "0"; a null value
         * fails parseInt and falls through. For example, nbTypeV2 null and nbType "3" give "3".
         */
        public String getNbTypeOrDefault() {
            try {
                Integer.parseInt(nbTypeV2);
                return nbTypeV2;
            } catch (Exception e) {
                try {
                    Integer.parseInt(nbType);
                    return nbType;
                } catch (Exception e2) {
                    return "0";
                }
            }
        }

        public int getNbAuthValue() {
            return getParseInt(nbAuth);
        }

        public boolean isNbAuth() {
            return getParseInt(nbAuth) == 1;
        }

        public String getMedalStr() {
            return medalStr;
        }

        /**
         * Same result as getParseInt: 0 for null, empty or non-numeric text. getRichTier and
         * getUserLv below follow the same pattern.
         */
        public int getRichLv() {
            try {
                return Integer.parseInt(richLv);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getRichTier() {
            try {
                return Integer.parseInt(richTier);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getFGuardLv() {
            return getParseInt(fGuardLv);
        }

        public int getUserLv() {
            try {
                return Integer.parseInt(userLv);
            } catch (Exception e) {
                return 0;
            }
        }

        public String getTagImg() {
            return tagImg;
        }

        /**
         * True only for text that parses to a positive number; 0, negatives and bad text give
         * false.
         */
        public boolean hasOrientationNewcomer() {
            try {
                return Integer.parseInt(orientationNewcomer) > 0;
            } catch (Exception e) {
                return false;
            }
        }

        public String getFamilyName() {
            return this.familyName;
        }

        public int getIsNobleValue() {
            return getParseInt(isNoble);
        }

        /**
         * Falls back to -1 rather than 0, so a missing or unparsable sex is distinct from a stored
         * "0".
         */
        public int getSexValue() {
            return getInt(sex, -1);
        }

        /**
         * Only text that parses to exactly 1 counts; isNoble below applies the same rule.
         */
        public boolean isBirthday() {
            try {
                return Integer.parseInt(isBirthday) == 1;
            } catch (Exception e) {
                return false;
            }
        }

        public boolean isNoble() {
            try {
                return Integer.valueOf(isNoble) == 1;
            } catch (Exception e) {
                return false;
            }
        }


        public String getSign() {
            return sign;
        }

        public int getIdentityValue() {
            return getParseInt(identity);
        }

        public String getZoneValue() {
            return zone;
        }


        public int getFansNum() {
            return getParseInt(fansNum);
        }

        public int getWorksNum() {
            return getParseInt(worksNum);
        }

        public int getVipLevelInt() {
            return getParseInt(vipLevel);
        }


        public int getJoyValue() {
            return getParseInt(joyValue);
        }

        public int getIsVipValue() {
            return getParseInt(isVip);
        }

        public int getSingerLv() {
            return getParseInt(singerLv);
        }

        public int getFocusNum() {
            return getParseInt(focusNum);
        }

        public int getAliasUid() {
            return getParseInt(aliasUid);
        }

        public int getCooldown() {
            return getParseInt(cooldown);
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFalias() {
            return falias;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        /** True when the saved avatar frame is an SVGA animation (its URL ends in ".svga"). */
        public boolean isSvgaSupported() {
            return avatarFrame != null && avatarFrame.endsWith(".svga");
        }
    }

    /**
     * Derived from uid alone, so models that are equal also hash alike, as equals requires. For
     * uid 3 it gives 9 - 3 = 6. Uids 0 and 1 both give 0, and large uids wrap around in int
     * arithmetic.
     */
    @Override
    public int hashCode() {
        return this.getUid() * this.getUid() - this.getUid();
    }

    public String getAvatar() {
        return getProperties().getAvatar();
    }

    /**
     * Appends "_medium" to the avatar URL unless that URL is null, empty or accepted by
     * UrlConfig.isTrustedImageHost, in which case it is returned unchanged. For example, "a.jpg"
     * becomes "a.jpg_medium". getAvatarUrl is evaluated again for each check and for the result.
     */
    public String getAvatarMedium() {
        if (this.getAvatarUrl() != null && !this.getAvatarUrl().equals("") && !UrlConfig.isTrustedImageHost(this.getAvatarUrl())) {
            return this.getAvatarUrl() + "" + "_medium";
        } else {
            return this.getAvatarUrl();
        }
    }

    /**
     * Same rule as getAvatarMedium, with the suffix "_small".
     */
    public String getAvatarSmall() {
        if (this.getAvatarUrl() != null && !this.getAvatarUrl().equals("") && !UrlConfig.isTrustedImageHost(this.getAvatarUrl())) {
            return this.getAvatarUrl() + "" + "_small";
        } else {
            return this.getAvatarUrl();
        }
    }

    /**
     * Adds the room repository's bulletin text in parentheses after the nick only when a
     * repository and a room state both exist and the room's online total currently holds 5. For
     * nick "Nick" and bulletin "X" that gives "Nick(X)"; otherwise only the nick is returned.
     */
    public String getNameWithLabel() {
        PartyRoomManager partyRoomManager = PartyRoomManager.INSTANCE;
        PartyBasicsRepo partyBasicsRepo = partyRoomManager.getRoomCall();
        PartyRoomState partyRoomState = partyRoomManager.getRoomViewModel();
        if (partyBasicsRepo != null && partyRoomState != null && partyRoomState.getOnlineTotal().getValue() == 5) {
            return getNick() + "(" + partyBasicsRepo.getDisplayBulletinForUser(this) + ")";
        } else {
            return getNick();
        }
    }

    @Deprecated
    public String getDisplayNameLegacy() {
        return getDisplayName();
    }

    /**
     * Falls back to "UID" plus the raw uid when the display name is null or empty; uid 42 gives
     * "UID42".
     */
    public String getDisplayNameOrUid() {
        String result = getDisplayName();
        if (!TextUtils.isEmpty(result))
            return result;
        return "UID" + userId;
    }

    /**
     * With a room repository present, its bulletin text for this model replaces the nick and is
     * returned as is, even when empty.
     */
    public String getDisplayName() {
        PartyBasicsRepo partyBasicsRepo = PartyRoomManager.INSTANCE.getRoomCall();
        if (partyBasicsRepo != null) {
            return partyBasicsRepo.getDisplayBulletinForUser(this);
        }
        return getNick();
    }

    public int getFansNum() {
        return getProperties().getFansNum();
    }

    public int getFocusNum() {
        return getProperties().getFocusNum();
    }

    /**
     * Creates an empty UserProperties if the field is null, so every getter and setter routed
     * through here gets an object.
     */
    public UserProperties getProperties() {
        if (this.properties == null) {
            this.properties = new UserProperties();
        }
        return properties;
    }

    public String getName() {
        return userName;
    }

    public String getNick() {
        return nickname;
    }

    public int getRole() {
        return role;
    }

    public String getSign() {
        return getProperties().getSign();
    }

    public int getSingerLv() {
        return getProperties().getSingerLv();
    }

    public int getUid() {
        return userId;
    }

    public UserInfo2 getUserInfo() {
        return userInfo;
    }

    public int getVipLevel() {
        return getProperties().getVipLevelInt();
    }

    public int getWorksNum() {
        return getProperties().getWorksNum();
    }

    public String getZone() {
        return getProperties().getZoneValue();
    }
}
