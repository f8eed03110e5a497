/*
 * Keeps a party room's UI state for one session as state flows and LiveData that screens observe
 * and room logic writes to directly through the returned mutable objects. Many fields are reached
 * by two or more getters: one from PartyRoomState and others named the way the room repos use
 * them. A write through any of those getters reaches every collector of that field. The current
 * user's mark comes from the database and starts loading only when first collected. Plain fields
 * such as hostMode, pageIndex and textMsgCount are not observable, so readers have to poll them.
 */
package app.party.state2;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.UserMark;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.party.MicControlUids;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.deprecate.bean.party.RoomNoticeConfig;
import com.fensalin.singlite.deprecate.bean.party.SeatUser;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.function.party.models.AnonymousTopic;
import com.fensalin.singlite.function.party.models.BannerBean;
import com.fensalin.singlite.function.party.models.ChannelInfo;
import com.fensalin.singlite.function.party.models.ClapQueueInfo;
import com.fensalin.singlite.function.party.models.HostUiState;
import com.fensalin.singlite.function.party.models.JoinStatus;
import com.fensalin.singlite.function.party.models.MicStatus;
import com.fensalin.singlite.function.party.models.PartyUserBean;
import com.fensalin.singlite.function.party.models.RoomSoundEffect;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.bean.item.Gift;
import app.bean.item.ItemRecord;
import app.bottombar.BottomBarGuide;
import app.counter.Countdown;
import app.datacenter.dao.UserMarkDao;
import app.model.MsgItem;
import app.party.state3.PartyRoomState;

import analytics.BoundedList;

public final class PartyViewModel 
    extends NotificationCenter
    implements PartyRoomState{

    /**
     * The scope that shares the userMarks flow; that collection lasts as long as this scope.
     */
    private final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Read once at construction; the UserMark flow below is built from it.
     */
    private final UserMarkDao repository;
    /**
     * The current room, null until it is set. Read through getRoomInfo and getRoom.
     */
    private MutableStateFlow<PartyRoom> partyInfo = StateFlowKt.MutableStateFlow(null);
    private final MutableStateFlow<RoomInfo> roomState = StateFlowKt.MutableStateFlow(null);
    /**
     * Starts at STATE_NONE with zero and false fields, so collectors get a value before any join.
     */
    private final MutableStateFlow<JoinStatus> joinStatus = StateFlowKt.MutableStateFlow(new JoinStatus(0, false, false, JoinStatus.STATE_NONE, 0L));
    private MutableStateFlow<MicControlUids> micControl = StateFlowKt.MutableStateFlow(null);
    /**
     * Seeded with the user id App returns when this object is built; the other arguments are 0 or
     * null. Returned by getHostUser and getSelfUser.
     */
    private MutableStateFlow<PartyUserBean> selfUser = StateFlowKt.MutableStateFlow(
        new PartyUserBean(
            App.getInstance().getUserId(), 
            0, 
            null, null, null, null
        )
    );
    /**
     * Starts empty rather than null, until setRoomId changes it.
     */
    private String roomId = "";
    private final MutableStateFlow<Integer> onlineCount = StateFlowKt.MutableStateFlow(0);
    private final MutableStateFlow<Long> timestamp = StateFlowKt.MutableStateFlow(0L);
    private final MutableStateFlow<Integer> popularity = StateFlowKt.MutableStateFlow(0);
    private final MutableStateFlow<Integer> seatCount = StateFlowKt.MutableStateFlow(0);
    /**
     * Starts at 1.
     */
    private final MutableStateFlow<Integer> layoutType = StateFlowKt.MutableStateFlow(1);
    private final MutableStateFlow<HostUiState> hostUiState = StateFlowKt.MutableStateFlow(
        new HostUiState(
            null,
            0,
            true
        )
    );
    /**
     * getEvents and getMsgList hand out this same list, which is edited in place, so those edits
     * emit nothing to collectors.
     */
    private final BoundedList<MsgItem> messageCache = new BoundedList<>(200);
    private final MutableLiveData<List<MsgItem>> messages = new MutableLiveData<>(new BoundedList());
    private final MutableStateFlow<MsgItem> pinnedMessage = StateFlowKt.MutableStateFlow(null);
    /**
     * Starts true. Returned by isHostMuted and getEffectSwitch.
     */
    private final MutableStateFlow<Boolean> chatEnabled = StateFlowKt.MutableStateFlow(true);
    private final MutableStateFlow<List<UserModel>> onlineUsers = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    private final MutableStateFlow<Integer> unreadCount = StateFlowKt.MutableStateFlow(0);
    /**
     * Starts false. Returned by isSpeakingAllowed.
     */
    private final MutableStateFlow<Boolean> micRequest = StateFlowKt.MutableStateFlow(false);
    /**
     * Starts false. Returned by isChatEnabled and getMuted.
     */
    private final MutableStateFlow<Boolean> muted = StateFlowKt.MutableStateFlow(false);
    private boolean autoScroll = true;
    /**
     * Starts at 1 and is returned by both getRoomId and getSeatMode. The string room id is roomId,
     * read by getRoomId2.
     */
    private final MutableStateFlow<Integer> dialogStep = StateFlowKt.MutableStateFlow(1);
    private final MutableStateFlow<Integer> rank = StateFlowKt.MutableStateFlow(0);
    /**
     * The seat list, reached through getGiftList, getSeatList, getInfo and getSeats. It starts as
     * an empty mutable list.
     */
    private final MutableStateFlow<List<SeatUser>> giftRanking = StateFlowKt.MutableStateFlow(new ArrayList<>());
    private final MutableStateFlow<List<UserModel>> guests = StateFlowKt.MutableStateFlow(new ArrayList<>());
    /**
     * LiveData rather than a flow, so setValue has to be called on the main thread. Returned by
     * getMemberList and getMicOrders.
     */
    private final MutableLiveData<List<ChorusEntry>> activities = new MutableLiveData<>(new ArrayList());
    private final MutableStateFlow<Integer> micSeatIndex = StateFlowKt.MutableStateFlow(0);
    /**
     * Starts at 0. Returned by getMaxSeats and getApplyState.
     */
    private final MutableStateFlow<Integer> lockedSeats = StateFlowKt.MutableStateFlow(0);
    private final MutableStateFlow<MicStatus> micStatus = StateFlowKt.MutableStateFlow(new MicStatus(null, null, "", 0, 0));
    /**
     * Starts false. Returned by isPrivate and getCollected.
     */
    private final MutableStateFlow<Boolean> inviteOpen = StateFlowKt.MutableStateFlow(false);
    /**
     * Returned by getSeatOrder.
     */
    private final MutableStateFlow<List<Integer>> micUids = StateFlowKt.MutableStateFlow(new ArrayList());
    private final MutableLiveData<List<Integer>> seatUids = new MutableLiveData<>(new ArrayList());
    private final MutableStateFlow<Integer> voiceLevel = StateFlowKt.MutableStateFlow(0);
    private final MutableStateFlow<List<AnonymousTopic>> topics = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    private final MutableStateFlow<Integer> queueSize = StateFlowKt.MutableStateFlow(0);
    /**
     * Returned by getMicSeatIndexes.
     */
    private final MutableStateFlow<List<Integer>> waitingUids = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    /**
     * A plain queue, not observable, so callers poll it through getClapQueue.
     */
    private final Queue<ClapQueueInfo> clapQueue = new LinkedList();
    private final MutableStateFlow<Integer> clapCount = StateFlowKt.MutableStateFlow(0);
    private final MutableStateFlow<List<BannerBean>> banners = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    private final MutableStateFlow<RoomNoticeConfig> notice = StateFlowKt.MutableStateFlow(new RoomNoticeConfig(null, null, 3, null));
    /**
     * Starts null. Returned by getRoomTheme and getQuickGift.
     */
    private final MutableStateFlow<Gift> rtcState = StateFlowKt.MutableStateFlow(null);
    /**
     * Starts true. Returned by isLoaded and getEmojiEnabled.
     */
    private final MutableStateFlow<Boolean> soundEnabled = StateFlowKt.MutableStateFlow(true);
    private final MutableStateFlow<List<String>> tags = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    /**
     * Keyed by RoomSoundEffect, so that class's equals and hashCode decide lookups.
     */
    private final HashMap<RoomSoundEffect, Integer> effectIds = new HashMap<>();
    private final MutableStateFlow<List<RoomSoundEffect>> effects = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    private boolean hostMode;
    /**
     * One queue behind getPendingEvents, getDialogQueue and getBottomBarGuides, so items offered
     * through one getter are polled through the others.
     */
    private final Queue<BottomBarGuide> pendingEvents = new LinkedList();
    /**
     * Null until first collected, because sharing starts lazily; after that it follows the
     * database.
     */
    private final StateFlow<UserMark> userMarks;
    /**
     * Starts as an empty rectangle at the origin.
     */
    private final MutableStateFlow<Rect> viewBounds = StateFlowKt.MutableStateFlow(new Rect(0, 0, 0, 0));
    private MutableStateFlow<ChannelInfo> channelInfo = StateFlowKt.MutableStateFlow(null);
    private int pageIndex;
    /**
     * Returned by getVolumes and getModeCache. It is a plain map, so changes are not observed.
     */
    private HashMap<Integer, Float> volumes = new HashMap();
    /**
     * Returned by getSeatsState and getComboData.
     */
    private final MutableStateFlow<ItemRecord> seatsState = StateFlowKt.MutableStateFlow(null);
    private Bundle args;
    /**
     * Returned by getGiftState and getComboCountdown.
     */
    private final MutableStateFlow<Countdown> giftState = StateFlowKt.MutableStateFlow(null);
    /**
     * Starts null rather than empty, so collectors have to handle null. Returned by getNotices and
     * getSendGiftNames.
     */
    private final MutableStateFlow<List<String>> notices = StateFlowKt.MutableStateFlow(null);

    public PartyViewModel(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.repository = App.getInstance().getDatabase().getFollowDao();
        // With the Lazily start, stateIn begins collecting the DAO flow on the first subscriber
        // and keeps collecting until the scope ends. The user id and scene 2 are fixed here, so a
        // later change of user is not followed.
        this.userMarks = FlowKt.stateIn(
            repository.observeByUidAndScene(
                App.getInstance().getUserId(),
                2
            ),
            scope,
            SharingStarted.Companion.getLazily(),
            null
        );
    }

    public final boolean isHostMode() {
        return this.hostMode;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final HashMap<RoomSoundEffect, Integer> getEffectIds() {
        return this.effectIds;
    }

    @Override
    public MutableStateFlow<List<Integer>> getSeatOrder() {
        return this.micUids;
    }

    @Override
    public BoundedList<MsgItem> getEvents() {
        return this.messageCache;
    }

    @Override
    public MutableStateFlow<Boolean> isHostMuted() {
        return this.chatEnabled;
    }

    @Override
    public MutableStateFlow<List<AnonymousTopic>> getAnonymousTopics() {
        return this.topics;
    }

    @Override
    public MutableStateFlow<Boolean> isSpeakingAllowed() {
        return this.micRequest;
    }

    @Override
    public StateFlow<UserMark> getUserMark() {
        return this.userMarks;
    }

    public final boolean isAutoScroll() {
        return this.autoScroll;
    }

    public void setArgs(Bundle bundle) {
        this.args = bundle;
    }

    @Override
    public MutableStateFlow<RoomNoticeConfig> getNoticeConfig() {
        return this.notice;
    }

    public final void setAutoScroll(boolean z) {
        this.autoScroll = z;
    }

    @Override
    public MutableStateFlow<List<Integer>> getMicSeatIndexes() {
        return this.waitingUids;
    }

    public final String getRoomId2() {
        return this.roomId;
    }

    public final void setRoomId(String str) {
        this.roomId = str;
    }

    public MutableStateFlow<Integer> getRank() {
        return this.rank;
    }

    public final void setHostMode(boolean z) {
        this.hostMode = z;
    }

    @Override
    public MutableStateFlow<Integer> getMaxSeats() {
        return this.lockedSeats;
    }

    public final void setPageIndex(int i) {
        this.pageIndex = i;
    }

    @Override
    public MutableStateFlow<Integer> getSeatCount() {
        // Returns unreadCount, which it shares with getNewMessageCount. The seatCount stream is
        // returned by getSeatLimit.
        return this.unreadCount;
    }

    @Override
    public MutableStateFlow<List<UserModel>> getOnlineUsers() {
        return this.onlineUsers;
    }

    public MutableStateFlow<List<String>> getNotices() {
        return this.notices;
    }

    @Override
    public MutableStateFlow<List<BannerBean>> getBanners() {
        return this.banners;
    }

    public final Queue<BottomBarGuide> getPendingEvents() {
        return this.pendingEvents;
    }

    public final MutableStateFlow<ChannelInfo> getChannelInfo() {
        return this.channelInfo;
    }

    @Override
    public MutableStateFlow<Integer> getSeatLimit() {
        return this.seatCount;
    }

    @Override
    public MutableStateFlow<Integer> getGiftCount() {
        // Returns queueSize, which starts at 0.
        return this.queueSize;
    }

    public final Queue<ClapQueueInfo> getClapQueue() {
        return this.clapQueue;
    }

    @Override
    public MutableStateFlow<Boolean> isPrivate() {
        return this.inviteOpen;
    }

    public MutableStateFlow<ItemRecord> getSeatsState() {
        return this.seatsState;
    }

    @Override
    public MutableStateFlow<List<String>> getTags() {
        return this.tags;
    }

    @Override
    public MutableStateFlow<Boolean> isLoaded() {
        return this.soundEnabled;
    }

    @Override
    public MutableStateFlow<HostUiState> getHostUiState() {
        return this.hostUiState;
    }

    @Override
    public MutableLiveData<List<Integer>> getLiveSeatIds() {
        return this.seatUids;
    }

    @Override
    public MutableStateFlow<JoinStatus> getJoinStatus() {
        return this.joinStatus;
    }

    public MutableStateFlow<Integer> getPopularity() {
        return this.popularity;
    }

    public MutableStateFlow<MicControlUids> getMicControl() {
        return this.micControl;
    }

    @Override
    public MutableStateFlow<Boolean> isChatEnabled() {
        return this.muted;
    }

    public MutableStateFlow<Integer> getMicSeatIndex() {
        return this.micSeatIndex;
    }

    @Override
    public MutableLiveData<List<ChorusEntry>> getMemberList() {
        return this.activities;
    }

    @Override
    public MutableStateFlow<MicStatus> getMicStatus() {
        return this.micStatus;
    }

    public HashMap<Integer, Float> getVolumes() {
        return this.volumes;
    }

    @Override
    public MutableStateFlow<Integer> getOnlineTotal() {
        return this.layoutType;
    }

    @Override
    public MutableStateFlow<Integer> getTalriLix() {
        // Returns clapCount, which starts at 0.
        return this.clapCount;
    }

    public MutableStateFlow<Integer> getVoiceLevel() {
        return this.voiceLevel;
    }

    @Override
    public MutableStateFlow<PartyUserBean> getHostUser() {
        return this.selfUser;
    }

    public MutableStateFlow<Countdown> getGiftState() {
        return this.giftState;
    }

    @Override
    public Bundle getArguments() {
        // Null if setArgs has not been called.
        return this.args;
    }

    @Override
    public MutableStateFlow<Long> getTimestamp() {
        return this.timestamp;
    }

    @Override
    public MutableStateFlow<Gift> getRoomTheme() {
        return this.rtcState;
    }

    @Override
    public MutableStateFlow<List<SeatUser>> getGiftList() {
        return this.giftRanking;
    }

    @Override
    public MutableStateFlow<List<UserModel>> getAdmins() {
        return this.guests;
    }

    @Override
    public MutableStateFlow<Integer> getRoomId() {
        // Returns dialogStep, an Integer stream that starts at 1. For the string room id, use
        // getRoomId2.
        return this.dialogStep;
    }

    @Override
    public MutableStateFlow<PartyRoom> getRoomInfo() {
        return this.partyInfo;
    }

    public MutableStateFlow<Integer> getOnlineCount() {
        return this.onlineCount;
    }

    public MutableStateFlow<MsgItem> getPinnedMessage() {
        return this.pinnedMessage;
    }

    @Override
    public MutableStateFlow<RoomInfo> getRoomSettings() {
        return this.roomState;
    }

    @Override
    public MutableStateFlow<List<RoomSoundEffect>> getSoundEffects() {
        return this.effects;
    }

    // The forms the room repos (party.basics, room.api) call. Most name a field above under the
    // repos' own name; the rest are state only the repos keep.
    private final MutableStateFlow<Integer> roomStatus = StateFlowKt.MutableStateFlow(0);
    /**
     * roomLevel and orderMode start at 0, like roomStatus, and each is reached only through its
     * own getter.
     */
    private final MutableStateFlow<Integer> roomLevel = StateFlowKt.MutableStateFlow(0);
    private final MutableStateFlow<Integer> orderMode = StateFlowKt.MutableStateFlow(0);
    /**
     * A second copy of the user id taken at construction, separate from the one inside selfUser,
     * so updating one leaves the other unchanged.
     */
    private final MutableStateFlow<Integer> userId = StateFlowKt.MutableStateFlow(App.getInstance().getUserId());
    /**
     * Starts true and is read through getRoomActive.
     */
    private final MutableStateFlow<Boolean> roomActive = StateFlowKt.MutableStateFlow(true);
    /**
     * Text messages sent in this session and not yet reported.
     */
    private int textMsgCount;

    /**
     * The message list itself (messageCache), which the repos edit in place.
     */
    public final BoundedList<MsgItem> getMsgList() {
        // The same object getEvents returns.
        return this.messageCache;
    }

    public final MutableStateFlow<PartyUserBean> getSelfUser() {
        return this.selfUser;
    }

    /**
     * The room's play mode, the same stream getOnlineTotal returns.
     */
    public final MutableStateFlow<Integer> getCurrentMode() {
        return this.layoutType;
    }

    /**
     * Per-seat values cleared on every local mode change.
     */
    public final HashMap<Integer, Float> getModeCache() {
        return this.volumes;
    }

    public final Queue<BottomBarGuide> getDialogQueue() {
        return this.pendingEvents;
    }

    public final Queue<BottomBarGuide> getBottomBarGuides() {
        return this.pendingEvents;
    }

    public final MutableStateFlow<MsgItem> getSpecialMsg() {
        return this.pinnedMessage;
    }

    /**
     * Starts true; false for the 3 seconds after an emoji is sent.
     */
    public final MutableStateFlow<Boolean> getEmojiEnabled() {
        return this.soundEnabled;
    }

    /**
     * The sound effect switch, the stream isHostMuted returns.
     */
    public final MutableStateFlow<Boolean> getEffectSwitch() {
        return this.chatEnabled;
    }

    public final MutableStateFlow<Boolean> getMuted() {
        return this.muted;
    }

    public final MutableStateFlow<List<UserModel>> getUserList() {
        return this.onlineUsers;
    }

    public final MutableStateFlow<Integer> getRoomStatus() {
        return this.roomStatus;
    }

    public final MutableStateFlow<Integer> getRoomLevel() {
        return this.roomLevel;
    }

    /**
     * Whether the user follows (collects) the room, the stream isPrivate returns.
     */
    public final MutableStateFlow<Boolean> getCollected() {
        return this.inviteOpen;
    }

    public final MutableStateFlow<Long> getRoomTime() {
        return this.timestamp;
    }

    public final MutableStateFlow<Integer> getNewMessageCount() {
        return this.unreadCount;
    }

    public final MutableStateFlow<List<String>> getSendGiftNames() {
        return this.notices;
    }

    public final MutableStateFlow<Gift> getQuickGift() {
        return this.rtcState;
    }

    /**
     * The seat list, the stream getGiftList returns.
     */
    public final MutableStateFlow<List<SeatUser>> getSeatList() {
        return this.giftRanking;
    }

    public final MutableStateFlow<List<SeatUser>> getInfo() {
        return this.giftRanking;
    }

    public final MutableStateFlow<List<SeatUser>> getSeats() {
        return this.giftRanking;
    }

    /**
     * Hands collectors a new list holding the same seats.
     */
    public final void refreshSeatList() {
        this.giftRanking.setValue(new ArrayList<>(this.giftRanking.getValue()));
    }

    /**
     * The seat mode, the stream getRoomId returns.
     */
    public final MutableStateFlow<Integer> getSeatMode() {
        return this.dialogStep;
    }

    public final MutableStateFlow<Integer> getOrderMode() {
        return this.orderMode;
    }

    public final MutableLiveData<List<ChorusEntry>> getMicOrders() {
        return this.activities;
    }

    public final MutableStateFlow<Integer> getUserId() {
        return this.userId;
    }

    /**
     * The apply-seat status, the stream getMaxSeats returns.
     */
    public final MutableStateFlow<Integer> getApplyState() {
        return this.lockedSeats;
    }

    public final MutableStateFlow<PartyRoom> getRoom() {
        return this.partyInfo;
    }

    /**
     * The gift combo being sent, the stream getSeatsState returns (the repos' GiftCombo is this
     * ItemRecord: PartyRoomActions.sendGift passes one as the combo).
     */
    public final MutableStateFlow<ItemRecord> getComboData() {
        return this.seatsState;
    }

    /**
     * The combo's countdown, the stream getGiftState returns.
     */
    public final MutableStateFlow<Countdown> getComboCountdown() {
        return this.giftState;
    }

    public final MutableStateFlow<Boolean> getRoomActive() {
        return this.roomActive;
    }

    /**
     * Where the room was entered from: the "from" argument of the join, 0 without one.
     */
    public final int getEnterSource() {
        return this.args != null ? this.args.getInt("from", 0) : 0;
    }

    public final int getTextMsgCount() {
        // The same counter pendingCount returns. Both setTextMsgCount and setCount write it.
        return this.textMsgCount;
    }

    public final void setTextMsgCount(int count) {
        this.textMsgCount = count;
    }

    public final int pendingCount() {
        return this.textMsgCount;
    }

    public final void setCount(int count) {
        // Overwrites the same counter as setTextMsgCount.
        this.textMsgCount = count;
    }

}
