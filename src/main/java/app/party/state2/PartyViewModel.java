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

import kotlinx.coroutines.flow.g0_2;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.k0_2;
import kotlinx.coroutines.flow.m0_2;
import kotlinx.coroutines.flow.w_2;
import kotlinx.coroutines.p0_2;

import app.bean.item.Gift;
import app.bean.item.ItemRecord;
import app.bottombar.BottomBarGuide;
import app.counter.Countdown;
import app.datacenter.dao.UserMarkDao;
import app.model.MsgItem;
import app.party.state3.PartyRoomState;

import analytics.BoundedList;

/**
 * Many overridden getters return a field with a different name. When tracing values, follow the
 * field, not the getter.
 */
public final class PartyViewModel 
    extends NotificationCenter
    implements PartyRoomState{

    private final kotlinx.coroutines.CoroutineScope scope;
    private final UserMarkDao repository;
    private w_2<PartyRoom> partyInfo = m0_2.a(null);
    private final w_2<RoomInfo> roomState = m0_2.a(null);
    private final w_2<JoinStatus> joinStatus = m0_2.a(new JoinStatus(0, false, false, JoinStatus.STATE_NONE, 0L));
    private w_2<MicControlUids> micControl = m0_2.a(null);
    /**
     * The user id is read once at construction, and it is read again for userMarks.
     */
    private w_2<PartyUserBean> selfUser = m0_2.a(
        new PartyUserBean(
            App.getInstance().getUserId(), 
            0, 
            null, null, null, null
        )
    );
    /**
     * Starts empty, not null.
     */
    private String roomId = "";
    private final w_2<Integer> onlineCount = m0_2.a(0);
    private final w_2<Long> timestamp = m0_2.a(0L);
    private final w_2<Integer> popularity = m0_2.a(0);
    private final w_2<Integer> seatCount = m0_2.a(0);
    private final w_2<Integer> layoutType = m0_2.a(1);
    private final w_2<HostUiState> hostUiState = m0_2.a(
        new HostUiState(
            null,
            0,
            true
        )
    );
    /**
     * Built with 200, and this is what getEvents returns. messages below is a separate list.
     */
    private final BoundedList<MsgItem> messageCache = new BoundedList<>(200);
    private final MutableLiveData<List<MsgItem>> messages = new MutableLiveData<>(new BoundedList());
    private final w_2<MsgItem> pinnedMessage = m0_2.a(null);
    private final w_2<Boolean> chatEnabled = m0_2.a(true);
    private final w_2<List<UserModel>> onlineUsers = m0_2.a(CollectionsKt.emptyList());
    private final w_2<Integer> unreadCount = m0_2.a(0);
    private final w_2<Boolean> micRequest = m0_2.a(false);
    private final w_2<Boolean> muted = m0_2.a(false);
    private boolean autoScroll = true;
    private final w_2<Integer> dialogStep = m0_2.a(1);
    private final w_2<Integer> rank = m0_2.a(0);
    private final w_2<List<SeatUser>> giftRanking = m0_2.a(new ArrayList<>());
    private final w_2<List<UserModel>> guests = m0_2.a(new ArrayList<>());
    private final MutableLiveData<List<ChorusEntry>> activities = new MutableLiveData<>(new ArrayList());
    private final w_2<Integer> micSeatIndex = m0_2.a(0);
    private final w_2<Integer> lockedSeats = m0_2.a(0);
    private final w_2<MicStatus> micStatus = m0_2.a(new MicStatus(null, null, "", 0, 0));
    private final w_2<Boolean> inviteOpen = m0_2.a(false);
    private final w_2<List<Integer>> micUids = m0_2.a(new ArrayList());
    private final MutableLiveData<List<Integer>> seatUids = new MutableLiveData<>(new ArrayList());
    private final w_2<Integer> voiceLevel = m0_2.a(0);
    private final w_2<List<AnonymousTopic>> topics = m0_2.a(CollectionsKt.emptyList());
    private final w_2<Integer> queueSize = m0_2.a(0);
    private final w_2<List<Integer>> waitingUids = m0_2.a(CollectionsKt.emptyList());
    private final Queue<ClapQueueInfo> clapQueue = new LinkedList();
    private final w_2<Integer> clapCount = m0_2.a(0);
    private final w_2<List<BannerBean>> banners = m0_2.a(CollectionsKt.emptyList());
    private final w_2<RoomNoticeConfig> notice = m0_2.a(new RoomNoticeConfig(null, null, 3, null));
    private final w_2<Gift> rtcState = m0_2.a(null);
    private final w_2<Boolean> soundEnabled = m0_2.a(true);
    private final w_2<List<String>> tags = m0_2.a(CollectionsKt.emptyList());
    private final HashMap<RoomSoundEffect, Integer> effectIds = new HashMap<>();
    private final w_2<List<RoomSoundEffect>> effects = m0_2.a(CollectionsKt.emptyList());
    private boolean hostMode;
    private final Queue<BottomBarGuide> pendingEvents = new LinkedList();
    private final k0_2<UserMark> userMarks;
    private final w_2<Rect> viewBounds = m0_2.a(new Rect(0, 0, 0, 0));
    private w_2<ChannelInfo> channelInfo = m0_2.a(null);
    private int pageIndex;
    private HashMap<Integer, Float> volumes = new HashMap();
    private final w_2<ItemRecord> seatsState = m0_2.a(null);
    private Bundle args;
    private final w_2<Countdown> giftState = m0_2.a(null);
    /**
     * Starts null, while the other list streams start empty.
     */
    private final w_2<List<String>> notices = m0_2.a(null);

    public PartyViewModel(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.repository = App.getInstance().getDatabase().getFollowDao();
        // userMarks comes from the DAO query for this user id with scene 2, run in the given
        // scope.
        this.userMarks = h_2.Q(
            repository.observeByUidAndScene(
                App.getInstance().getUserId(),
                2
            ),
            scope,
            g0_2.a.c(),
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

    /**
     * Returns micUids. seatUids is returned by getLiveSeatIds.
     */
    @Override
    public w_2<List<Integer>> getSeatOrder() {
        return this.micUids;
    }

    @Override
    public BoundedList<MsgItem> getEvents() {
        return this.messageCache;
    }

    /**
     * Returns chatEnabled, which starts true.
     */
    @Override
    public w_2<Boolean> isHostMuted() {
        return this.chatEnabled;
    }

    @Override
    public w_2<List<AnonymousTopic>> getAnonymousTopics() {
        return this.topics;
    }

    /**
     * Returns micRequest, which starts false.
     */
    @Override
    public w_2<Boolean> isSpeakingAllowed() {
        return this.micRequest;
    }

    @Override
    public k0_2<UserMark> getUserMark() {
        return this.userMarks;
    }

    public final boolean isAutoScroll() {
        return this.autoScroll;
    }

    public void setArgs(Bundle bundle) {
        this.args = bundle;
    }

    @Override
    public w_2<RoomNoticeConfig> getNoticeConfig() {
        return this.notice;
    }

    public final void setAutoScroll(boolean z) {
        this.autoScroll = z;
    }

    /**
     * Returns waitingUids. micSeatIndex is returned by getMicSeatIndex.
     */
    @Override
    public w_2<List<Integer>> getMicSeatIndexes() {
        return this.waitingUids;
    }

    /**
     * This is the String room id. getRoomId returns dialogStep instead.
     */
    public final String getRoomId2() {
        return this.roomId;
    }

    public final void setRoomId(String str) {
        this.roomId = str;
    }

    public w_2<Integer> getRank() {
        return this.rank;
    }

    public final void setHostMode(boolean z) {
        this.hostMode = z;
    }

    /**
     * Returns lockedSeats, which starts 0.
     */
    @Override
    public w_2<Integer> getMaxSeats() {
        return this.lockedSeats;
    }

    public final void setPageIndex(int i) {
        this.pageIndex = i;
    }

    /**
     * Returns unreadCount. seatCount is returned by getSeatLimit.
     */
    @Override
    public w_2<Integer> getSeatCount() {
        return this.unreadCount;
    }

    @Override
    public w_2<List<UserModel>> getOnlineUsers() {
        return this.onlineUsers;
    }

    public w_2<List<String>> getNotices() {
        return this.notices;
    }

    @Override
    public w_2<List<BannerBean>> getBanners() {
        return this.banners;
    }

    public final Queue<BottomBarGuide> getPendingEvents() {
        return this.pendingEvents;
    }

    public final w_2<ChannelInfo> getChannelInfo() {
        return this.channelInfo;
    }

    @Override
    public w_2<Integer> getSeatLimit() {
        return this.seatCount;
    }

    /**
     * Returns queueSize.
     */
    @Override
    public w_2<Integer> getGiftCount() {
        return this.queueSize;
    }

    public final Queue<ClapQueueInfo> getClapQueue() {
        return this.clapQueue;
    }

    /**
     * Returns inviteOpen, which starts false.
     */
    @Override
    public w_2<Boolean> isPrivate() {
        return this.inviteOpen;
    }

    public w_2<ItemRecord> getSeatsState() {
        return this.seatsState;
    }

    @Override
    public w_2<List<String>> getTags() {
        return this.tags;
    }

    /**
     * Returns soundEnabled, which starts true.
     */
    @Override
    public w_2<Boolean> isLoaded() {
        return this.soundEnabled;
    }

    @Override
    public w_2<HostUiState> getHostUiState() {
        return this.hostUiState;
    }

    @Override
    public MutableLiveData<List<Integer>> getLiveSeatIds() {
        return this.seatUids;
    }

    @Override
    public w_2<JoinStatus> getJoinStatus() {
        return this.joinStatus;
    }

    public w_2<Integer> getPopularity() {
        return this.popularity;
    }

    public w_2<MicControlUids> getMicControl() {
        return this.micControl;
    }

    /**
     * Returns muted, which starts false.
     */
    @Override
    public w_2<Boolean> isChatEnabled() {
        return this.muted;
    }

    public w_2<Integer> getMicSeatIndex() {
        return this.micSeatIndex;
    }

    /**
     * Returns activities.
     */
    @Override
    public MutableLiveData<List<ChorusEntry>> getMemberList() {
        return this.activities;
    }

    @Override
    public w_2<MicStatus> getMicStatus() {
        return this.micStatus;
    }

    public HashMap<Integer, Float> getVolumes() {
        return this.volumes;
    }

    /**
     * Returns layoutType, which starts at 1. onlineCount is returned by getOnlineCount.
     */
    @Override
    public w_2<Integer> getOnlineTotal() {
        return this.layoutType;
    }

    /**
     * Returns clapCount. rank is returned by getRank.
     */
    @Override
    public w_2<Integer> getTalriLix() {
        return this.clapCount;
    }

    public w_2<Integer> getVoiceLevel() {
        return this.voiceLevel;
    }

    /**
     * Returns selfUser, which is built from the user id at construction.
     */
    @Override
    public w_2<PartyUserBean> getHostUser() {
        return this.selfUser;
    }

    public w_2<Countdown> getGiftState() {
        return this.giftState;
    }

    @Override
    public Bundle getArguments() {
        return this.args;
    }

    @Override
    public w_2<Long> getTimestamp() {
        return this.timestamp;
    }

    /**
     * Returns rtcState, which starts null.
     */
    @Override
    public w_2<Gift> getRoomTheme() {
        return this.rtcState;
    }

    /**
     * Returns giftRanking.
     */
    @Override
    public w_2<List<SeatUser>> getGiftList() {
        return this.giftRanking;
    }

    /**
     * Returns guests.
     */
    @Override
    public w_2<List<UserModel>> getAdmins() {
        return this.guests;
    }

    /**
     * Returns dialogStep, which starts at 1. The String id is returned by getRoomId2.
     */
    @Override
    public w_2<Integer> getRoomId() {
        return this.dialogStep;
    }

    @Override
    public w_2<PartyRoom> getRoomInfo() {
        return this.partyInfo;
    }

    public w_2<Integer> getOnlineCount() {
        return this.onlineCount;
    }

    public w_2<MsgItem> getPinnedMessage() {
        return this.pinnedMessage;
    }

    @Override
    public w_2<RoomInfo> getRoomSettings() {
        return this.roomState;
    }

    @Override
    public w_2<List<RoomSoundEffect>> getSoundEffects() {
        return this.effects;
    }

    // The forms the room repos (party.basics, room.api) call. Most name a field above under the
    // repos' own name; the rest are state only the repos keep.
    private final w_2<Integer> roomStatus = m0_2.a(0);
    private final w_2<Integer> roomLevel = m0_2.a(0);
    private final w_2<Integer> orderMode = m0_2.a(0);
    private final w_2<Integer> userId = m0_2.a(App.getInstance().getUserId());
    private final w_2<Boolean> roomActive = m0_2.a(true);
    /**
     * Text messages sent in this session and not yet reported.
     */
    private int textMsgCount;

    /**
     * The message list itself (messageCache), which the repos edit in place.
     */
    public final BoundedList<MsgItem> getMsgList() {
        return this.messageCache;
    }

    public final w_2<PartyUserBean> getSelfUser() {
        return this.selfUser;
    }

    /**
     * The room's play mode, the same stream getOnlineTotal returns.
     */
    public final w_2<Integer> getCurrentMode() {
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

    public final w_2<MsgItem> getSpecialMsg() {
        return this.pinnedMessage;
    }

    /**
     * Starts true; false for the 3 seconds after an emoji is sent.
     */
    public final w_2<Boolean> getEmojiEnabled() {
        return this.soundEnabled;
    }

    /**
     * The sound effect switch, the stream isHostMuted returns.
     */
    public final w_2<Boolean> getEffectSwitch() {
        return this.chatEnabled;
    }

    public final w_2<Boolean> getMuted() {
        return this.muted;
    }

    public final w_2<List<UserModel>> getUserList() {
        return this.onlineUsers;
    }

    public final w_2<Integer> getRoomStatus() {
        return this.roomStatus;
    }

    public final w_2<Integer> getRoomLevel() {
        return this.roomLevel;
    }

    /**
     * Whether the user follows (collects) the room, the stream isPrivate returns.
     */
    public final w_2<Boolean> getCollected() {
        return this.inviteOpen;
    }

    public final w_2<Long> getRoomTime() {
        return this.timestamp;
    }

    public final w_2<Integer> getNewMessageCount() {
        return this.unreadCount;
    }

    public final w_2<List<String>> getSendGiftNames() {
        return this.notices;
    }

    public final w_2<Gift> getQuickGift() {
        return this.rtcState;
    }

    /**
     * The seat list, the stream getGiftList returns.
     */
    public final w_2<List<SeatUser>> getSeatList() {
        return this.giftRanking;
    }

    public final w_2<List<SeatUser>> getInfo() {
        return this.giftRanking;
    }

    public final w_2<List<SeatUser>> getSeats() {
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
    public final w_2<Integer> getSeatMode() {
        return this.dialogStep;
    }

    public final w_2<Integer> getOrderMode() {
        return this.orderMode;
    }

    public final MutableLiveData<List<ChorusEntry>> getMicOrders() {
        return this.activities;
    }

    public final w_2<Integer> getUserId() {
        return this.userId;
    }

    /**
     * The apply-seat status, the stream getMaxSeats returns.
     */
    public final w_2<Integer> getApplyState() {
        return this.lockedSeats;
    }

    public final w_2<PartyRoom> getRoom() {
        return this.partyInfo;
    }

    /**
     * The gift combo being sent, the stream getSeatsState returns (the repos' GiftCombo is this
     * ItemRecord: PartyRoomActions.sendGift passes one as the combo).
     */
    public final w_2<ItemRecord> getComboData() {
        return this.seatsState;
    }

    /**
     * The combo's countdown, the stream getGiftState returns.
     */
    public final w_2<Countdown> getComboCountdown() {
        return this.giftState;
    }

    public final w_2<Boolean> getRoomActive() {
        return this.roomActive;
    }

    /**
     * Where the room was entered from: the "from" argument of the join, 0 without one.
     */
    public final int getEnterSource() {
        return this.args != null ? this.args.getInt("from", 0) : 0;
    }

    public final int getTextMsgCount() {
        return this.textMsgCount;
    }

    public final void setTextMsgCount(int count) {
        this.textMsgCount = count;
    }

    public final int pendingCount() {
        return this.textMsgCount;
    }

    public final void setCount(int count) {
        this.textMsgCount = count;
    }

}
