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
 * Every method is abstract with no default body, so each implementer must define all of them.
 * Adding, removing or renaming a callback breaks every implementer at compile time.
 */
public interface RoomEventListener {
    void onVolumeChanged(int seatIndex, int volume, JSONObject data);

    void onStateChanged(int connectState, int quality, String networkType);

    void onCodeReceived(int errorCode);

    void onConnected();

    void onPing(int latency);

    void onDisconnected();

    /**
     * This is a separate callback from onDisconnected, and both take no arguments. Implementers
     * must handle both, and neither can be folded into the other without changing every
     * implementer.
     */
    void onDisconnect();

    void onRawDataReceived(Object packet, JSONObject data);

    void onError(int route, String type, String message);

    void onReconnecting(int retryCount);

    void onConfigLoaded(JSONObject config);

    void onInfoLoaded(JSONObject info);

    void onRoomEntered(int state, int code, String type);

    void onUserListLoaded(List<UserModel> users);

    void onRoomLeft(int state, int code, String type);

    void onRoomCreated(String roomId, String channel, String type, String content,
                       UserModel from, List<UserModel> users, JSONObject extra);

    void onRoomUsers(List<UserModel> users, JSONObject extra);

    void onUserEntered(UserModel user, int seat);

    void onUserLeft(UserModel user);

    void onUserRank(UserModel user, int rank, int value, int total);

    void onUserList(List<UserModel> users, JSONObject extra);

    void onUsersLoaded(List<UserModel> users, JSONObject extra);

    void onUserBanned(UserModel user);

    void onUserSwapped(UserModel first, UserModel second, int scene, String type);

    void onMembersUpdated(List<UserModel> users, JSONObject extra);

    void onUserUpdated(UserRecord record, JSONObject extra);

    void onUserInfoChanged(UserModel user, JSONObject extra);

    /**
     * Here user is an int, not a UserModel as in the neighbouring callbacks.
     */
    void onUserPartyChanged(int user, UserRecord record, JSONObject extra);

    void onUserFollowed(UserModel user);

    void onPlayerSwapped(int fromSeat, int toSeat, UserModel from, UserModel to, JSONObject extra);

    void onUserSwap(UserModel first, UserModel second);

    void onMatchUpdated(String matchId, String matchName, JSONObject extra);

    void onMatchFound(int matchId, int type, int seat, JSONObject extra);

    /**
     * These parameters are declared as ArrayList rather than List, so callers must pass ArrayList
     * instances and implementers must use the same types.
     */
    void onTeamsUpdated(ArrayList<Integer> teamA, ArrayList<Integer> teamB,
                        ArrayList<Integer> teamC, String extra);

    /**
     * The eight team lists are positional and share one type, so passing them in the wrong order
     * still compiles.
     */
    void onTeamsReset(int matchId, ArrayList<Integer> teamA, ArrayList<Integer> teamB,
                      ArrayList<Integer> teamC, ArrayList<Integer> teamD, ArrayList<Integer> teamE,
                      ArrayList<Integer> teamF, ArrayList<Integer> teamG, ArrayList<Integer> teamH,
                      int count, String extra);

    void onTeamChanged(int teamId, int seat, List<UserModel> users);

    void onTeamScore(int type, int teamId, int score, int flag);

    void onPartyBound(UserModel user, ChorusEntry first, ChorusEntry second);

    void onUserRoom(int state, String type);

    void onSeatPair(int partyId, int code, String error);

    void onPendingUsers(List<UserModel> users);

    void onBlockStateChanged(int state, int code, String type);

    void onUserPairEvent(int type, UserModel first, UserModel second);

    void onUserDetails(UserModel user, String first, String second, String third, String fourth,
                       JSONObject extra);

    void onMicStateChanged(int partyId, boolean muted, JSONObject extra);

    void onSeatUserUpdated(int type, int seat, UserModel user, JSONObject extra);

    void onPartyEntryChanged(UserModel user, ChorusEntry entry);

    void onPartyDetail(MeleeInfo party, JSONObject extra);

    void onReady(int partyId);

    void onPartyMembersUpdated(List<ChorusEntry> list, int total, JSONObject extra);

    void onPartyMembers(List<ChorusEntry> list, int total, JSONObject extra);

    void onPartyInfo(RoomInfo room);

    void onDisconnectAll();

    void onSeatInfo(int type, JSONObject extra);

    void onPartyJoined(int type, MeleeInfo party, JSONObject extra);

    void onOp(int id, String result);

    /**
     * All the int parameters here are positional, so swapping round, turn, first or second
     * compiles without error.
     */
    void onRoundStarted(UserModel user, int round, int turn, int first, int second, JSONObject extra);

    void onPartyBoolStatus(boolean started, boolean loading);

    void onPartyLoading(int state);

    void onPartyScoreUpdated(int matchId, int value1, int value2, int flags);

    void onRoomTimer(int state, int code, JSONObject extra);

    void onStatusText(int type, String text);

    void onPartyMarked(int partyId, int recordId);

    void onPartyReload(int type, int state, String message);

    void onPartyUpdated(MeleeInfo party, ArrayList<SeatInfo> list, JSONObject extra);

    void onPlayerMessage(int cmd, String msg, JSONObject playerObj);

    void onGameStarted(int id, int token, int code, String extra);

    void onGameEnded(int id, int token, int code, String extra);

    void onRoomStateUpdated(int type, JSONObject extra);

    void onSlotChanged(int first, int second, JSONObject packet);

    void onIdsUpdated(List<Integer> list, JSONObject extra);

    void onCommandReceived(int id, String command, JSONObject data);

    void onGiftReceived(int giftId, JSONObject data);

    void onRoomData(int type, JSONObject data);

    void onNicknameChanged(String nickname);

    void onUserPosition(int id, int pos, JSONObject data);

    void onUserPairChanged(UserModel user1, UserModel user2, int sex, JSONObject data);

    /**
     * l, t, r and b are positional ints, so a mixed-up order still compiles.
     */
    void onLayoutUpdate(int l, int t, int r, int b, int index, JSONObject data);

    void onToast(String msg);

    void onMuteChanged(int id, boolean mute, JSONObject data);

    void onSeatReset(int id, JSONObject data);

    void onSeatLocked(int id, int locked);

    void onRoomEvent(int type, JSONObject data);

    void onSeatEvent(int type, JSONObject data);

    void onTimeout(int state);

    void onEventReceived(int state, int value, JSONObject data);

    void onGameResult(String mid, UserModel user1, UserModel user2, int type, JSONObject data);

    void onQueueUpdated(int index, int value);

    void onTipReceived(String tip);

    void onSettingsChanged(JSONObject data);

    void onHeartbeat(int state);

    void onVoiceSettingChanged(GoodVoiceSetting voiceSetting, JSONObject extra);

    void onMicEnabled(int index, boolean checked);

    void onVoiceServerInfo(int address, String info, GiftInfo user, JSONObject extra);

    void onTextReceived(String text);

    void onSettingAdjusted(int type, GoodVoiceSetting goodVoiceSetting, JSONObject jsonObject);

    void onAvatarChanged(RankItem item, JSONObject data);

    void onNotice(int index, String msg, JSONObject data);

    /**
     * Despite its name, length is a list of SeatInfo, not a count.
     */
    void onPartyChanged(MeleeInfo party, ArrayList<SeatInfo> length, JSONObject data);

    void onAvatarsLoaded(List<RankItem> users, JSONObject data);

    void onNoticeReceived(int state, String msg);

    void onPartyLevel(RoomRedEnvelope info, int level, int count);

    void onGameServiceChanged(RankItem data);

    void onLayoutChanged(int originX, int originY, int width, int height, String type);

    void onPlayerAction(int id, String type, JSONObject data);

    /**
     * Elements of example are untyped Object, so implementers must check and cast each one.
     */
    void onRankingUpdated(int musicId, int uid, int songCount, int totalCount, int minScore, ArrayList<Object> example);

    void onUsersRefreshed(List<UserModel> users, JSONObject data);

    void onScoreChanged(int type, int score);

    void onPartyListUpdated(ArrayList<RoomRedEnvelope> datas, JSONObject data);

    void onTeamReset(int id, int left);

    void onPartyRejoined(MeleeInfo detail, ArrayList<SeatInfo> seats, JSONObject extra);

    void onTimer(int roundId);

    void onPartyListLoaded(List<SeatInfo> list, int total, JSONObject extra);

    void onEnterRoom(int roomId, String type, RoomRedEnvelope extra, JSONObject data);

    void onRoundEnd(int state, int remaining, int count);

    void onSeatUser(int partyId, UserModel user, int type, JSONObject data);

    void onRoomCount(int count, JSONObject data);

    void onChannelChanged(int source, String roomId, JSONObject data);

    /**
     * duration is a long, unlike the int values elsewhere in this interface.
     */
    void onCallEvent(GiftInfo gift, UserModel caller, UserModel callee, int type, long duration,
                     ArrayList<UserModel> users, JSONObject data);

    void onSyncDone();

    void onSeatPosition(int roomId, int micId, JSONObject extra);

    void onRoomClosed(int errorCode);

    void onPositionChanged(int roomId, int micId);

    void onSwapRequested(int roomId, UserModel user1, UserModel user2, JSONObject extra);

    void onClearRoom();

    void onRoomScore(int remaining, int damage);

    void onRoundResult(int remaining, int user, int count, JSONObject extra);

    void onPartyHost(RoomRedEnvelope info, JSONObject data);

    void onUserMicChanged(UserModel user, int code, JSONObject data);

    /**
     * This takes fifteen parameters, many of them int or String in a row, so a misplaced argument
     * compiles silently. Callers must keep the exact order.
     */
    void onRoomFull(int errorCode, int state, String name, int seat, String content, int code, int playerCount, int fillCount, int waitCount, int autoStart, String roomName, String info, String id, String cover, JSONObject data);

    void onUserAdded(UserModel user1, UserModel user2, int remaining, JSONObject extra);

    void onSpeakingChanged(int count, int seat);

    void onPartyRefreshed(MeleeInfo party, ArrayList<SeatInfo> seats, JSONObject extra);

    void onLevelUp(int partyId, int team, int index);

    void onUserRemoved(UserModel user, JSONObject data);

    void onUserBlocked(UserModel user);

    void onUserInvited(UserModel user, JSONObject data);

    void onTeamOrder(int index, ArrayList<Integer> indices, ArrayList<Integer> count, String key);

}
