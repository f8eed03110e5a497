/*
 * Forwards party-room UI actions and queries to the shared PartyRoomManager singleton. Each call
 * picks one of the manager's feature repos: room call, seat, KTV host session, gift player,
 * anonymous audio, service or movie. When that repo is absent, the call does nothing or returns a
 * fallback such as false, 0, -1, null or an empty string. Observers go straight to the manager's
 * scoped helpers, and dialogs that need a login open through the room repo's runWhenLoggedIn
 * before reaching the dialog holder. The class itself keeps only a red-point repository for badge
 * flows, a RoomEventTracker for analytics events and a caller-set saved Bundle.
 */
package app.analytics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.function.party.models.MicStatus;
import com.fensalin.singlite.function.party.models.PartyUserBean;
import com.fensalin.singlite.function.party.room.PartyDialogHolder;
import com.fensalin.singlite.function.party.room.PartyRoomFragment;
import com.fensalin.singlite.function.party.room.movie.MovieRoomFragment;
import com.fensalin.singlite.jniuse.ObleRexJni;

import app.bean.item.Gift;
import app.bean.item.ItemRecord;
import app.ext.CommonExtensionsKt;
import app.ext.ContextExtKt;
import app.music.Song;
import app.party.emoji.PartyEmoji;
import app.party.event.PartyAction;
import app.party.mic.SeatMenuHelper;
import app.party.state3.MovieScheduleSource;
import app.party.state3.PartyDataProvider;
import app.party.state3.PartyFlowProvider;
import app.party.state3.PartyRoomState;
import app.party.state3.SharedStateProvider;
import app.party.tracking.RoomEventTracker;
import app.redpoint2.RedPointRepository;
import app.util.LogUtil;
import app.util.LoginPrefs;

import dialogs.ListDialogs;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import party.basics.BaseRoomRepo;
import party.basics.PartyAnonymousRepo;
import party.basics.PartyBasicsRepo;
import party.basics.PartyGiftRepo;
import party.basics.PartyKtvRepo;
import party.basics.PartyMovieRepo;
import party.basics.PartySeatRepo;
import party.basics.PartyServiceRepo;

import redpoint.RedPointInfo;

import java.util.List;

/**
 * Lightweight presentation layer around {@link PartyRoomManager}.
 */
public final class PartyRoomActions {
    /**
     * Source of red-point flows; only observeRedPoint reads it.
     */
    private final RedPointRepository redPointRepo;
    /**
     * Always PartyRoomManager.INSTANCE, so every PartyRoomActions instance works on the same room;
     * the repo getters on it are null-checked here before each use.
     */
    private final PartyRoomManager roomManager;
    /**
     * Analytics tracker created per instance; updateRedPoint and clearStateStore record events
     * through it, and getStateStore exposes it.
     */
    private final RoomEventTracker stateStore;
    /**
     * Held only for callers through getSavedBundle and setSavedBundle; joinRoom takes its own
     * bundle argument and never reads this field.
     */
    private Bundle savedBundle;

    /**
     * Only the red-point repo is injected; the manager is the singleton and the tracker is new for
     * each instance.
     */
    public PartyRoomActions(RedPointRepository redPointRepo) {
        Intrinsics.checkNotNullParameter(redPointRepo, "redPointRepo");
        this.redPointRepo = redPointRepo;
        this.roomManager = PartyRoomManager.INSTANCE;
        this.stateStore = new RoomEventTracker();
    }

    /**
     * Registers the party-room fragment with the shared manager; attachMovieFragment does the same
     * for the movie room.
     */
    public final void attachRoomFragment(PartyRoomFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        roomManager.attachPartyRoom(fragment);
    }

    public final void attachMovieFragment(MovieRoomFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        roomManager.attachMovieRoom(fragment);
    }

    /**
     * Records an enter-click event rather than touching red points: inside the room-state scope it
     * tracks the room sequence number and a seat count derived from the online total.
     */
    public final void updateRedPoint() {
        observeRoom(new Function1<PartyRoomState, Unit>() {
            @Override
            public final Unit invoke(PartyRoomState state) {
                Intrinsics.checkNotNullParameter(state, "$this$collectRoomData");
                // The online-total flow's current value is cast to Number and turned into a seat
                // count by PartyTypes; the room number is the party sequence, or 0 without a room
                // repo.
                stateStore.trackWarEnterClick(getRoomNumber(), PartyTypes.INSTANCE.getSeatCount(((Number) state.getOnlineTotal().getValue()).intValue()));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Logs and then delegates to the manager; local state such as savedBundle is left as it is.
     */
    public final void leaveRoom() {
        // The guard logs only non-empty text, so with this constant message it always logs; the
        // same guard recurs in the other logging methods.
        if (("leave room ".length() == 0 ? 1 : 0) == 0) {
            LogUtil.debug("partyUserLog", "leave room ");
        }
        roomManager.leaveRoom();
    }

    public final int getLoginUid() {
        return App.getInstance().getUserId();
    }

    /**
     * Joins with two passwords: the one stored in LoginPrefs for room.roomId and the caller's.
     * Both go unchanged to joinRoomWithPassword, together with the reconnect flag and the bundle.
     */
    public final void joinRoom(PartyRoom room, boolean isReconnect, Bundle bundle, String password) {
        Intrinsics.checkNotNullParameter(room, "room");
        String message = "join room " + room + ",isReconnect=" + isReconnect + ")";
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartyRoomManager partyRoomManager = roomManager;
        // If the stored value comes back null, the following check throws and the join never
        // reaches the manager.
        String obleRexPwd = LoginPrefs.getInstance().getOblerexPassword(room.roomId);
        Intrinsics.checkNotNullExpressionValue(obleRexPwd, "getInstance().getObleRexPwd(room.roomId)");
        partyRoomManager.joinRoomWithPassword(room, obleRexPwd, isReconnect, bundle, password);
    }

    public final Bundle getSavedBundle() {
        return savedBundle;
    }

    public final void setSavedBundle(Bundle value) {
        savedBundle = value;
    }

    /**
     * The flag goes to the room repo's confirmSwitch; it is silently dropped when no room repo
     * exists.
     */
    public final void collectRoom(boolean collected) {
        String message = "collect room=" + collected;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.confirmSwitch(collected);
        }
    }

    /**
     * Starts singSong on the KTV host session rather than opening a dialog here; without a host
     * session nothing happens.
     */
    public final void showKaraDialog() {
        if (("showKaraDialog".length() == 0 ? 1 : 0) == 0) {
            LogUtil.debug("partyUserLog", "showKaraDialog");
        }
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            // singSong's default argument (0), as the $default bridge passed it.
            hostSession.singSong(0);
        }
    }

    /**
     * Opening is handed to the room repo's runWhenLoggedIn callback; without a room repo nothing
     * happens.
     */
    public final void showConversationDialog() {
        if (("showConversationDialog".length() == 0 ? 1 : 0) == 0) {
            LogUtil.debug("partyUserLog", "showConversationDialog");
        }
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.runWhenLoggedIn(new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    // The dialog holder is read when the callback runs, not when it was queued, so
                    // it is whatever holder the manager has at that moment.
                    getDialogHolder().showConversation();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Default-argument entry point: when bit 0 of the mask is set, the user is replaced by null
     * before showInput runs; the trailing Object is ignored.
     */
    public static /* synthetic */ void showInput$default(PartyRoomActions partyRoomActions, UserModel userModel, int i, Object obj) {
        if ((i & 1) != 0) {
            userModel = null;
        }
        partyRoomActions.showInput(userModel);
    }

    /**
     * The user may be null; it is passed as is to the room repo's selectUser.
     */
    public final void showInput(UserModel user) {
        String message = "showInput=" + user;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.selectUser(user);
        }
    }

    /**
     * The index is passed to getUserByUid, so callers must give a user id; the result is null
     * without a room repo.
     */
    public final UserModel getUserAt(int index) {
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.getUserByUid(index);
        }
        return null;
    }

    public final void showUserCard(UserModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.showCard(item);
        }
    }

    /**
     * Only text is required to be non-null; a null user is passed through to the repo.
     */
    public final void sendText(UserModel user, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String message = "sendText=" + text;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            // sendText's default session id ("").
            roomCall.sendText(user, text, "");
        }
    }

    /**
     * Only hides the user card through the room repo; stopPlayback makes the same call.
     */
    public final void refreshUserList() {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.hideUserCard();
        }
    }

    /**
     * Calls showUserCard, the counterpart of refreshUserList's hideUserCard.
     */
    public final void refreshRoom() {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.showUserCard();
        }
    }

    /**
     * Logs the position and uid, then registers the user as an applicant for that seat index
     * through the seat repo.
     */
    public final void inviteSeat(int index, int userId) {
        String message = "inviteSeat,pos=" + index + ",uid=" + userId;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.addSeatApplicant(index, userId);
        }
    }

    /**
     * Resets the seat repo's apply-seat status; no microphone call is made here.
     */
    public final void closeMic() {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.resetApplySeatStatus();
        }
    }

    /**
     * The observe methods differ only in which manager scope receives the callback; this one runs
     * it against PartyRoomState through withViewModel.
     */
    public final void observeRoom(Function1<? super PartyRoomState, Unit> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        roomManager.withViewModel(receiver);
    }

    /**
     * Gives the receiver the PartyFlowProvider through the manager's useEventHolder.
     */
    public final void observeSeats(Function1<? super PartyFlowProvider, Unit> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        roomManager.useEventHolder(receiver);
    }

    /**
     * Gives the receiver the SharedStateProvider through withExtraState.
     */
    public final void observeMic(Function1<? super SharedStateProvider, Unit> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        roomManager.withExtraState(receiver);
    }

    /**
     * Gives the receiver the MovieScheduleSource through withMovieViewModel.
     */
    public final void observeAudio(Function1<? super MovieScheduleSource, Unit> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        roomManager.withMovieViewModel(receiver);
    }

    /**
     * Gives the receiver the PartyDataProvider through withMovieStore.
     */
    public final void observeUsers(Function1<? super PartyDataProvider, Unit> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        roomManager.withMovieStore(receiver);
    }

    /**
     * Forwards the flag to the room repo's setEffectSwitch.
     */
    public final void setVoiceEnabled(boolean enabled) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.setEffectSwitch(enabled);
        }
    }

    /**
     * The share dialog, showing a password or a link, opens only inside the room repo's
     * runWhenLoggedIn callback.
     */
    public final void showShare() {
        if (("showShare".length() == 0 ? 1 : 0) == 0) {
            LogUtil.debug("partyUserLog", "showShare");
        }
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.runWhenLoggedIn(new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    getDialogHolder().showSharePasswordOrLink();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The flag goes to setMuted unchanged, so enabled=true calls setMuted(true).
     */
    public final void setCameraEnabled(boolean enabled) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.setMuted(enabled);
        }
    }

    /**
     * Bit 1 (value 2) of the mask marks the password as omitted and sets it to null; mode has no
     * default, so bit 0 is never tested.
     */
    public static /* synthetic */ void changeMode$default(PartyRoomActions partyRoomActions, int i, String str, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            str = null;
        }
        partyRoomActions.changeMode(i, str);
    }

    /**
     * Only the mode is logged; the password is forwarded without being written to the log.
     */
    public final void changeMode(int mode, String password) {
        String message = "changeMode=" + mode;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.changeMode(mode, password);
        }
    }

    /**
     * Refuses a mode change while the mic is in use. It reads the current MicStatus inside the
     * room-state scope and either shows a tip toast or opens the play-mode dialog.
     */
    public final void tryChangeMode() {
        roomManager.withViewModel(new Function1<PartyRoomState, Unit>() {
            @Override
            public final Unit invoke(PartyRoomState state) {
                Intrinsics.checkNotNullParameter(state, "$this$collectRoomData");
                // For example, while someone holds the mic, getCurrentMic is non-null, so only the
                // toast appears and the play-mode dialog stays closed.
                if (((MicStatus) state.getMicStatus().getValue()).getCurrentMic() != null) {
                    ContextExtKt.showAppToast(CommonExtensionsKt.getStringRes(com.fensalin.joyparty.R.string.oblerex_multi_radio_ktv_change_mode_tip));
                } else {
                    PartyRoomActions.this.getDialogHolder().showPlayMode();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Calls updateClapCount on the anonymous audio repo; no panel is touched here.
     */
    public final void closeMicPanel() {
        PartyAnonymousRepo roomAudio = roomManager.getRoomAudio();
        if (roomAudio != null) {
            roomAudio.updateClapCount();
        }
    }

    /**
     * Clears every seat through the seat repo in one call, with no confirmation.
     */
    public final void resetSeats() {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.resetAllSeats();
        }
    }

    /**
     * Opens the seat repo's cancel-all-seats dialog rather than changing the seats directly.
     */
    public final void closeSeats() {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.showCancelAllSeatsDialog();
        }
    }

    public final void applyHost() {
        if (("applyHost".length() == 0 ? 1 : 0) == 0) {
            LogUtil.debug("partyUserLog", "applyHost");
        }
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.applyHost();
        }
    }

    /**
     * The same log-then-forward shape as applyHost, with the message held in a local variable.
     */
    public final void dropHost() {
        String message = "dropHost";
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.dropHost();
        }
    }

    /**
     * Forwards the index to changeSeatMode; no user is removed here.
     */
    public final void kickMic(int index) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.changeSeatMode(index);
        }
    }

    public final boolean isMicEnabled(int userId) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            // The acting role is the repo's own default (getMySeatIndex); only userId is used as
            // given. The same applies to the other checks below.
            return roomCall.canUseEffectX(roomCall.getMySeatIndex(), userId);
        }
        // Without a room repo, no permission is granted.
        return false;
    }

    /**
     * Forwards the index to the seat repo's clickSeat.
     */
    public final void setMicIndex(int index) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.clickSeat(index);
        }
    }

    /**
     * An omitted index becomes -1, the same value getMicIndex returns without a seat repo.
     */
    public static /* synthetic */ void setMicIndex$default(PartyRoomActions partyRoomActions, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = -1;
        }
        partyRoomActions.setMicIndex(i);
    }

    /**
     * Returns the seat repo's own seat index, or -1 when there is no seat repo.
     */
    public final int getMicIndex() {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            return movieFeature.getMySeatIndex();
        }
        return -1;
    }

    /**
     * userId and state go to setSeatLock in that order.
     */
    public final void setSongState(int userId, int state) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.setSeatLock(userId, state);
        }
    }

    public final void stopPlayback() {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.hideUserCard();
        }
    }

    public final void sendEmoji(PartyEmoji emoji) {
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.sendEmoji(emoji);
        }
    }

    /**
     * Consumes the sound-effect guide through the room repo; no song call is made.
     */
    public final void skipSong() {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.consumeSoundEffectGuide();
        }
    }

    /**
     * All three lists must be non-null; the anonymous repo does the comparison, and a missing repo
     * reads as no change (false).
     */
    public final boolean isAnonymousChanged(List<Integer> oldAnonymousList, List<Integer> newAnonymousList, List<Integer> uidList) {
        Intrinsics.checkNotNullParameter(oldAnonymousList, "oldAnonymousList");
        Intrinsics.checkNotNullParameter(newAnonymousList, "newAnonymousList");
        Intrinsics.checkNotNullParameter(uidList, "uidList");
        PartyAnonymousRepo roomAudio = roomManager.getRoomAudio();
        if (roomAudio != null) {
            return roomAudio.isMembershipChanged(oldAnonymousList, newAnonymousList, uidList);
        }
        return false;
    }

    /**
     * The URL is handed to playSoundEffect; publishUrl downloads the same kind of URL and
     * getSoundEffectState reports on it.
     */
    public final void playUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.playSoundEffect(url);
        }
    }

    /**
     * Asks the KTV host session whether userId holds the current mic; false without a session.
     */
    public final boolean isMicUser(int userId) {
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            return hostSession.isCurrentMic(userId);
        }
        return false;
    }

    /**
     * Both arguments pass unchanged to setMicOpen, muted first.
     */
    public final void setMicState(boolean muted, int targetIndex) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.setMicOpen(muted, targetIndex);
        }
    }

    public final void sendGift(Gift giftItem, int giftCount, ItemRecord pd, int currencyType, int quantityMax) {
        Intrinsics.checkNotNullParameter(giftItem, "giftItem");
        // pd must be non-null as well as the gift; giftCount and the limits are not checked here.
        Intrinsics.checkNotNullParameter(pd, "pd");
        PartyGiftRepo roomPlayer = roomManager.getRoomPlayer();
        if (roomPlayer != null) {
            // The five real values pass unchanged; checkVisibility takes its default (true).
            roomPlayer.sendGiftWithDefaults(giftItem, giftCount, pd, currencyType, quantityMax, true);
        }
    }

    /**
     * When bit 0 of the mask is set, the user becomes null before kickUser runs.
     */
    public static /* synthetic */ void kickUser$default(PartyRoomActions partyRoomActions, UserModel userModel, int i, Object obj) {
        if ((i & 1) != 0) {
            userModel = null;
        }
        partyRoomActions.kickUser(userModel);
    }

    /**
     * Sends a gift to the user through the gift repo's sendGiftTo; null is passed on as is.
     */
    public final void kickUser(UserModel user) {
        PartyGiftRepo roomPlayer = roomManager.getRoomPlayer();
        if (roomPlayer != null) {
            roomPlayer.sendGiftTo(user);
        }
    }

    /**
     * Logs the target index, then asks the KTV host session to move it to the top.
     */
    public final void setMicTop(int targetIndex) {
        String message = "setMicTop=" + targetIndex;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            hostSession.setMicTop(targetIndex);
        }
    }

    /**
     * Refetches the mic order list from the host session rather than resetting anything locally.
     */
    public final void resetMicTop() {
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            hostSession.fetchMicOrderList();
        }
    }

    /**
     * Passes state straight to setSeatLockState; lockSeat uses the same call with 1 or 0.
     */
    public final void setSeatVolume(int seatIndex, int state) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.setSeatLockState(seatIndex, state);
        }
    }

    /**
     * Asks the room repo to fetch the room's sound effects.
     */
    public final void endSong() {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.fetchRoomSoundEffects();
        }
    }

    /**
     * action is logged as micId and passed as the second argument to the host session's deleteMic.
     */
    public final void deleteMic(int userId, int action) {
        String message = "deleteMic，uid=" + userId + ",micId=" + action;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            // showConfirm takes deleteMic's default (true).
            hostSession.deleteMic(userId, action, true);
        }
    }

    /**
     * Logs, then asks the KTV host session to stop the caller's own singing.
     */
    public final void stopSingBySelf() {
        if (("stopSingBySelf".length() == 0 ? 1 : 0) == 0) {
            LogUtil.debug("partyUserLog", "stopSingBySelf");
        }
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            hostSession.stopSingBySelf();
        }
    }

    /**
     * Sends PartyAction.Back to the manager's event channel; enterStandby sends
     * PartyAction.Dismiss the same way.
     */
    public final void enterKtvMode() {
        roomManager.sendEvent(PartyAction.Back.INSTANCE);
    }

    /**
     * When bit 0 of the mask is set, the role comes from the host user's current value in the room
     * state. Each null link (view model, flow or user) leaves it null, which isOwnerRole then
     * treats as 0; when the bit is clear, the caller's role is used as given.
     */
    public static /* synthetic */ boolean isOwnerRole$default(PartyRoomActions partyRoomActions, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            PartyRoomState roomViewModel = partyRoomActions.roomManager.getRoomViewModel();
            num = null;
            if (roomViewModel != null) {
                StateFlow<PartyUserBean> hostUser = roomViewModel.getHostUser();
                if (hostUser != null) {
                    PartyUserBean value = hostUser.getValue();
                    if (value != null) {
                        num = value.getRole();
                    }
                }
            }
        }
        return partyRoomActions.isOwnerRole(num);
    }

    /**
     * The Kotlin default form: the host user's role is checked.
     */
    public final boolean isOwnerRole() {
        return isOwnerRole$default(this, null, 1, null);
    }

    /**
     * A null role becomes 0 before canUseEffectQ; for example, a host role of 2 gives
     * canUseEffectQ(2). The answer is false without a room repo.
     */
    public final boolean isOwnerRole(Integer roleFromData) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        return roomCall != null && roomCall.canUseEffectQ(roleFromData != null ? roleFromData.intValue() : 0);
    }

    /**
     * Same host-role lookup as isOwnerRole$default, followed by isManager.
     */
    public static /* synthetic */ boolean isManager$default(PartyRoomActions partyRoomActions, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            PartyRoomState roomViewModel = partyRoomActions.roomManager.getRoomViewModel();
            num = null;
            if (roomViewModel != null) {
                StateFlow<PartyUserBean> hostUser = roomViewModel.getHostUser();
                if (hostUser != null) {
                    PartyUserBean value = hostUser.getValue();
                    if (value != null) {
                        num = value.getRole();
                    }
                }
            }
        }
        return partyRoomActions.isManager(num);
    }

    /**
     * Same null-to-0 rule as isOwnerRole, checked with canUseEffectZ instead.
     */
    public final boolean isManager(Integer roleFromData) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        return roomCall != null && roomCall.canUseEffectZ(roleFromData != null ? roleFromData.intValue() : 0);
    }

    /**
     * Checks canSendEmojiAt using the caller's own seat index from the same repo and the given
     * userId.
     */
    public final boolean isUserOnMic(int userId) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.canSendEmojiAt(roomCall.getMySeatIndex(), userId);
        }
        return false;
    }

    /**
     * Reads the room repo twice, first for the caller's seat index (0 when absent) and then to run
     * canUseEffectP; if the repo is gone at the second read, the result is false.
     */
    public final boolean canTakeMic(int userId) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        int mySeatIndex = roomCall != null ? roomCall.getMySeatIndex() : 0;
        PartyBasicsRepo roomCall2 = roomManager.getRoomCall();
        if (roomCall2 != null) {
            return roomCall2.canUseEffectP(mySeatIndex, userId);
        }
        return false;
    }

    /**
     * Same two-read pattern as canTakeMic, using canUseEffectR.
     */
    public final boolean canChangeSeat(int userId) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        int mySeatIndex = roomCall != null ? roomCall.getMySeatIndex() : 0;
        PartyBasicsRepo roomCall2 = roomManager.getRoomCall();
        if (roomCall2 != null) {
            return roomCall2.canUseEffectR(mySeatIndex, userId);
        }
        return false;
    }

    /**
     * Checks canUseEffectT with the caller's seat index and userId.
     */
    public final boolean isAdmin(int userId) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.canUseEffectT(roomCall.getMySeatIndex(), userId);
        }
        return false;
    }

    /**
     * Checks canUseEffectV with the caller's seat index and userId.
     */
    public final boolean isAnchorSeat(int userId) {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.canUseEffectV(roomCall.getMySeatIndex(), userId);
        }
        return false;
    }

    /**
     * The seat menu is built inside the login callback; list and option are captured for it and
     * must be non-null.
     */
    public final void showSelectDialog(List<? extends ListDialogs.ListDialogItem> list, PartyTypes.PartyInfo option) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(option, "option");
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.runWhenLoggedIn(new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    // The fragment is read when the callback runs; if none is current then, no
                    // menu is shown.
                    Fragment currentFragment = getDialogHolder().getCurrentFragment();
                    if (currentFragment != null) {
                        // A new SeatMenuHelper is created for each menu and given this instance to
                        // act through.
                        new SeatMenuHelper(PartyRoomActions.this).showSeatMenu(currentFragment, list, option);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Returns the room repo's display name for the user, or null without a room repo.
     */
    public final String getUserName(UserModel user) {
        Intrinsics.checkNotNullParameter(user, "user");
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.getDisplayNameForUser(user);
        }
        return null;
    }

    /**
     * Checks canUseEffectAt with only the caller's seat index.
     */
    public final boolean isRoomLocked() {
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.canUseEffectAt(roomCall.getMySeatIndex());
        }
        return false;
    }

    /**
     * Uses the host session's isSelfCurrentMic; isSinging calls isCurrentMicSelf instead.
     */
    public final boolean isPlaying() {
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            return hostSession.isSelfCurrentMic();
        }
        return false;
    }

    /**
     * Reports whether the caller's seat is reserved, per the seat repo.
     */
    public final boolean isSeatLocked() {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            return movieFeature.isMySeatReserved();
        }
        return false;
    }

    /**
     * Forwards the index to the seat repo's setSeatLock.
     */
    public final void setSeatStatus(int targetIndex) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.setSeatLock(targetIndex);
        }
    }

    /**
     * Records the multifunctional-bubble event on the tracker; nothing is cleared.
     */
    public final void clearStateStore() {
        stateStore.trackMultifunctionalBubble();
    }

    /**
     * Asks the room repo to download the sound effect at this URL.
     */
    public final void publishUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.downloadSoundEffect(url);
        }
    }

    /**
     * Compares the login uid with the party id from getRoomType. Without a room repo the party id
     * is 0, so this is true only for a login uid of 0.
     */
    public final boolean isCurrentRoomType() {
        return getLoginUid() == getRoomType();
    }

    /**
     * Returned without a null check; the login callbacks above call methods on it directly.
     */
    public final PartyDialogHolder getDialogHolder() {
        return roomManager.getPartyDialogHolder();
    }

    /**
     * Increments the gift repo's send-gift guide show count; no panel is closed here.
     */
    public final void closeGiftPanel() {
        PartyGiftRepo roomPlayer = roomManager.getRoomPlayer();
        if (roomPlayer != null) {
            roomPlayer.addSendGiftGuideShowCount();
        }
    }

    /**
     * Forwards the index to the seat repo's inviteHost.
     */
    public final void kickSeat(int index) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.inviteHost(index);
        }
    }

    /**
     * Returns the room repo's party id, or 0 without one.
     */
    public final int getRoomType() {
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.getPartyId();
        }
        return 0;
    }

    /**
     * The user holds the current (host) seat, so no invite is offered to them.
     */
    public final boolean isSeatReserved(int userId) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        return movieFeature != null && movieFeature.isCurrentSeat(userId);
    }

    /**
     * Returns the seat repo's isUserOnSeat result for the index, or false without a seat repo.
     */
    public final boolean isSeatMuted(int seatIndex) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            return movieFeature.isUserOnSeat(seatIndex);
        }
        return false;
    }

    /**
     * Forwards the index and flag to setSeatMuted.
     */
    public final void setSeatMute(int targetIndex, boolean muted) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.setSeatMuted(targetIndex, muted);
        }
    }

    /**
     * Takes the user off their seat (the seat menu's remove); the seat repo refuses the current
     * singer.
     */
    public final void removeUserFromSeat(int userId) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.leaveSeat(userId);
        }
    }

    /**
     * Locks (true) or unlocks the seat at seatIndex.
     */
    public final void lockSeat(boolean locked, int seatIndex) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            // true maps to 1 and false to 0 before reaching setSeatLockState.
            movieFeature.setSeatLockState(seatIndex, locked ? 1 : 0);
        }
    }

    /**
     * Invites the user to a guest seat; a null user invites nobody.
     */
    public final void inviteUserToSeat(UserModel user) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null && user != null) {
            // Only the uid is sent to inviteGuest.
            movieFeature.inviteGuest(user.getUid());
        }
    }

    /**
     * Compares the id with the logged-in user id from App.
     */
    public final boolean isCurrentUser(int userId) {
        return userId == getLoginUid();
    }

    /**
     * Reports whether the caller is on a seat, per isSelfOnSeat; false without a seat repo.
     */
    public final boolean isMicOpen() {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            return movieFeature.isSelfOnSeat();
        }
        return false;
    }

    /**
     * Logs the song id, then passes the whole Song to the host session's orderMic.
     */
    public final void orderMic(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        String message = "orderMic,song id=" + song.id;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            hostSession.orderMic(song);
        }
    }

    public final void enterStandby() {
        roomManager.sendEvent(PartyAction.Dismiss.INSTANCE);
    }

    /**
     * The only method that goes through the room service repo.
     */
    public final void setSelfMuted(boolean muteSelf) {
        String message = "muteSelf=" + muteSelf;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        PartyServiceRepo roomService = roomManager.getRoomService();
        if (roomService != null) {
            // mode takes setMuteSelf's default (true).
            roomService.setMuteSelf(muteSelf, true);
        }
    }

    /**
     * Requests the movie schedule for mode from the movie repo; no mode is stored here.
     */
    public final void setRoomMode(int mode) {
        PartyMovieRepo partyFeature = roomManager.getPartyFeature();
        if (partyFeature != null) {
            partyFeature.getMovieSchedule(mode);
        }
    }

    /**
     * Returns the anonymous topic name, or an empty string both when no room repo exists and when
     * the name is null.
     */
    public final String getRoomUrl() {
        String value;
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        return (roomCall == null || (value = roomCall.getAnonymousTopicName()) == null) ? "" : value;
    }

    /**
     * Returns Unit when the topic fetch was started and null when no anonymous audio repo exists,
     * so the caller can tell the two cases apart.
     */
    public final Unit openChat() {
        PartyAnonymousRepo roomAudio = roomManager.getRoomAudio();
        if (roomAudio != null) {
            roomAudio.fetchAnonymousTopics();
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * The apply-seat dialog opens only inside the room repo's login callback.
     */
    public final void showSeatApplyDialog() {
        if (("showSeatApplyDialog".length() == 0 ? 1 : 0) == 0) {
            LogUtil.debug("partyUserLog", "showSeatApplyDialog");
        }
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            roomCall.runWhenLoggedIn(new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    getDialogHolder().showApplySeat();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final RoomEventTracker getStateStore() {
        return stateStore;
    }

    /**
     * Returns the room repo's host id, or 0 without a repo.
     */
    public final int getOnlineCount() {
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.getHostId();
        }
        return 0;
    }

    /**
     * Returns the party sequence, or 0 without a room repo; updateRedPoint tracks this value.
     */
    public final int getRoomNumber() {
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.getPartySeq();
        }
        return 0;
    }

    /**
     * The flow comes straight from the repository for the given code; this class keeps no
     * red-point state.
     */
    public final Flow<RedPointInfo> observeRedPoint(int redpointCode) {
        return redPointRepo.getRedPointFlow(redpointCode);
    }

    /**
     * Returns 0 when no room repo exists.
     */
    public final int getSoundEffectState(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        PartyBasicsRepo roomCall = roomManager.getRoomCall();
        if (roomCall != null) {
            return roomCall.getSoundEffectState(url);
        }
        return 0;
    }

    /**
     * True only when the repo's online count equals exactly -10001; without a room repo the result
     * is false.
     */
    public final boolean isOfficialRoom() {
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        return roomCall != null && roomCall.getOnlineCount() == -10001;
    }

    /** Whether the logged-in user is the room's host (false without a room repo). */
    public final boolean isHost() {
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        return roomCall != null && roomCall.isHost();
    }

    /**
     * Returns the current mic holder's id, or 0 without a host session.
     */
    public final int getSingerUid() {
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            return hostSession.getCurrentMicId();
        }
        return 0;
    }

    public final boolean isSinging() {
        PartyKtvRepo hostSession = roomManager.getHostSession();
        if (hostSession != null) {
            return hostSession.isCurrentMicSelf();
        }
        return false;
    }

    /**
     * Sends a clap request for userId through the anonymous audio repo; no host is removed here.
     */
    public final void removeHost(int userId) {
        PartyAnonymousRepo roomAudio = roomManager.getRoomAudio();
        if (roomAudio != null) {
            roomAudio.sendClapRequest(userId);
        }
    }

    /**
     * Runs the same check as isHost.
     */
    public final boolean isRoomPrivate() {
        BaseRoomRepo roomCall = roomManager.getRoomCall();
        return roomCall != null && roomCall.isHost();
    }

    /**
     * Goes around the manager: the type and extra go straight to the static
     * ObleRexJni.setRoomType, with no repo check.
     */
    public final void changeRoomType(int roomType, String extra) {
        String message = "change roomType : " + roomType;
        if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
            LogUtil.debug("partyUserLog", message);
        }
        ObleRexJni.setRoomType(roomType, extra);
    }

    public final PartyRoomManager getRoomManager() {
        return roomManager;
    }

    /**
     * Logs, then makes the room visible through the manager; the room is not left.
     */
    public final void minimize() {
        if (("minimize".length() == 0 ? 1 : 0) == 0) {
            LogUtil.debug("partyUserLog", "minimize");
        }
        // setRoomVisible's default, true.
        roomManager.setRoomVisible(true);
    }

    /**
     * Tells the seat repo that the caller's current seat changed to index.
     */
    public final void updateSeat(int index) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            movieFeature.onMyCurrentSeatChanged(index);
        }
    }

    /**
     * Returns the seat repo's isSeatedOrCurrent result for the index, or false without a seat
     * repo.
     */
    public final boolean checkSeat(int seatIndex) {
        PartySeatRepo movieFeature = roomManager.getMovieFeature();
        if (movieFeature != null) {
            return movieFeature.isSeatedOrCurrent(seatIndex);
        }
        return false;
    }
}
