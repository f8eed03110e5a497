/*
 * Defines one listener contract for pushed room events: each method receives one event's decoded
 * values, typed as models such as UserModel, MeleeInfo, SeatInfo and ChorusEntry, often with a
 * JSONObject carrying the rest of the payload. The methods share no state and never call one
 * another. Since every body is empty, whatever dispatches events may call any method on any
 * implementer, and a listener reacts only to the ones it overrides. Many methods differ by name
 * alone and have identical parameter shapes, so the method name is the only thing that routes an
 * event to the right handler.
 */
package app.eventbus;

import com.fensalin.singlite.deprecate.bean.goodvoice.GoodVoiceSetting;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.party.MeleeInfo;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.deprecate.bean.party.RoomRedEnvelope;
import com.fensalin.singlite.deprecate.bean.party.SeatInfo;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.bean.user.UserRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.bean.item.GiftInfo;
import app.ranking.RankItem;

/**
 * Every callback has an empty default body (the DefaultImpls PkEventStubs stands for), so an
 * implementer overrides only the events it handles.
 */
public interface RoomEventListener {
    default void onVolumeChanged(int seatIndex, int volume, JSONObject data) {
    }

    default void onStateChanged(int connectState, int quality, String networkType) {
    }

    default void onCodeReceived(int errorCode) {
    }

    default void onConnected() {
    }

    default void onPing(int latency) {
    }

    default void onDisconnected() {
    }

    /**
     * Separate from onDisconnected and onDisconnectAll. A listener overriding only one of the
     * three still gets the empty default for the others, so code that must react to every
     * disconnect has to override each of them.
     */
    default void onDisconnect() {
    }

    /**
     * The packet arrives as a plain Object, so an implementer must test its runtime type before
     * casting; a wrong cast fails with ClassCastException at run time.
     */
    default void onRawDataReceived(Object packet, JSONObject data) {
    }

    default void onError(int route, String type, String message) {
    }

    default void onReconnecting(int retryCount) {
    }

    default void onConfigLoaded(JSONObject config) {
    }

    default void onInfoLoaded(JSONObject info) {
    }

    default void onRoomEntered(int state, int code, String type) {
    }

    default void onUserListLoaded(List<UserModel> users) {
    }

    default void onRoomLeft(int state, int code, String type) {
    }

    default void onRoomCreated(String roomId, String channel, String type, String content,
                       UserModel from, List<UserModel> users, JSONObject extra) {
    }

    default void onRoomUsers(List<UserModel> users, JSONObject extra) {
    }

    default void onUserEntered(UserModel user, int seat) {
    }

    default void onUserLeft(UserModel user) {
    }

    default void onUserRank(UserModel user, int rank, int value, int total) {
    }

    /**
     * Has the same (List<UserModel>, JSONObject) shape as onRoomUsers, onUsersLoaded,
     * onMembersUpdated, onUsersRefreshed and onUsersUpdated. The compiler cannot tell them apart
     * by arguments, so handling one of these does not cover the rest.
     */
    default void onUserList(List<UserModel> users, JSONObject extra) {
    }

    default void onUsersLoaded(List<UserModel> users, JSONObject extra) {
    }

    default void onUserBanned(UserModel user) {
    }

    default void onUserSwapped(UserModel first, UserModel second, int scene, String type) {
    }

    default void onMembersUpdated(List<UserModel> users, JSONObject extra) {
    }

    default void onUserUpdated(UserRecord record, JSONObject extra) {
    }

    default void onUserInfoChanged(UserModel user, JSONObject extra) {
    }

    default void onUserPartyChanged(int user, UserRecord record, JSONObject extra) {
    }

    default void onUserFollowed(UserModel user) {
    }

    default void onPlayerSwapped(int fromSeat, int toSeat, UserModel from, UserModel to, JSONObject extra) {
    }

    /**
     * onUserSwap takes only the two users, while onUserSwapped adds an int and a String and
     * onPlayerSwapped adds two seat ints and a JSONObject. Each is its own callback, so overriding
     * one leaves the others empty.
     */
    default void onUserSwap(UserModel first, UserModel second) {
    }

    default void onMatchUpdated(String matchId, String matchName, JSONObject extra) {
    }

    default void onMatchFound(int matchId, int type, int seat, JSONObject extra) {
    }
    /**
     * Parameters are declared as ArrayList<Integer>, not List, so callers must pass ArrayList
     * instances and an override must repeat ArrayList<Integer> exactly. Declaring List<Integer>
     * would make an overload instead of an override.
     */
    default void onTeamsUpdated(ArrayList<Integer> users, ArrayList<Integer> target, ArrayList<Integer> mData, String raw) {
    }
    /**
     * Its eight ArrayList<Integer> arguments sit between two ints and a String and all have the
     * same type, so passing them in the wrong order still compiles. The caller and the override
     * must agree on position alone.
     */
    default void onTeamsReset(int i, ArrayList<Integer> arrayList, ArrayList<Integer> arrayList2, ArrayList<Integer> arrayList3, ArrayList<Integer> arrayList4, ArrayList<Integer> arrayList5, ArrayList<Integer> arrayList6, ArrayList<Integer> arrayList7, ArrayList<Integer> arrayList8, int i2, String str) {
    }

    default void onTeamChanged(int teamId, int seat, List<UserModel> users) {
    }

    default void onTeamScore(int type, int teamId, int score, int flag) {
    }

    default void onPartyBound(UserModel user, ChorusEntry first, ChorusEntry second) {
    }

    default void onUserRoom(int code, JSONObject data) {
    }

    default void onSeatPair(int pendingTo, int pendingFrom) {
    }

    default void onPendingUsers(List<UserModel> users) {
    }

    default void onBlockStateChanged(int state, int code, String type) {
    }

    default void onUserPairEvent(int type, UserModel first, UserModel second) {
    }

    default void onUserDetails(UserModel user, String first, String second, String third, String fourth,
                       JSONObject extra) {
    }

    default void onMicStateChanged(int partyId, boolean muted, JSONObject extra) {
    }

    default void onSeatUserUpdated(int type, int seat, UserModel user, JSONObject extra) {
    }

    default void onPartyEntryChanged(UserModel user, ChorusEntry entry) {
    }

    default void onPartyDetail(MeleeInfo party, JSONObject extra) {
    }

    default void onReady(int partyId) {
    }

    /**
     * Shares the (MeleeInfo, ArrayList<SeatInfo>, JSONObject) shape with onPartyUpdated,
     * onPartyChanged, onPartyRejoined and onPartyRefreshed. One private helper can serve all of
     * them, but each still has to be overridden by name to receive its events.
     */
    default void onPartyMembersUpdated(MeleeInfo memberUpdateData, ArrayList<SeatInfo> memberList, JSONObject snapshot) {
    }

    default void onPartyMembers(List<ChorusEntry> list, int total, JSONObject extra) {
    }

    default void onPartyInfo(RoomInfo room) {
    }

    default void onDisconnectAll() {
    }

    default void onSeatInfo(int type, JSONObject extra) {
    }

    default void onPartyJoined(int type, MeleeInfo party, JSONObject extra) {
    }

    default void onOp(int id, String result) {
    }

    default void onRoundStarted(UserModel user, int round, int turn, int first, int second, JSONObject extra) {
    }

    /**
     * Both arguments are booleans, so only the caller keeps started and loading in order. Swapping
     * them compiles and delivers each value in the other's slot.
     */
    default void onPartyBoolStatus(boolean started, boolean loading) {
    }

    default void onPartyLoading(int state) {
    }

    default void onPartyScoreUpdated(int matchId, int value1, int value2, int flags) {
    }

    default void onRoomTimer(int state, int code, JSONObject extra) {
    }

    default void onStatusText(int type, String text) {
    }

    default void onPartyMarked(int partyId, int recordId) {
    }

    default void onPartyReload(int type, int state, String message) {
    }

    default void onPartyUpdated(MeleeInfo info, ArrayList<SeatInfo> list, JSONObject extra) {
    }

    default void onPlayerMessage(int cmd, String msg, JSONObject playerObj) {
    }

    /**
     * onGameStarted and onGameEnded take identical (int, int, int, String) arguments, so a
     * dispatcher calling the wrong one compiles fine; only the method name tells which of the two
     * happened.
     */
    default void onGameStarted(int id, int token, int code, String extra) {
    }

    default void onGameEnded(int id, int token, int code, String extra) {
    }

    default void onRoomStateUpdated(int type, JSONObject extra) {
    }

    default void onSlotChanged(int first, int second, JSONObject packet) {
    }

    default void onIdsUpdated(List<Integer> list, JSONObject extra) {
    }

    default void onCommandReceived(int id, String command, JSONObject data) {
    }

    default void onGiftReceived(int giftId, JSONObject data) {
    }

    default void onRoomData(int type, JSONObject data) {
    }

    default void onNicknameChanged(String nickname) {
    }

    default void onUserPosition(int id, int pos, JSONObject data) {
    }

    default void onUserPairChanged(UserModel user1, UserModel user2, int sex, JSONObject data) {
    }

    default void onLayoutUpdate(int l, int t, int r, int b, int index, JSONObject data) {
    }

    default void onToast(String msg) {
    }

    default void onMuteChanged(int id, boolean mute, JSONObject data) {
    }

    default void onSeatReset(int id, JSONObject data) {
    }

    default void onSeatLocked(int id, int locked) {
    }

    default void onRoomEvent(int type, JSONObject data) {
    }

    default void onSeatEvent(int type, JSONObject data) {
    }

    default void onTimeout(int state) {
    }

    default void onEventReceived(int state, int value, JSONObject data) {
    }

    default void onGameResult(String mid, UserModel user1, UserModel user2, int type, JSONObject data) {
    }

    default void onQueueUpdated(int index, int value) {
    }

    default void onTipReceived(String tip) {
    }

    default void onSettingsChanged(JSONObject data) {
    }

    default void onHeartbeat(int state) {
    }

    default void onVoiceSettingChanged(GoodVoiceSetting voiceSetting, JSONObject extra) {
    }

    default void onMicEnabled(int index, boolean checked) {
    }

    default void onVoiceServerInfo(int address, String info, GiftInfo user, JSONObject extra) {
    }

    default void onTextReceived(String text) {
    }

    default void onSettingAdjusted(int type, GoodVoiceSetting goodVoiceSetting, JSONObject jsonObject) {
    }

    default void onAvatarChanged(RankItem item, JSONObject data) {
    }

    default void onNotice(int index, String msg, JSONObject data) {
    }
    default void onPartyChanged(MeleeInfo info, ArrayList<SeatInfo> list, JSONObject extra) {
    }

    default void onAvatarsLoaded(List<RankItem> users, JSONObject data) {
    }

    default void onNoticeReceived(int state, String msg) {
    }

    default void onPartyLevel(RoomRedEnvelope info, int level, int count) {
    }

    default void onGameServiceChanged(RankItem data) {
    }

    default void onLayoutChanged(int originX, int originY, int width, int height, String type) {
    }

    default void onPlayerAction(int id, String type, JSONObject data) {
    }
    /**
     * rankingList is ArrayList<Object>, so its elements carry no static type and each one needs an
     * instanceof check or cast before use, unlike the five int values before it.
     */
    default void onRankingUpdated(int totalRank, int totalScore, int weeklyRank, int weeklyScore, int talriLix, ArrayList<Object> rankingList) {
    }

    default void onUsersRefreshed(List<UserModel> users, JSONObject data) {
    }

    default void onScoreChanged(int type, int score) {
    }

    default void onPartyListUpdated(ArrayList<RoomRedEnvelope> members, JSONObject actions) {
    }

    default void onTeamReset(int id, int left) {
    }

    default void onPartyRejoined(MeleeInfo info, ArrayList<SeatInfo> list, JSONObject extra) {
    }

    default void onTimer(int roundId) {
    }

    default void onPartyListLoaded(List<SeatInfo> list, int total, JSONObject extra) {
    }

    default void onEnterRoom(int roomId, String type, RoomRedEnvelope extra, JSONObject data) {
    }

    default void onRoundEnd(int state, int remaining, int count) {
    }

    default void onSeatUser(int partyId, UserModel user, int type, JSONObject data) {
    }

    default void onRoomCount(int count, JSONObject data) {
    }

    default void onChannelChanged(int source, String roomId, JSONObject data) {
    }

    /**
     * duration is the only long parameter in this interface. An int argument widens to long
     * automatically, but an override declaring int for it would not match this method.
     */
    default void onCallEvent(GiftInfo gift, UserModel caller, UserModel callee, int type, long duration,
                     ArrayList<UserModel> users, JSONObject data) {
    }

    default void onSyncDone() {
    }

    default void onSeatPosition(int roomId, int micId, JSONObject extra) {
    }

    default void onRoomClosed(int errorCode) {
    }

    default void onPositionChanged(int roomId, int micId) {
    }

    default void onSwapRequested(int roomId, UserModel user1, UserModel user2, JSONObject extra) {
    }

    default void onClearRoom() {
    }

    default void onRoomScore(int remaining, int damage) {
    }

    default void onRoundResult(int remaining, int user, int count, JSONObject extra) {
    }

    default void onPartyHost(RoomRedEnvelope info, JSONObject data) {
    }

    default void onUserMicChanged(UserModel user, int code, JSONObject data) {
    }

    /**
     * Takes fifteen positional arguments mixing ints and Strings, with runs such as code,
     * playerCount, fillCount, waitCount and autoStart all int. A caller that shifts one value
     * still compiles, so argument order must be kept in step with every override.
     */
    default void onRoomFull(int errorCode, int state, String name, int seat, String content, int code, int playerCount, int fillCount, int waitCount, int autoStart, String roomName, String info, String id, String cover, JSONObject data) {
    }

    default void onUserAdded(UserModel user1, UserModel user2, int remaining, JSONObject extra) {
    }

    default void onSpeakingChanged(int count, int seat) {
    }

    default void onPartyRefreshed(MeleeInfo party, ArrayList<SeatInfo> seats, JSONObject extra) {
    }

    default void onLevelUp(int partyId, int team, int index) {
    }

    default void onUserRemoved(UserModel user, JSONObject data) {
    }

    default void onUserBlocked(UserModel user) {
    }

    default void onUserInvited(UserModel user, JSONObject data) {
    }

    default void onTeamOrder(int userId, ArrayList<Integer> winningTeam, ArrayList<Integer> losingTeam, String youtubeVideoId) {
    }

    default void onMediaConfig(int code, String token, String channelId) {
    }

    default void onSeatAssigned(int result, UserModel from, UserModel to) {
    }

    /**
     * The message arrives as a String rather than a JSONObject, so any parsing is left to the
     * implementer, including handling a string that does not parse.
     */
    default void onMessageReceived(int messageType, int messageId, String rawMessage) {
    }

    default void onUserStatusChanged(int code, JSONObject statusData) {
    }

    default void onSeatCountChanged(int count) {
    }

    default void onUserKicked(UserModel user) {
    }

    default void onDataReceived(JSONObject data) {
    }

    default void onUserShared(String first, String second, String third, String fourth, UserModel user, List<UserModel> users, JSONObject data) {
    }

    default void onResultReceived(int code, int result, String message) {
    }

    default void onPartyRankLoaded(List<ChorusEntry> users, int mode, JSONObject response) {
    }

    /**
     * Four String parameters follow the user in a row, and their positions are the only thing
     * distinguishing them, as in onUserDetails and onUserShared.
     */
    default void onUserProfileUpdated(UserModel player1, String player2, String player3, String player4, String player5, JSONObject data) {
    }

    default void onEmojiReceived(int code, String message) {
    }

    default void onSeatOccupied(int code, int seat, UserModel user, JSONObject data) {
    }

    default void onRoomModeChanged(int uid, int mode, JSONObject data) {
    }

    default void onNotify(String content) {
    }

    default void onUserPartyBound(UserModel pSongAdapter, ChorusEntry pSelectedEntry) {
    }

    default void onScoreUpdated(int code, int sessionState, int seatQueueEntry, int participantCount) {
    }

    default void onLabelChanged(int code, String label) {
    }

    default void onBoolStatus(boolean propertyValue, boolean associationState) {
    }

    default void onPartyIdsLoaded(List<Integer> paletteEntryIds) {
    }

    default void onPartyStatus(int ownerId, int state, JSONObject consumed) {
    }

    default void onUserBlockedFlag(UserModel tipsEntry) {
    }

    default void onUsersUpdated(List<UserModel> users, JSONObject gift) {
    }

    default void onRoomSettings(int pSavedChannel, int pQueueEntry, String pStateDelta) {
    }

    default void onRoomNotice(int code, int value, String color) {
    }

    default void onUserPositionChanged(int code, int count, JSONObject data) {
    }
}
