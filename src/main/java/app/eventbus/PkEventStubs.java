/*
 * Groups no-op static callbacks. Each takes a RoomEventListener first and then event arguments,
 * and every body is empty. Calling any of them neither touches the listener nor reads an argument,
 * so null for any reference parameter is accepted. The class holds no fields and shares no state.
 */
package app.eventbus;

import com.fensalin.singlite.deprecate.bean.goodvoice.GoodVoiceSetting;
import com.fensalin.singlite.deprecate.bean.party.MeleeInfo;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.deprecate.bean.party.RoomRedEnvelope;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.bean.user.UserRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.bean.item.GiftInfo;
import app.ranking.RankItem;

/**
 * The class is final with no declared constructor, so Java's default constructor applies. Any
 * instance carries no data, and the methods are reached statically.
 */
public final class PkEventStubs {

    /**
     * The listener passed in gets no callback. This holds for every method in this class, since
     * none of the bodies call anything.
     */
    public static void onPkStart(RoomEventListener listener, JSONObject data) {}

    /**
     * The boolean muted and the data object are ignored, so any combination gives the same result.
     */
    public static void onMicStateChanged(RoomEventListener listener, int uid, boolean muted, JSONObject data) {}

    public static void onUserRoom(RoomEventListener listener, int uid, JSONObject data) {}

    public static void onRoomData(RoomEventListener listener, int status, JSONObject data) {}

    public static void onUserSwap(
            RoomEventListener listener,
            UserModel leftModel,
            UserModel rightModel
    ) {}

    /**
     * Takes a raw List, so lists of any element type can be passed without conversion or checks.
     */
    public static void onUserListLoaded(RoomEventListener listener, List list) {}

    public static void onMicEnabled(RoomEventListener listener, int status, boolean enabled, JSONObject data) {}
    
    public static void onPlayerSwapped(
            RoomEventListener listener,
            int state,
            UserModel firstModel,
            UserModel lastModel,
            JSONObject data
    ) {}

    public static void onScoreChanged(RoomEventListener listener, int uid, int score) {}

    public static void onClearRoom(RoomEventListener listener) {}

    public static void onRoomClosed(RoomEventListener listener, int uid) {}

    public static void onLevelUp(RoomEventListener listener, int uid, int opcode, int nextLevel) {}

    public static void onMuteChanged(RoomEventListener listener, int uid, boolean mute) {}

    /**
     * The score, the time and the error text are not read or kept. A caller that needs them must
     * store them itself.
     */
    public static void onSessionStateChanged(
            RoomEventListener listener,
            int score,
            int serverTime,
            String errorMessage
    ) {}

    /**
     * Like onUserListLoaded, this accepts a raw List of any element type and ignores it.
     */
    public static void onPendingUsers(RoomEventListener listener, List pendingUsers) {}

    public static void onTimeout(RoomEventListener listener, int currentTime) {}

    public static void onSeatOccupied(
            RoomEventListener listener,
            int leftScore,
            int rightScore,
            UserModel leftUser,
            JSONObject data
    ) {}

    public static void onPartyInfo(RoomEventListener listener, RoomInfo roomInfo) {}

    public static void onConnected(RoomEventListener listener) {}

    public static void onDisconnect(RoomEventListener listener) {}

    public static void onInfoLoaded(RoomEventListener listener, JSONObject data) {}

    public static void onSpeakingChanged(RoomEventListener listener, int status, int priority) {}

    public static void onUserInvited(
            RoomEventListener listener,
            UserModel userModel,
            JSONObject data
    ) {}

    /**
     * entries is a raw ArrayList. Its contents are never read, so their type is unchecked.
     */
    public static void onRankingUpdated(
            RoomEventListener listener,
            int code,
            int state,
            int infoId,
            int uid1,
            int uid2,
            ArrayList entries
    ) {}

    public static void onCommandReceived(
            RoomEventListener listener,
            int pkCode1,
            String pkCodeString,
            JSONObject data
    ) {}

    /**
     * The counts are not validated, so negative or zero values are accepted like any other value.
     */
    public static void onRedEnvelopeUpdated(
            RoomEventListener listener,
            RoomRedEnvelope envelope,
            int myCount,
            int reserveCount
    ) {}

    public static void onUserMicChanged(
            RoomEventListener listener,
            UserModel user,
            int status,
            JSONObject data
    ) {}

    public static void onPlayerListUpdated(RoomEventListener listener, ArrayList leftPlayers, JSONObject data) {}

    public static void onPlayerMessage(RoomEventListener listener, int level, String message, JSONObject data) {}

    public static void onPartyHost(RoomEventListener listener, RoomRedEnvelope baseRedEnvelope, JSONObject data) {}

    public static void onRoundEnd(RoomEventListener listener, int status, int round, int roundTotal) {}

    public static void onEnterRoom(RoomEventListener listener, int status, String s, RoomRedEnvelope baseRedEnvelope, JSONObject data) {}

    public static void onPartyStatusChanged(RoomEventListener listener, int status, MeleeInfo meleeInfo, JSONObject data) {}

    public static void onScoreUpdated(RoomEventListener listener, int left, int right, int add, int state) {}

    public static void onTimer(RoomEventListener listener, int status) {}

    public static void onPartyChanged(RoomEventListener listener, MeleeInfo meleeInfo, ArrayList frontAddUsers, JSONObject data) {}

    public static void onReasonChanged(RoomEventListener listener, int opCode, String reason) {}

    public static void onRoomDismissed(RoomEventListener listener, int owner) {}

    /**
     * The four location strings pass through untouched. Empty strings and null are both accepted.
     */
    public static void onUserProfileUpdated(RoomEventListener listener, UserModel userModel, String latitude, String longitude, String address, String distance, JSONObject data) {}

    public static void onCountdown(RoomEventListener listener, int reason) {}

    public static void onMatchUpdated(RoomEventListener listener, String reportString, String title, JSONObject data) {}

    public static void onUserLeft(RoomEventListener listener, UserModel userModel) {}

    public static void onCodeReceived(RoomEventListener listener, int pkCode) {}

    public static void onUserBlocked(RoomEventListener listener, UserModel userModel) {}

    /**
     * Eight values besides the listener are accepted and none is read. The order of the string
     * parameters therefore has no effect.
     */
    public static void onUserInfoBatch(RoomEventListener listener, String from, String to, String type, String message, UserModel userModel, List users, JSONObject data) {}

    public static void onRoundUserResult(RoomEventListener listener, int resultCode, int round, UserModel fromUser, UserModel opponentUser, JSONObject winnerUser) {}

    public static void onToastShown(RoomEventListener listener, int status, String s, JSONObject data) {}

    public static void onUserStatsUpdated(RoomEventListener listener, UserModel userModel, int op, int effect, int onMic, int lockMic, JSONObject data) {}

    public static void onRoomUsers(RoomEventListener listener, List users, JSONObject data) {}

    public static void onRoomStatusChanged(RoomEventListener listener, int pkUid, int pkStatus, JSONObject data) {}

    public static void onRoomEntered(RoomEventListener listener, int score, int currentTime, String uid) {}

    public static void onPartyDetail(RoomEventListener listener, MeleeInfo meleeInfo, JSONObject data) {}

    public static void onGameStarted(RoomEventListener listener, int levelName, int state, int score, String uid) {}

    public static void onUserRemovedNotice(RoomEventListener listener, UserModel userModel) {}

    public static void onLayoutChanged(RoomEventListener listener, int songId, int uid, int count, int level, String recordData) {}

    /**
     * model is typed Object, so values of any type can be passed.
     */
    public static void onRawDataReceived(RoomEventListener listener, Object model, JSONObject data) {}
    
    public static void onToast(RoomEventListener listener, String message) {}

    public static void onNicknameChanged(RoomEventListener listener, String uid) {}

    public static void onPkWarningShown(RoomEventListener listener, String text) {}

    public static void onConfigLoaded(RoomEventListener listener, JSONObject data) {}

    public static void onStateChanged(RoomEventListener listener, int responseData, int pkReward, String PkNote) {}

    /**
     * This is the widest method here, with fifteen values after the listener. None is read, so
     * mixing up positions shows no error at runtime.
     */
    public static void onRoomFull(
            RoomEventListener listener,
            int score,
            int currentTime,
            String uid,
            int type,
            String musicUrl,
            int level,
            int pkOpCode,
            int code,
            int readyState,
            int streamUid,
            String roomPortrait,
            String peerUid,
            String message,
            String playerUrl,
            JSONObject data
    ) {}

    public static void onSeatStatus(RoomEventListener listener, int uid, int position, String gold) {}

    public static void onGameServiceChanged(RoomEventListener listener, RankItem item) {}

    public static void onPkProgressShown(RoomEventListener listener, int getUid, int leftPercent, int rightPercent, String rightUrl) {}

    public static void onRoomOpened(RoomEventListener listener, int uid) {}

    /**
     * Takes eight raw ArrayList values plus two other values. The lists are not read, copied or
     * kept after the call.
     */
    public static void onPkSnapshotLoaded(RoomEventListener listener, int micId, ArrayList leftList, ArrayList rightList, ArrayList leveList, ArrayList entryList, ArrayList leftSignList, ArrayList rightSignList, ArrayList pkList, ArrayList inviteList, int captionCountdown, String uid) {}

    public static void onTeamReset(RoomEventListener listener, int status, int msgCode) {}

    public static void onTeamsUpdated(RoomEventListener listener, ArrayList songName1, ArrayList songName2, ArrayList songName3, String records) {}

    public static void onTeamNameChanged(RoomEventListener listener, int uid, int type, String context) {}

    public static void onPkBoardUpdated(RoomEventListener listener, int singSeat, ArrayList leftActions, ArrayList rightActions, String singTime) {}

    public static void onQueueEmpty(RoomEventListener listener, int status) {}

    public static void onUserUpdated(RoomEventListener listener, UserRecord record, JSONObject data) {}

    public static void onPartyMembersUpdated(RoomEventListener listener, MeleeInfo meleeInfo, ArrayList addUsers, JSONObject data) {}

    /**
     * The GoodVoiceSetting argument is ignored, the same as in onSettingAdjusted below.
     */
    public static void onVoiceSettingChanged(RoomEventListener listener, GoodVoiceSetting goodVoiceSetting, JSONObject data) {}

    public static void onPartyRejoined(RoomEventListener listener, MeleeInfo rejoinInfo, ArrayList addUsers, JSONObject data) {}
    
    public static void onMatchFound(RoomEventListener listener, int baseMsg, int total, int extra, JSONObject data) {}

    public static void onPartyMembersChanged(RoomEventListener listener, MeleeInfo meleeInfo, ArrayList addUsers, JSONObject data) {}

    public static void onUsersUpdated(RoomEventListener listener, List users, JSONObject data) {}

    public static void onRoomStateChanged(RoomEventListener listener, int status, JSONObject data) {}

    public static void onAvatarChanged(RoomEventListener listener, RankItem rankItem, JSONObject data) {}

    /**
     * Two UserModel values and a status are accepted. Swapping the two models changes nothing
     * because neither is read.
     */
    public static void onUserPairChanged(RoomEventListener listener, UserModel pkUpdateEntry, UserModel pkFinishEntry, int status, JSONObject data) {}

    public static void onSettingAdjusted(RoomEventListener listener, int status, GoodVoiceSetting goodVoiceSetting, JSONObject data) {}

    public static void onUsersLoaded(RoomEventListener listener, List users, JSONObject data) {}

    public static void onPkPointsChanged(RoomEventListener listener, int score, int charm, JSONObject data) {}

    public static void onUserRemoved(RoomEventListener listener, UserModel user, JSONObject data) {}

    public static void onPartyScoreChanged(RoomEventListener listener, int total, int singing, JSONObject data) {}

    /**
     * level is a String here, unlike the int levels taken by other methods in this class. Neither
     * is used.
     */
    public static void onGiftSent(RoomEventListener listener, int giftId, String level, GiftInfo giftInfo, JSONObject data) {}

    public static void onUserRecordChanged(RoomEventListener listener, int code, UserRecord record, JSONObject data) {}

    public static void onPkScoresChanged(RoomEventListener listener, int updateState, int uid1, int uid2, int round) {}

    public static void onPkNameChanged(RoomEventListener listener, String changeName) {}

    public static void onUserPairSwapped(RoomEventListener listener, UserModel pkFinishPlayer1, UserModel pkUpdatePlayer2, int type, JSONObject data) {}

    public static void onMicOrderChanged(RoomEventListener listener, int status, JSONObject data) {}

    public static void onPartyListUpdated(RoomEventListener listener, List newChorusEntries, JSONObject data) {}

    /**
     * Takes only the listener and, like onConnected and onDisconnect, does nothing with it.
     */
    public static void onPkResumed(RoomEventListener listener) {}

    public static void onUserPresence(RoomEventListener listener, UserModel pkUpdateEntry, JSONObject data) {}

    public static void onPartyTeamsUpdated(RoomEventListener listener, List leftPlayers, JSONObject data) {}

    public static void onSeatPair(RoomEventListener listener, int leftSeat, int rightSeat) {}

    /**
     * The three counts and data are accepted as given. No range is checked.
     */
    public static void onRoomStatsChanged(
            RoomEventListener listener,
            int rightCount,
            int roomId,
            int activity,
            JSONObject data
    ) {}

    /**
     * The last method. Like the rest it returns void with an empty body, so calling it has no
     * effect.
     */
    public static void onRoundEndDetail(
            RoomEventListener listener,
            int actualMatchIndex,
            int code,
            int round,
            int leftPlayer,
            int rightPlayer,
            JSONObject data
    ) {}
}
