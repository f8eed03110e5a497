/*
 * Sends party-room analytics events through ReportUtil.track2, each as a HashMap of named
 * properties. Room-dependent events read PartyRoomManager.INSTANCE: withViewModel passes a
 * PartyRoomState to a Function1 callback, withRoomState passes a PartyInfoProvider, and
 * getSeatRepo or getRoomCall may return null. Two static fields, roomSource and floatTimesText,
 * are shared by every instance. The Companion reads and writes them and also maps room modes and
 * parses the float-times text. Values set through the setters are read later by the movie
 * entrance, room entry result and lucky-gift float events.
 */
package app.party.tracking;

import android.os.BaseBundle;

import app.analytics.PartyRoomManager;
import app.analytics.PartyTypes;
import app.bean.item.Gift;
import app.party.state3.PartyInfoProvider;
import app.party.state3.PartyRoomState;
import party.basics.BaseRoomRepo;
import party.basics.PartySeatRepo;

import app.diagnostics.ReportUtil;

import com.fensalin.singlite.deprecate.bean.party.PartyRoom;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoomEventTracker {
    /**
     * The room-dependent events pull their data from this manager instead of taking room objects
     * as parameters.
     */
    private final PartyRoomManager collector = PartyRoomManager.INSTANCE;

    /**
     * Created with a null marker, which routes through the public constructor to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final int getRoomSource() {
        return roomSource;
    }

    public static final void setFloatTimesText(String str) {
        floatTimesText = str;
    }

    public static final void setRoomSource(int i) {
        roomSource = i;
    }

    /**
     * trackLuckyGiftFloatEnterRoom compares roomSource with the literal 8, the same value as this
     * constant.
     */
    public static final int LUCKY_GIFT_SOURCE = 8;

    /**
     * Static, so one value is shared by all trackers. It stays 0 until setRoomSource runs, and
     * movie_entrance then reports source 0.
     */
    private static int roomSource = 0;
    /**
     * Stays null until set. parseFloatTimes turns null into 20.
     */
    private static String floatTimesText = null;


    public final void trackQuickGiftClick(int giftId, boolean isQuickSend) {
        Map<String, Object> map = new HashMap<>();
        map.put("giftID", giftId);
        // click carries isQuickSend as a boolean.
        map.put("click", isQuickSend);
        ReportUtil.track2("quickGift_click", map);
    }

    public final void trackPartyRoomShare(int sharePlatform) {
        this.collector.withViewModel(new Function1() {
            @Override
            public Object invoke(Object o) {
                collect((PartyRoomState) o);
                return Unit.INSTANCE;
            }

            private void collect(PartyRoomState baike12) {

                PartyRoom partyRoom = baike12.getRoomInfo().getValue();
                // With no room info loaded, no share event is sent.
                if (partyRoom == null) return;
                Map<String, Object> map = new HashMap<>();
                map.put("share_platform", sharePlatform);
                map.put("party_rid", partyRoom.roomId);
                map.put("party_room_mode", partyRoom.getPlayMode());
                // is_locked is 1 when the room type is 2 and 0 for any other type.
                map.put("is_locked", partyRoom.getType() == 2 ? 1 : 0);

                ReportUtil.track2("party_room_share", map);
            }
        });

    }

    public final void trackRoomBackgroundSave(int backgroundId) {
        this.collector.withViewModel(new Function1() {
            @Override
            public Object invoke(Object o) {
                collect((PartyRoomState) o);
                return Unit.INSTANCE;
            }

            private void collect(PartyRoomState baike12) {

                PartyRoom partyRoom = baike12.getRoomInfo().getValue();
                Map<String, Object> map = new HashMap<>();
                map.put("Background", backgroundId);
                // The online total is unboxed through Number and turned into a playmode by
                // PartyTypes.getSeatCount. A null online total makes intValue throw.
                map.put("playmode", PartyTypes.INSTANCE.getSeatCount(((Number) baike12.getOnlineTotal().getValue()).intValue()));
                ReportUtil.track2("roomBackground_save", map);
            }
        });

    }

    public final void trackStickerTasteSend(int stickerId) {
        PartySeatRepo seatRepo = this.collector.getSeatRepo();
        // A missing seat repo or room repo counts as false.
        boolean seated = seatRepo != null ? seatRepo.isSelfOnSeat() : false;
        BaseRoomRepo roomCall = this.collector.getRoomCall();
        boolean roomSeated = roomCall != null ? roomCall.isHost() : false;
        Map<String, Object> map = new HashMap<>();
        map.put("id", stickerId);
        // 1 = 已上座, 2 = 未上座
        map.put("is_sit", !seated && !roomSeated ? 2 : 1);
        ReportUtil.track2("sticker_taste_send", map);
    }

    public final void trackPasswordRoomSharePop() {
        ReportUtil.track2("passwordRoom_sharePop", new HashMap<>());
    }

    public final void trackRoomAvatarAt() {
        ReportUtil.track2("room_avatar_at", new HashMap<>());
    }

    public final void trackBackPat(int userOrNull) {
        Map<String, Object> map = new HashMap<>();
        map.put("backPat_uid", userOrNull);
        ReportUtil.track2("anonymousRoom_backPat", map);
    }

    public final void trackMultifunctionalBubble() {
        ReportUtil.track2("anonymousRoom_multifunctional_bubble", new HashMap<>());
    }

    public final void trackPat(int userOrNull, boolean isPat) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userOrNull);
        // is_pat is the negation of the isPat argument.
        map.put("is_pat", !isPat);
        ReportUtil.track2("anonymousRoom_pat", map);
    }

    public final void trackStickerClick() {
        ReportUtil.track2("sticker_click", new HashMap<>());
    }

    public final void trackEffectsEntranceClick() {
        ReportUtil.track2("host_click_effectsEntrance", new HashMap<>());
    }

    public final void trackEffectsEntranceClose() {
        ReportUtil.track2("host_effectsEntrance_close", new HashMap<>());
    }

    public final void trackMiroNexSend() {
        ReportUtil.track2("miroNex_clickSend", new HashMap<>());
    }

    public final void trackMiroNexExposure() {
        ReportUtil.track2("miroNex_popExposure", new HashMap<>());
    }

    public final void trackMovieEntrance() {
        Map<String, Object> map = new HashMap<>();
        // Reports whatever roomSource holds at call time.
        map.put("source", roomSource);
        ReportUtil.track2("movie_entrance", map);
    }

    public final void trackCalorificValueEntrance(int roomMode) {
        int modeValue = Companion.mapRoomMode(roomMode);
        Map<String, Object> map = new HashMap<>();
        // room_mode is omitted when mapRoomMode returns 0. For example, roomMode 3 maps to 0 and
        // the event goes out with an empty map, while roomMode 2 sends room_mode 6.
        if (modeValue > 0) map.put("room_mode", modeValue);
        ReportUtil.track2("room_calorificValue_entrance", map);
    }

    public final void trackMovieGift(Gift giftItem, int count) {
        Intrinsics.checkNotNullParameter(giftItem, "giftItem");
        Map map = new HashMap<>();
        // Coin is checked first, so a gift that is both coin and diamond reports 2. A gift that is
        // neither sends no gift_type.
        if (giftItem.isCoinCurrency()) {
            map.put("gift_type", 2);
        } else if (giftItem.isDiamondCurrency()) {
            map.put("gift_type", 1);
        }
        map.put("gift_amount", count);
        // is_luckygift comes from Gift.hasLuckyFlag applied to the gift's flag field.
        map.put("is_luckygift", Gift.hasLuckyFlag(giftItem.flag));

        ReportUtil.track2("movie_gift", map);
    }

    public final void trackMoviePlay(int failReason) {
        Map<String, Object> map = new HashMap<>();
        map.put("failure_reason", failReason);
        ReportUtil.track2("movie_play", map);
    }

    public final void trackMovieShowTime() {
        // The event is sent with a null property map rather than an empty one.
        ReportUtil.track2("movie_showTime", null);
    }

    public final void trackMovieSit() {

        BaseRoomRepo roomCall = this.collector.getRoomCall();
        // Reported only when a room repo exists and its getOnlineCount returns -10001, the same
        // value mapRoomMode maps to 10.
        if ((roomCall != null && roomCall.getOnlineCount() == -10001	)) {
            ReportUtil.track2("movie_sit", null);
        }
    }

    public final void trackCardSounds() {
        BaseRoomRepo roomCall = this.collector.getRoomCall();
        int roomMode = 0;
        // Without a room repo the mode stays 0, which maps to 0, so card_sounds goes out with no
        // room_mode.
        if (roomCall != null) roomMode = roomCall.getOnlineCount();

        int modeValue = Companion.mapRoomMode(roomMode);
        Map<String, Object> map = new HashMap<>();
        if (modeValue > 0) map.put("room_mode", modeValue);
        ReportUtil.track2("card_sounds", map);
    }

    public final void trackUseEffects(int effectsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("effects_id", effectsId);
        ReportUtil.track2("host_effectsEntrance_useEffects", map);
    }

    public final void trackWarEnterClick(int overallScore, int burst) {
        Map<String, Object> map = new HashMap<>();
        // burst is sent under the playmode key.
        map.put("playmode", burst);
        ReportUtil.track2("partyroom_war_enter_click", map);
    }

    public final void trackEnterPartyRoomResult(boolean success, int durationMs, int errorCode) {
        this.collector.withViewModel(new Function1() {
            @Override
            public Object invoke(Object o) {
                collect((PartyRoomState) o);
                return Unit.INSTANCE;
            }

            private void collect(PartyRoomState baike12) {

                PartyRoom partyRoom = baike12.getRoomInfo().getValue();
                // With no room info loaded, nothing is sent, even for a failed entry.
                if (partyRoom == null) return;
                Map<String, Object> map = new HashMap<>();
                map.put("enter_party_room_result", success);
                map.put("enter_party_room_duration", durationMs);
                map.put("party_rid", partyRoom.roomId);
                map.put("party_room_mode", partyRoom.getPlayMode());
                // An errorCode of 0 adds no failure reason.
                if (errorCode != 0) {
                    // Codes up to 8000000 are shifted up by 8000000, and larger codes pass through
                    // unchanged. For example, 123 becomes "8000123", -5 becomes "7999995" and
                    // 8000001 stays "8000001".
                    int errorValue = (errorCode <= 8000000) ? (errorCode + 8000000) : errorCode;

                    map.put("enter_party_room_failed_reason", String.valueOf(errorValue));
                }
                // The source is read through the Companion, so it is the shared static roomSource
                // at the moment the callback runs.
                map.put("source", Companion.getRoomSource());
                map.put("is_locked", partyRoom.getType() == 2 ? 1 : 0);
                BaseBundle bundle = baike12.getArguments();
                // channel is added only when the state has an arguments bundle containing a
                // non-null "channel" string.
                String channel = bundle != null ? bundle.getString("channel") : null;
                if (channel != null) {
                    map.put("channel", channel);
                }
                ReportUtil.track2("join_party_room_res", map);
            }
        });

    }

    public final void trackLuckyGiftFloatEnterRoom() {
        // Fires only when roomSource equals LUCKY_GIFT_SOURCE.
        if (roomSource == 8) {
            Map<String, Object> map = new HashMap<>();
            // For example, floatTimesText "35" sends 35, while null or "abc" sends 20.
            map.put("float_times", Companion.parseFloatTimes(floatTimesText));
            ReportUtil.track2("luckyGift_float_enterRoom", map);
        }
    }

    public final void trackOrderSong(int songId) {
        this.collector.withViewModel(new Function1() {
            @Override
            public Object invoke(Object o) {
                collect((PartyRoomState) o);
                return Unit.INSTANCE;
            }

            private void collect(PartyRoomState baike12) {

                PartyRoom partyRoom = baike12.getRoomInfo().getValue();
                // With no room info loaded, nothing is sent. accompany_id carries the songId
                // argument.
                if (partyRoom == null) return;
                Map<String, Object> map = new HashMap<>();
                map.put("party_rid", partyRoom.roomId);
                map.put("party_room_mode", partyRoom.getPlayMode());
                map.put("accompany_id", songId);
                map.put("is_locked", partyRoom.getType() == 2 ? 1 : 0);
                ReportUtil.track2("party_room_order_song", map);
            }
        });

    }

    public final void trackRoomTaskEnterClick() {
        this.collector.withViewModel(new Function1() {
            @Override
            public Object invoke(Object o) {
                collect((PartyRoomState) o);
                return Unit.INSTANCE;
            }

            private void collect(PartyRoomState baike12) {

                PartyRoom partyRoom = baike12.getRoomInfo().getValue();
                if (partyRoom == null) return;
                Map<String, Object> map = new HashMap<>();
                // playmode here is the room's own play mode, taken from the room info.
                map.put("playmode", partyRoom.getPlayMode());
                ReportUtil.track2("partyroom_roomtask_enter_click", map);
            }
        });

    }

    public final void trackRoomBackgroundExposure() {
        // Uses withRoomState, so the callback receives a PartyInfoProvider rather than a
        // PartyRoomState. The event carries no properties.
        this.collector.withRoomState(new Function1() {
            @Override
            public Object invoke(Object o) {
                collect((PartyInfoProvider) o);
                return Unit.INSTANCE;
            }

            private void collect(PartyInfoProvider globalState) {

                PartyRoom partyRoom = globalState.getInfo().getValue();
                ReportUtil.track2("roomBackground_exposure", new HashMap<>());
            }
        });
    }


    public static final class Companion {

        /**
         * Takes Kotlin's DefaultConstructorMarker and only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Forwards to the static accessors, so Companion and class-level calls share the same
         * fields.
         */
        public final int getRoomSource() {
            return RoomEventTracker.getRoomSource();
        }

        public final void setRoomSource(int roomSource) {
            RoomEventTracker.setRoomSource(roomSource);
        }

        public final void setFloatTimesText(String floatTimesText) {
            RoomEventTracker.setFloatTimesText(floatTimesText);
        }

        /**
         * Any mode not listed, including 0, returns 0, which callers treat as a reason to leave
         * room_mode out.
         */
        public final int mapRoomMode(int playMode) {
            // 1 -> 5
            if (playMode == 1) {
                return 5;
            }
            // 2 -> 6
            if (playMode == 2) {
                return 6;
            }
            // -10001 -> 10
            if (playMode == -10001) {
                return 10;
            }
            // 5 -> 9
            if (playMode == 5) {
                return 9;
            }
            // 其他默认值
            return 0;
        }

        /**
         * Returns 20 for null or for text that Integer.parseInt rejects, such as "abc" or " 5",
         * because spaces are not trimmed. "-3" parses to -3.
         */
        public final int parseFloatTimes(String floatTimesText) {
            if (floatTimesText == null) {
                return 20;
            }
            try {
                return Integer.parseInt(floatTimesText);
            }catch (Exception e){
                return 20;
            }
         }
    }





}
