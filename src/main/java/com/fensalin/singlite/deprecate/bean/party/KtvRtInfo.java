/*
 * Immutable JSON model whose top level holds three integer-keyed maps: room_infos to RInfo,
 * user_infos to UInfo and gift_infos to GInfo. RInfo in turn holds lists of integers and CInfo
 * entries plus two SInfo records, and Chat pairs one UInfo with one CInfo. Each nested class gives
 * its fields Gson SerializedName keys and its constructor parameters matching Moshi Json names.
 * Each rejects null for its required references through Kotlin Intrinsics and bases equals,
 * hashCode and toString on every field. SInfo is the only one whose string may be null, and the
 * outer class defines no equality of its own.
 */
package com.fensalin.singlite.deprecate.bean.party;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class KtvRtInfo {
    /**
     * Created once when the class loads, through the public marker-taking constructor, because the
     * no-argument one is private.
     */
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY;
    @SerializedName("room_infos")
    private final Map<Integer, RInfo> roomInfos;
    @SerializedName("user_infos")
    private final Map<Integer, UInfo> userInfos;
    @SerializedName("gift_infos")
    private final Map<Integer, GInfo> giftInfos;

    static {
        // Assigning the value in a static block rather than inline makes STABILITY a non-constant
        // field, so other classes read it at run time instead of compiling the literal into
        // themselves.
        STABILITY = 8;
    }

    public KtvRtInfo(
            @Json(name = "room_infos") Map<Integer, RInfo> room_infos,
            @Json(name = "user_infos") Map<Integer, UInfo> user_infos,
            @Json(name = "gift_infos") Map<Integer, GInfo> gift_infos
    ) {
        // All three maps are required; a null throws here with its JSON key in the message, before
        // any field is set.
        Intrinsics.checkNotNullParameter(room_infos, "room_infos");
        Intrinsics.checkNotNullParameter(user_infos, "user_infos");
        Intrinsics.checkNotNullParameter(gift_infos, "gift_infos");

        // The maps are stored by reference, not copied, so later changes made through the caller's
        // map show through this object.
        this.roomInfos = room_infos;
        this.userInfos = user_infos;
        this.giftInfos = gift_infos;
    }

    /**
     * Value object with an int from and a required text string, compared and hashed on both
     * fields.
     */
    public static final class CInfo {
        @SerializedName("from")
        private final int from;
        @SerializedName("text")
        private final String text;

        public CInfo(
                @Json(name = "from") int from,
                @Json(name = "text") String text
        ) {
            // Only text is checked, because from is a primitive and cannot be null.
            Intrinsics.checkNotNullParameter(text, "text");

            this.from = from;
            this.text = text;
        }

        /**
         * Builds a fresh instance from both arguments and repeats the constructor's null check
         * before delegating to it.
         */
        public final CInfo copy(
                @Json(name = "from") int from,
                @Json(name = "text") String text
        ) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new CInfo(from, text);
        }

        @Override
        public boolean equals(final Object o) {
            // The identity test returns early, so comparing an object with itself skips the field
            // checks.
            if(this == o) return true;
            if(!(o instanceof CInfo)) return false;

            final CInfo cInfo = (CInfo) o;
            if(from != cInfo.from) return false;
            if(!Intrinsics.areEqual(text, cInfo.text)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For example, from 5 and text "hi" give 31*5 + "hi".hashCode() = 155 + 3329 = 3484.
            return (31 * from) + text.hashCode();
        }

        @Override
        public String toString() {
            return "CInfo(from=" + from + ", text=" + text + ")";
        }
    }

    /**
     * Combines one UInfo and one CInfo, both required, with equality delegated to their own equals
     * methods.
     */
    public static final class Chat {
        @SerializedName("user")
        private final UInfo user;
        @SerializedName("chat")
        private final CInfo chat;

        public Chat(
                @Json(name = "user") UInfo user,
                @Json(name = "chat") CInfo chat
        ) {
            // The checks run in parameter order, so when both arguments are null the exception
            // names user.
            Intrinsics.checkNotNullParameter(user, "user");
            Intrinsics.checkNotNullParameter(chat, "chat");

            this.user = user;
            this.chat = chat;
        }

        public final Chat copy(
                @Json(name = "user") UInfo user,
                @Json(name = "chat") CInfo chat
        ) {
            Intrinsics.checkNotNullParameter(user, "user");
            Intrinsics.checkNotNullParameter(chat, "chat");
            return new Chat(user, chat);
        }

        @Override
        public boolean equals(final Object o) {
            if(this == o) return true;
            if(!(o instanceof Chat)) return false;

            final Chat chat = (Chat) o;
            if(!Intrinsics.areEqual(user, chat.user)) return false;
            // The this qualifier is required because the local variable chat shadows the field.
            // Without it, the local Chat would be compared with a CInfo and the test would never
            // match.
            if(!Intrinsics.areEqual(this.chat, chat.chat)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Relies on the hashCode methods of UInfo and CInfo, which use the same fields their
            // equals methods compare, so it stays consistent with equals.
            return (31 * user.hashCode()) + chat.hashCode();
        }

        @Override
        public String toString() {
            return "Chat(user=" + user + ", chat=" + chat + ")";
        }
    }

    /**
     * Has no members beyond its two constructors; the public one ignores its marker argument and
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Holds a single required gift_img string, which alone decides equality and the hash.
     */
    public static final class GInfo {
        @SerializedName("gift_img")
        private final String giftImg;

        public GInfo(@Json(name = "gift_img") String gift_img) {
            // A null gift_img throws here, which is why hashCode can call giftImg.hashCode()
            // directly.
            Intrinsics.checkNotNullParameter(gift_img, "gift_img");
            this.giftImg = gift_img;
        }

        public final GInfo copy(@Json(name = "gift_img") String gift_img) {
            Intrinsics.checkNotNullParameter(gift_img, "gift_img");
            return new GInfo(gift_img);
        }

        @Override
        public boolean equals(final Object o) {
            if(this == o) return true;
            if(!(o instanceof GInfo)) return false;

            final GInfo gInfo = (GInfo) o;
            if(!Intrinsics.areEqual(this.giftImg, gInfo.giftImg)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Returns the string's own hash, so two GInfo with equal strings hash alike, as equals
            // requires.
            return this.giftImg.hashCode();
        }

        @Override
        public String toString() {
            return "GInfo(gift_img=" + this.giftImg + ")";
        }
    }

    /**
     * Fifteen-field record read from the JSON keys on its fields. The eight reference fields are
     * required and checked, and the seven primitive fields take whatever numbers or flags arrive.
     */
    public static final class RInfo {
        @SerializedName("rid")
        private final int rid;
        @SerializedName("media_url")
        private final String mediaUrl;
        @SerializedName("mic_queue_cnt")
        private final int micQueueCnt;
        /**
         * Compared with List.equals, so the same integers in a different order make two records
         * unequal.
         */
        @SerializedName("gifts")
        private final List<Integer> gifts;
        @SerializedName("chats")
        private final List<CInfo> chats;
        @SerializedName("host_uid")
        private final int hostUid;
        @SerializedName("media_type")
        private final String mediaType;
        @SerializedName("media_channel")
        private final String mediaChannel;
        @SerializedName("lwm_pool_coins")
        private final int lwmPoolCoins;
        @SerializedName("playmode")
        private final int playmode;
        @SerializedName("singer_info")
        private final SInfo singerInfo;
        @SerializedName("next_singer_info")
        private final SInfo nextSingerInfo;
        /**
         * Like gifts, compared element by element in order.
         */
        @SerializedName("seat_uids")
        private final List<Integer> seatUids;
        @SerializedName("is_friendship")
        private final int isFriendship;
        @SerializedName("encrypt")
        private final boolean encrypt;

        /**
         * Every field must be supplied; no defaults or marker constructor exist for this class.
         */
        public RInfo(
                @Json(name = "rid") int rid, 
                @Json(name = "media_url") String media_url, 
                @Json(name = "mic_queue_cnt") int micQueueCnt, 
                @Json(name = "gifts") List<Integer> gifts, 
                @Json(name = "chats") List<CInfo> chats, 
                @Json(name = "host_uid") int hostUid, 
                @Json(name = "media_type") String media_type, 
                @Json(name = "media_channel") String media_channel, 
                @Json(name = "lwm_pool_coins") int lwmPoolCoins, 
                @Json(name = "playmode") int playmode, 
                @Json(name = "singer_info") SInfo singer_info, 
                @Json(name = "next_singer_info") SInfo next_singer_info, 
                @Json(name = "seat_uids") List<Integer> seat_uids, 
                @Json(name = "is_friendship") int isFriendship, 
                @Json(name = "encrypt") boolean encrypt
        ) {
            // The eight checks run in parameter order, and the first null throws with its JSON key
            // before any field is assigned.
            Intrinsics.checkNotNullParameter(media_url, "media_url");
            Intrinsics.checkNotNullParameter(gifts, "gifts");
            Intrinsics.checkNotNullParameter(chats, "chats");
            Intrinsics.checkNotNullParameter(media_type, "media_type");
            Intrinsics.checkNotNullParameter(media_channel, "media_channel");
            Intrinsics.checkNotNullParameter(singer_info, "singer_info");
            Intrinsics.checkNotNullParameter(next_singer_info, "next_singer_info");
            Intrinsics.checkNotNullParameter(seat_uids, "seat_uids");

            // Lists and nested records are stored by reference, not copied.
            this.rid = rid;
            this.mediaUrl = media_url;
            this.micQueueCnt = micQueueCnt;
            this.gifts = gifts;
            this.chats = chats;
            this.hostUid = hostUid;
            this.mediaType = media_type;
            this.mediaChannel = media_channel;
            this.lwmPoolCoins = lwmPoolCoins;
            this.playmode = playmode;
            this.singerInfo = singer_info;
            this.nextSingerInfo = next_singer_info;
            this.seatUids = seat_uids;
            this.isFriendship = isFriendship;
            this.encrypt = encrypt;
        }

        /**
         * Repeats the same eight null checks, which then run a second time inside the constructor
         * it calls.
         */
        public final RInfo copy(
                @Json(name = "rid") int rid, 
                @Json(name = "media_url") String media_url, 
                @Json(name = "mic_queue_cnt") int micQueueCnt, 
                @Json(name = "gifts") List<Integer> gifts, 
                @Json(name = "chats") List<CInfo> chats, 
                @Json(name = "host_uid") int hostUid, 
                @Json(name = "media_type") String media_type, 
                @Json(name = "media_channel") String media_channel, 
                @Json(name = "lwm_pool_coins") int lwmPoolCoins, 
                @Json(name = "playmode") int playmode, 
                @Json(name = "singer_info") SInfo singer_info, 
                @Json(name = "next_singer_info") SInfo next_singer_info, 
                @Json(name = "seat_uids") List<Integer> seat_uids, 
                @Json(name = "is_friendship") int isFriendship, 
                @Json(name = "encrypt") boolean encrypt
        ) {
            Intrinsics.checkNotNullParameter(media_url, "media_url");
            Intrinsics.checkNotNullParameter(gifts, "gifts");
            Intrinsics.checkNotNullParameter(chats, "chats");
            Intrinsics.checkNotNullParameter(media_type, "media_type");
            Intrinsics.checkNotNullParameter(media_channel, "media_channel");
            Intrinsics.checkNotNullParameter(singer_info, "singer_info");
            Intrinsics.checkNotNullParameter(next_singer_info, "next_singer_info");
            Intrinsics.checkNotNullParameter(seat_uids, "seat_uids");

            return new RInfo(rid, media_url, micQueueCnt, gifts, chats, hostUid, media_type, media_channel, lwmPoolCoins, playmode, singer_info, next_singer_info, seat_uids, isFriendship, encrypt);
        }

        @Override
        public boolean equals(final Object o) {
            if(this == o) return true;
            if(!(o instanceof RInfo)) return false;

            final RInfo rInfo = (RInfo) o;
            // Cheap primitive comparisons are interleaved with reference ones in declaration
            // order, and the first mismatch returns false.
            if(this.rid != rInfo.rid) return false;
            if(!Intrinsics.areEqual(this.mediaUrl, rInfo.mediaUrl)) return false;
            if(this.micQueueCnt != rInfo.micQueueCnt) return false;
            if(!Intrinsics.areEqual(this.gifts, rInfo.gifts)) return false;
            if(!Intrinsics.areEqual(this.chats, rInfo.chats)) return false;
            if(this.hostUid != rInfo.hostUid) return false;
            if(!Intrinsics.areEqual(this.mediaType, rInfo.mediaType)) return false;
            if(!Intrinsics.areEqual(this.mediaChannel, rInfo.mediaChannel)) return false;
            if(this.lwmPoolCoins != rInfo.lwmPoolCoins) return false;
            if(this.playmode != rInfo.playmode) return false;
            if(!Intrinsics.areEqual(this.singerInfo, rInfo.singerInfo)) return false;
            if(!Intrinsics.areEqual(this.nextSingerInfo, rInfo.nextSingerInfo)) return false;
            if(!Intrinsics.areEqual(this.seatUids, rInfo.seatUids)) return false;
            if(this.isFriendship != rInfo.isFriendship) return false;
            if(this.encrypt != rInfo.encrypt) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds all fifteen fields in declaration order with multiplier 31, the same set
            // equals compares. Intermediate results may overflow and wrap, as Java int arithmetic
            // does.
            int result = this.rid;
            result = 31 * result + this.mediaUrl.hashCode();
            result = 31 * result + this.micQueueCnt;
            result = 31 * result + this.gifts.hashCode();
            result = 31 * result + this.chats.hashCode();
            result = 31 * result + this.hostUid;
            result = 31 * result + this.mediaType.hashCode();
            result = 31 * result + this.mediaChannel.hashCode();
            result = 31 * result + this.lwmPoolCoins;
            result = 31 * result + this.playmode;
            result = 31 * result + this.singerInfo.hashCode();
            result = 31 * result + this.nextSingerInfo.hashCode();
            result = 31 * result + this.seatUids.hashCode();
            result = 31 * result + this.isFriendship;
            // The boolean adds 1 for true and 0 for false; for example, a running result of 10
            // becomes 10*31 + 1 = 311 when encrypt is true.
            return (result * 31) + (this.encrypt ? 1 : 0);
        }

        @Override
        public String toString() {
            // Nested lists and records print through their own toString methods, so the output of
            // one room includes every chat, SInfo and list in full.
            return "RInfo(rid=" + this.rid + ", media_url=" + this.mediaUrl + ", mic_queue_cnt=" + this.micQueueCnt + ", gifts=" + this.gifts + ", chats=" + this.chats + ", host_uid=" + this.hostUid + ", media_type=" + this.mediaType + ", media_channel=" + this.mediaChannel + ", lwm_pool_coins=" + this.lwmPoolCoins + ", playmode=" + this.playmode + ", singer_info=" + this.singerInfo + ", next_singer_info=" + this.nextSingerInfo + ", seat_uids=" + this.seatUids + ", is_friendship=" + this.isFriendship + ", encrypt=" + this.encrypt + ")";
        }
    }

    /**
     * Four-field record with no null checks at all, so song_name may be null; both equals and
     * hashCode handle that case.
     */
    public static final class SInfo {
        @SerializedName("uid")
        private final int uid;
        @SerializedName("song_name")
        private final String songName;
        @SerializedName("item_id")
        private final int itemId;
        @SerializedName("seat_no")
        private final int seatNo;

        /**
         * Unlike the other constructors here, this one accepts a null songName.
         */
        public SInfo(
                @Json(name = "uid") int uid,
                @Json(name = "song_name") String songName,
                @Json(name = "item_id") int itemId,
                @Json(name = "seat_no") int seatNo
        ) {
            this.uid = uid;
            this.songName = songName;
            this.itemId = itemId;
            this.seatNo = seatNo;
        }

        public final SInfo copy(
                @Json(name = "uid") int uid, 
                @Json(name = "song_name") String songName, 
                @Json(name = "item_id") int itemId, 
                @Json(name = "seat_no") int seatNo
        ) {
            return new SInfo(uid, songName, itemId, seatNo);
        }

        @Override
        public boolean equals(final Object o) {
            if(this == o) return true;
            if(!(o instanceof SInfo)) return false;

            final SInfo sInfo = (SInfo) o;
            if(this.uid != sInfo.uid) return false;
            // areEqual treats two null names as equal, so two records that both lack a song name
            // can still match.
            if(!Intrinsics.areEqual(this.songName, sInfo.songName)) return false;
            if(this.itemId != sInfo.itemId) return false;
            if(this.seatNo != sInfo.seatNo) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null songName contributes 0. For example, uid 1, a null name, itemId 2 and seatNo
            // 3 give ((31*1+0)*31+2)*31+3 = (961+2)*31+3 = 29856.
            return (31 * ((31 * uid) + (songName == null ? 0 : songName.hashCode())) + itemId) * 31 + seatNo;
        }

        @Override
        public String toString() {
            return "SInfo(uid=" + this.uid + ", song_name=" + this.songName + ", item_id=" + this.itemId + ", seat_no=" + this.seatNo + ")";
        }
    }

    /**
     * Holds a required nick and avatar string plus two plain int values, sex and uid.
     */
    public static final class UInfo {
        @SerializedName("nick")
        private final String nick;
        @SerializedName("avatar")
        private final String avatar;
        @SerializedName("sex")
        private final int sex;
        @SerializedName("uid")
        private final int uid;

        public UInfo(
                @Json(name = "nick") String nick,
                @Json(name = "avatar") String avatar,
                @Json(name = "sex") int sex,
                @Json(name = "uid") int uid
        ) {
            // Only the two strings are checked, because sex and uid are primitives.
            Intrinsics.checkNotNullParameter(nick, "nick");
            Intrinsics.checkNotNullParameter(avatar, "avatar");

            this.nick = nick;
            this.avatar = avatar;
            this.sex = sex;
            this.uid = uid;
        }

        /**
         * Builds a fresh instance from all four arguments and repeats the string checks before
         * delegating.
         */
        public final UInfo copy(
                @Json(name = "nick") String nick,
                @Json(name = "avatar") String avatar,
                @Json(name = "sex") int sex,
                @Json(name = "uid") int uid
        ) {
            Intrinsics.checkNotNullParameter(nick, "nick");
            Intrinsics.checkNotNullParameter(avatar, "avatar");
            return new UInfo(nick, avatar, sex, uid);
        }

        @Override
        public boolean equals(final Object o) {
            if(this == o) return true;
            if(!(o instanceof UInfo)) return false;

            final UInfo uInfo = (UInfo) o;
            if(!Intrinsics.areEqual(nick, uInfo.nick)) return false;
            if(!Intrinsics.areEqual(avatar, uInfo.avatar)) return false;
            if(sex != uInfo.sex) return false;
            if(uid != uInfo.uid) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For example, nick "a" (hash 97), avatar "b" (98), sex 1 and uid 2 give 31*97+98 =
            // 3105, then 3105*31+1 = 96256, then 96256*31+2 = 2983938.
            return 31 * (31 * (31 * nick.hashCode() + avatar.hashCode()) + sex) + uid;
        }

        @Override
        public String toString() {
            return "UInfo(nick=" + this.nick + ", avatar=" + this.avatar + ", sex=" + this.sex + ", uid=" + this.uid + ")";
        }
    }
}
