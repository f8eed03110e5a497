/*
 * Keeps a party room's dialogs, popups and dialog fragments in one tracked list tied to a host
 * fragment. attach binds the fragment and watches its lifecycle, and on destroy every tracked
 * window is dismissed and the list cleared. Most show methods first check that the host is
 * attached and added, drop and dismiss an earlier window of the same type, then create, register
 * and show the new one. register gives each window a dismiss hook that takes it back off the list.
 * Room data comes from repositories on the PartyRoomManager singleton, and any of them may be
 * null.
 */
package com.fensalin.singlite.function.party.room;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.PopupWindow;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ui.callback.ScrollCallback;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import app.party.state3.PartyRoomState;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.gift.ui.GiftPopWindow;
import com.fensalin.singlite.function.gift.ui.GiftPopWindowObleRex;
import com.fensalin.singlite.function.global.model.PartyMiroNexConfig;
import com.fensalin.singlite.function.im.ui.session.ConversationDialog;
import com.fensalin.singlite.function.mine.miniprofile.ObleRexProfileDialogSetting;
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialog;
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialogSetting;
import com.fensalin.singlite.function.party.dialog.ApplySeatDialog;
import com.fensalin.singlite.function.party.dialog.ApplySeatManagerDialog;
import com.fensalin.singlite.function.party.dialog.EditPswDialog;
import com.fensalin.singlite.function.party.dialog.EnterAuthorityDialog;
import com.fensalin.singlite.function.party.dialog.FirstRechargeAwardDialog;
import com.fensalin.singlite.function.party.dialog.InviteSeatDialog;
import com.fensalin.singlite.function.party.dialog.OptionMenuDialog;
import com.fensalin.singlite.function.party.dialog.PartyEmojiDialog;
import com.fensalin.singlite.function.party.dialog.PartyMiroNexDialog;
import com.fensalin.singlite.function.party.dialog.PartyMoreDialog;
import com.fensalin.singlite.function.party.dialog.PlayModeDialog;
import com.fensalin.singlite.function.party.dialog.RoomMiniDialog;
import com.fensalin.singlite.function.party.dialog.SeatAuthorityDialog;
import com.fensalin.singlite.function.party.dialog.anonymous.AnonymousUserDialog;
import com.fensalin.singlite.function.party.dialog.anonymous.ClapListDialog;
import com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceDialog;
import com.fensalin.singlite.function.party.dialog.kara.KaraokeDialog;
import com.fensalin.singlite.function.party.dialog.movie.MovieSchedulePop;
import com.fensalin.singlite.function.party.dialog.share.SharePasswordRoomDialog;
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean;
import com.fensalin.singlite.function.party.room.setting.PartyRoomSettingDialog;
import com.fensalin.singlite.function.party.widgt.firstrecharge.FirstRechargeView;
import com.fensalin.singlite.function.ranklist.ui.RankFragment;

import app.counter.Countdown;

import dialog.LoadingDialog;
import dialog.TextTipDialog;

import app.oblerex.effect.SingConfirmDialog;
import app.oblerex.effect.SoundEffectDialog;

import app.ext.CommonExtensionsKt;
import app.ext.ContextExtKt;

import party.basics.PartyKtvRepo;
import party.basics.PartySeatRepo;
import party.basics.PartyBasicsRepo;
import party.basics.PartyGiftRepo;

import gift.panel2.RechargeData;

import app.bean.item.Gift;
import app.bean.item.ItemRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

import app.analytics.PartyRoomManager;

import app.navigation.AppUriFactory;

import app.mine.ui.MineUserEventListener;
import app.mine.ui.MineUserEventListenerKt;

import recharge.FirstRechargeTrial;

import app.diagnostics.AdjustReportUtil;
import app.diagnostics.FAUtil;
import app.diagnostics.ReportUtil;

import app.share.view.SharePopup2;

import app.share.base.BaseShareHandler;

import app.util.ActivityStack;
import app.util.PreferenceStore;
import app.util.StringHelper;
import app.util.TimeUtils;


public final class PartyDialogHolder {
    /**
     * Host whose child fragment manager shows the fragment dialogs; set by attach and nulled when
     * that fragment is destroyed.
     */
    private Fragment fragment;
    /**
     * True from a successful attach until the host's ON_DESTROY; the fragment-backed show methods
     * check it together with isAdded.
     */
    private boolean isAttached;
    /**
     * Built lazily by showGiftPopup and reused across calls; it is also listed in dialogs, and
     * dismissAllDialogs releases and nulls it.
     */
    private GiftPopWindowObleRex giftPopWindow;
    /**
     * Every shown window, in show order. Entries leave through their dismiss hook, through
     * iterator removal in the show and dismiss methods, or all at once in dismissAllDialogs.
     */
    private final List<Object> dialogs = new ArrayList<>();
    private final PartyRoomManager roomManager = PartyRoomManager.INSTANCE;

    /**
     * The for-each loop must not see the list change, so each window's dismiss listener is cleared
     * before dismiss. Otherwise the hook from attachListener would call dialogs.remove mid-loop
     * and raise ConcurrentModificationException.
     */
    private void dismissAllDialogs() {
        for (Object dialog : dialogs) {
            if (dialog instanceof Dialog) {
                Dialog item = (Dialog) dialog;
                item.setOnDismissListener(null);
                item.dismiss();
                continue;
            }
            if (dialog instanceof PopupWindow) {
                PopupWindow item = (PopupWindow) dialog;
                item.setOnDismissListener(null);
                item.dismiss();
                continue;
            }
            // Only Dialog, PopupWindow and DialogFragment are handled here; registering any other
            // type makes this throw the next time the list is cleared.
            if (!(dialog instanceof DialogFragment)) {
                throw new IllegalStateException("please add this type");
            }
            if (dialog instanceof BasicFragment) {
                // hook listener
                ((BasicFragment) dialog).setOnDismissListener(null);
            }
            DialogFragment item = (DialogFragment) dialog;
            // A fragment that is not added is skipped. dismissAllowingStateLoss avoids the
            // exception a plain dismiss raises once the host has saved its state.
            if (item.isAdded()) {
                item.dismissAllowingStateLoss();
            }
        }
        dialogs.clear();
        // The gift popup is released and forgotten, so the next showGiftPopup builds a fresh one
        // for the current fragment.
        GiftPopWindow popWindow = giftPopWindow;
        if (popWindow != null) {
            popWindow.release();
        }
        giftPopWindow = null;
    }

    /**
     * Kotlin default-argument bridge: bit 1 of mask means the caller left cancelable out, and it
     * then defaults to true.
     */
    public static void showLoading$default(PartyDialogHolder holder, boolean cancelable, int mask, Object handler) {
        holder.showLoading((mask & 1) != 0 ? true : cancelable);
    }

    /**
     * Default-argument bridge: bit 4 of mask replaces onResult with null, while config and
     * clickMenu pass through unchanged.
     */
    public static void showOptionMenu$default(PartyDialogHolder holder, OptionMenuDialog.MenuConfig config,
            Function2 clickMenu, Function1 onResult, int mask, Object handler) {
        holder.showOptionMenu(config, clickMenu, (mask & 4) != 0 ? null : onResult);
    }

    /**
     * Picks the message in this order: a first-recharge discount wins, then the currency that ran
     * short, and any other currency falls back to the general recharge text. The answer goes to
     * GoChargeCallback with the same data and status.
     */
    private void showInsufficientBalance(RechargeData data, String payCurrency, int rechargeStatus) {
        // The display event is tracked before the dialog is built, so it counts even when
        // showTextDialog returns early without showing anything.
        ReportUtil.track2("InsufficientBalanceWindow_display",
                MapsKt.mapOf(TuplesKt.to("BalanceWindowDisplay_form", 2)));
        String message;
        if (data.isFirstDiscount()) {
            message = CommonExtensionsKt.getStringRes(R.string.free_half_precent);
        } else if (Objects.equals(payCurrency, "diamond")) {
            message = CommonExtensionsKt.getStringRes(R.string.error_400016);
        } else if (Objects.equals(payCurrency, "coin")) {
            message = CommonExtensionsKt.getStringRes(R.string.error_10022);
        } else { // 初始未知 归结到余额付款
            message = CommonExtensionsKt.getStringRes(R.string.recharge);
        }
        String cancelText = CommonExtensionsKt.getStringRes(R.string.cancel);
        // Mask 500 is 0x1F4, which sets bits 4, 0x10, 0x20, 0x40, 0x80 and 0x100. That gives no
        // cancel flag, centred text, no title, fragment mode, no forced top and not cancelable.
        // Bits 2, 8 and 0x200 are clear, so the go-to-pay label, the cancel text and the callback
        // are used. A cancel text that is not empty still brings up the cancel button.
        showTextDialog$default(this, message, CommonExtensionsKt.getStringRes(R.string.go_to_pay), false, cancelText,
                0, null, false, false, false, new GoChargeCallback(data, rechargeStatus), 500, null);
    }

    /**
     * Default-argument bridge for showTextDialog. Each set bit of mask swaps the matching argument
     * for its default, in parameter order from bit 2 (positive text becomes the confirm string) to
     * bit 0x200 (no callback). content has no bit and always passes through.
     */
    public static void showTextDialog$default(PartyDialogHolder holder, String content, String positiveText,
            boolean showCancel, String cancelText, int gravity, String title, boolean useFragment, boolean forceTop,
            boolean cancelable, Function1 callback, int mask, Object handler) {
        holder.showTextDialog(content,
                (mask & 2) != 0 ? CommonExtensionsKt.getStringRes(R.string.confirm) : positiveText,
                (mask & 4) != 0 ? false : showCancel,
                (mask & 8) != 0 ? null : cancelText,
                (mask & 0x10) != 0 ? Gravity.CENTER : gravity,
                (mask & 0x20) != 0 ? null : title,
                (mask & 0x40) != 0 ? true : useFragment,
                (mask & 0x80) != 0 ? false : forceTop,
                (mask & 0x100) == 0 ? cancelable : false,
                (mask & 0x200) == 0 ? callback : null);
    }

    /**
     * Types matched here get a dismiss hook that removes them from dialogs. Other types stay
     * listed until a show or dismiss method, or dismissAllDialogs, takes them out.
     */
    private void attachListener(Object dialog) {
        if (dialog instanceof Dialog) {
            ((Dialog) dialog).setOnDismissListener(di -> dialogs.remove(dialog));
        } else if (dialog instanceof SharePopup2) {
            ((SharePopup2) dialog).setListener(item -> dialogs.remove(dialog));
        } else if (dialog instanceof PopupWindow) {
            ((PopupWindow) dialog).setOnDismissListener(() -> dialogs.remove(dialog));
        } else if (dialog instanceof BasicFragment) {
            ((BasicFragment) dialog).setOnDismissListener(di -> dialogs.remove(dialog));
        }
    }

    /** The room fragment the holder is attached to, null before attach. */
    public final Fragment getCurrentFragment() {
        return fragment;
    }

    /**
     * Only the first LoadingDialog is closed. iterator.remove runs before dismiss and the loop
     * then breaks, so the dismiss hook's own remove cannot disturb the iteration.
     */
    public final void dismissLoading() {
        Iterator<Object> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof LoadingDialog) {
                iterator.remove();
                ((LoadingDialog) item).dismiss();
                break;
            }
        }
    }

    /**
     * Does nothing until showGiftPopup has built the popup.
     */
    public final void showFirstRecharge() {
        GiftPopWindowObleRex popWindow = giftPopWindow;
        if (popWindow != null) {
            popWindow.showFirstRechargeView();
        }
    }

    /**
     * Closes every tracked dialog and the gift popup, as when the fragment goes.
     */
    public final void close() {
        dismissAllDialogs();
    }

    /**
     * Uses the same first-match removal as dismissLoading; does nothing when no settings dialog is
     * tracked.
     */
    public final void dismissRoomSetting() {
        Iterator<Object> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof PartyRoomSettingDialog) {
                iterator.remove();
                ((PartyRoomSettingDialog) item).dismiss();
                break;
            }
        }
    }

    /**
     * Uses the same first-match removal as dismissLoading, for the password share dialog.
     */
    public final void dismissSharePassword() {
        Iterator<Object> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof SharePasswordRoomDialog) {
                iterator.remove();
                ((SharePasswordRoomDialog) item).dismiss();
                break;
            }
        }
    }

    /**
     * Windows left over from a previous fragment are dismissed before the new fragment's lifecycle
     * is checked.
     */
    public final void attach(Fragment fragment) {
        this.fragment = fragment;
        dismissAllDialogs();
        // isAtLeast(INITIALIZED) is false only in the DESTROYED state. An already destroyed
        // fragment therefore gets no observer and does not set isAttached.
        if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            isAttached = true;
            fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // The source check matters when attach runs more than once: each call adds an
                    // observer, and the destroy of an earlier fragment must not clear a holder now
                    // bound to a newer one.
                    if (event == Lifecycle.Event.ON_DESTROY && Objects.equals(source, getFragment())) {
                        isAttached = false;
                        PartyDialogHolder.this.fragment = null;
                        dismissAllDialogs();
                    }
                }
            });
        }
    }

    /**
     * Code 200 reports success. Codes 10022, 40009 and 400016 take the balance path. Any other
     * code shows the server message, or a generic failure text when the message is empty. In every
     * case the gift popup, if it exists, is told the result afterwards.
     */
    public final void onGiftResult(int code, String msg, long giftId, int giftSendNum, int linkedGiftId,
            int rxTasks) {
        if (code == 200) {
            AdjustReportUtil.INSTANCE.reportRetentionDays(R.string.sev_send_gift_success_in_room, 0,
                    R.string.fir_send_gift_success_in_room);
            FAUtil.logEvent("send_gift_success");
        } else if (code != 10022 && code != 40009 && code != 400016) {
            if (!TextUtils.isEmpty(msg)) {
                TipToast.showMessage(App.getInstance(), msg);
            } else {
                TipToast.showMessage(App.getInstance(), App.getLocalizedString(R.string.faile));
            }
        } else {
            FirstRechargeTrial rechargeData = new FirstRechargeTrial();
            // The first-recharge view opens only when rxTasks is 1 and the free trial still has
            // time left. Otherwise the balance prompt names diamond for 400016 and coin for the
            // other two codes. Example: code 40009 with rxTasks 0 shows the coin message with
            // status 20001.
            if (rxTasks == 1 && rechargeData.getFreeRemainingMillis(true) > 0L) {
                // 首充
                FirstRechargeView.openRecharge(1, false, "20003");
            } else {
                showInsufficientBalance(new RechargeData(false, 0, 0, 4, null),
                        code == 400016 ? "diamond" : "coin", 20001);
            }
        }
        GiftPopWindowObleRex popWindow = giftPopWindow;
        if (popWindow != null) {
            popWindow.onGiftSent(code, giftId, giftSendNum, linkedGiftId);
        }
    }

    /**
     * Resets the count to 1 before rebinding, so a new selection never keeps an old count; a null
     * record clears the selected gift.
     */
    public final void updateGiftSelection(ItemRecord record, Countdown countDown) {
        GiftPopWindowObleRex popWindow = giftPopWindow;
        if (popWindow != null) {
            popWindow.selectedGift = record != null ? record.getGift() : null;
            popWindow.giftNum = 1;
            popWindow.bindGiftSelection(record, countDown);
        }
    }

    /**
     * The room's cached UserModel replaces the passed one when the repo knows the uid, so role and
     * anonymity come from the room's copy.
     */
    public final void showUserCard(UserModel user) {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                PartyBasicsRepo roomCall = roomManager.getRoomCall();
                if (roomCall != null) {
                    UserModel cached = roomCall.getUserByUid(user.getUid());
                    if (cached != null) {
                        user = cached;
                    }
                }
                // Anonymous users get a toast and no card. Roles 2000 and 3000 become the isMuted
                // and isLocked arguments, and any other role sets both to false.
                if (!user.isAnonymous()) {
                    boolean isMuted = user.getRole() == 2000;
                    boolean isLocked = user.getRole() == 3000;
                    // Only one card is shown at a time: an earlier one is removed and dismissed
                    // before the new one is registered and shown.
                    Iterator<Object> iterator = dialogs.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof AnonymousUserDialog) {
                            iterator.remove();
                            ((AnonymousUserDialog) item).dismiss();
                            break;
                        }
                    }
                    AnonymousUserDialog dialog = new AnonymousUserDialog();
                    register(dialog);
                    dialog.setArguments(BundleKt.bundleOf(TuplesKt.to("uid", user.getUid()),
                            TuplesKt.to("isMuted", isMuted), TuplesKt.to("isLocked", isLocked)));
                    dialog.show(childFragmentManager, "AnonymousUserDialog");
                    return;
                }
                ContextExtKt.showAppToast(CommonExtensionsKt.getStringRes(R.string.show_card_forbid));
            }
        }
    }

    /**
     * Follows the usual pattern: it needs an attached, added host, replaces any tracked
     * ApplySeatManagerDialog, and shows the new one under its tag.
     */
    public final void showApplySeatManager() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof ApplySeatManagerDialog) {
                        iterator.remove();
                        ((ApplySeatManagerDialog) item).dismiss();
                        break;
                    }
                }
                ApplySeatManagerDialog dialog = new ApplySeatManagerDialog();
                register(dialog);
                dialog.show(childFragmentManager, "ApplySeatListDialog");
            }
        }
    }

    /**
     * Replaces any tracked ApplySeatDialog; the new one gets no arguments.
     */
    public final void showApplySeat() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof ApplySeatDialog) {
                        iterator.remove();
                        ((ApplySeatDialog) item).dismiss();
                        break;
                    }
                }
                ApplySeatDialog dialog = new ApplySeatDialog();
                register(dialog);
                dialog.show(childFragmentManager, "ApplySeatDialog");
            }
        }
    }

    /**
     * Builds the profile card. The dialog receives a UserInfo2 copy of the user and a settings
     * parcel whose flags decide which rows appear and in what state. The listener turns the card's
     * actions into calls on the room repositories.
     */
    public final void showMiniProfile(UserModel ktvUserInfo) {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof MiniProfileDialog) {
                        iterator.remove();
                        ((MiniProfileDialog) item).dismiss();
                        break;
                    }
                }
                MiniProfileDialog miniProfile = new MiniProfileDialog();
                // The dialog is registered before the anonymity check, so the anonymous branch
                // below takes it off the list by hand. It is never shown there, so no dismiss
                // would remove it.
                register(miniProfile);
                UserInfo2 userInfo = new UserInfo2();
                PartyBasicsRepo roomCall = roomManager.getRoomCall();
                UserModel user;
                // The room's cached copy wins; the passed model is used when the repo is missing
                // or does not know the uid.
                if (roomCall == null || (user = roomCall.getUserByUid(ktvUserInfo.getUid())) == null) {
                    user = ktvUserInfo;
                }
                if (user.isAnonymous()) {
                    dialogs.remove(miniProfile);
                    ContextExtKt.showAppToast(CommonExtensionsKt.getStringRes(R.string.show_card_forbid));
                    return;
                }
                UserModel.toUserInfo(userInfo, user);
                ObleRexProfileDialogSetting miniProfileDialogSetting = new ObleRexProfileDialogSetting();
                PartyBasicsRepo selfCall = roomManager.getRoomCall();
                if (selfCall == null || selfCall.getUserByUid(App.getInstance().getUserId()) == null) {
                    new UserModel();
                }
                miniProfileDialogSetting.setPosition(1); // the card's source
                PartyBasicsRepo modeCall = roomManager.getRoomCall();
                miniProfileDialogSetting.setMovieRoom(modeCall != null && modeCall.getOnlineCount() == 5);
                PartySeatRepo movieFeature = roomManager.getMovieFeature();
                miniProfileDialogSetting.setScale( // the seek bar's volume
                        movieFeature != null ? movieFeature.getMicVolume(user.getUid()) : 1.0F);
                miniProfileDialogSetting.setShowChat(user.getRole() == 2000); // muted: the mute row's state
                PartyBasicsRepo roomModeCall = roomManager.getRoomCall();
                Integer roomMode;
                // Kept boxed so that a missing repo yields null, which the check below treats like
                // any value other than -10001.
                if (roomModeCall != null) {
                    roomMode = roomModeCall.getOnlineCount();
                } else {
                    roomMode = null;
                }
                PartyBasicsRepo muteCall = roomManager.getRoomCall();
                miniProfileDialogSetting.setShowFollowButton( // can mute: the mute row
                        muteCall != null ? muteCall.canUseEffectR(muteCall.getMySeatIndex(), user.getRole()) : false);
                miniProfileDialogSetting.setShowReport(user.getRole() == 3000); // blacklisted: the blacklist row's state
                // When the value is -10001, neither permission flag below is set.
                if (roomMode == null || roomMode.intValue() != -10001) {
                    PartyBasicsRepo blacklistCall = roomManager.getRoomCall();
                    miniProfileDialogSetting.setShowLevel(blacklistCall != null // can blacklist: the blacklist row
                            ? blacklistCall.canSendEmojiAt(blacklistCall.getMySeatIndex(), user.getRole()) : false);
                    PartyBasicsRepo banMicCall = roomManager.getRoomCall();
                    miniProfileDialogSetting.setShowMic(banMicCall != null // can ban mic: the host row
                            ? banMicCall.canUseEffectT(banMicCall.getMySeatIndex(), user.getRole()) : false);
                }
                boolean onStage;
                PartyBasicsRepo ownerCall = roomManager.getRoomCall();
                // Stage flag: false when the uid equals the repo's party id; otherwise true when
                // the user has a seat or is the host. Example: a seated user whose uid is not the
                // party id gets true.
                if (ownerCall != null && ownerCall.getPartyId() == userInfo.uid) {
                    onStage = false;
                } else {
                    PartySeatRepo speakerFeature = roomManager.getMovieFeature();
                    if (speakerFeature != null && speakerFeature.isUserOnSeat(userInfo.uid)) {
                        onStage = true;
                    } else {
                        PartyBasicsRepo hostCall = roomManager.getRoomCall();
                        onStage = hostCall != null && hostCall.getHostId() == userInfo.uid;
                    }
                }
                miniProfileDialogSetting.setShowMedal(onStage); // on stage: the volume row
                boolean inSeat;
                // The seat mark is never set on the viewer's own card. For other users it follows
                // the seat repo, and it is false when that repo is missing.
                if (ktvUserInfo.getUid() != CommonExtensionsKt.getCurrentUid()) {
                    PartySeatRepo seatFeature = roomManager.getMovieFeature();
                    inSeat = seatFeature != null && seatFeature.isUserOnSeat(ktvUserInfo.getUid());
                } else {
                    inSeat = false;
                }
                miniProfileDialogSetting.setShowFriendButton(inSeat); // in seat: the seat mark
                PartyBasicsRepo adminCall = roomManager.getRoomCall();
                miniProfileDialogSetting.setShowCamera( // can set admin: the guest row
                        adminCall != null ? adminCall.canUseEffectX(adminCall.getMySeatIndex(), user.getRole()) : false);
                miniProfileDialogSetting.setShowRank(user.getRole() == 400); // guest: the guest row's state
                PartySeatRepo hostFeature = roomManager.getMovieFeature();
                // 视频轮播房 (host: the host row's state)
                miniProfileDialogSetting.setShowTags(hostFeature != null && hostFeature.getHostId() == user.getUid());
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                bundle.putParcelable("miniProfileDialogSetting", miniProfileDialogSetting);
                miniProfile.setArguments(bundle);
                // Effectively final copy of the resolved user, for the anonymous listener below.
                final UserModel target = user;
                miniProfile.setListener(new MineUserEventListener() {
                    @Override
                    public void onUserNameChanged(boolean fromFloating, String screenName, UserInfo2 info) {
                        MineUserEventListenerKt.onUserNameChanged(this, fromFloating, screenName, info);
                    }

                    @Override
                    public void onUserStateChanged(boolean speaker, UserInfo2 info) {
                        // speaker true sets role 10; false sets role 400.
                        PartyBasicsRepo call = roomManager.getRoomCall();
                        if (call != null) {
                            call.setRole(info.uid, !speaker ? 400 : 10);
                        }
                    }

                    @Override
                    public void onProgressChanged(float progress) {
                        MineUserEventListenerKt.onProgressChanged(this, progress);
                        // The volume goes to the seat repo under the resolved user's uid, the same
                        // one read for the slider above.
                        PartySeatRepo feature = roomManager.getMovieFeature();
                        if (feature != null) {
                            feature.setMicVolume(target.getUid(), progress);
                        }
                    }

                    @Override
                    public void onUserClicked(UserInfo2 info) {
                        MineUserEventListenerKt.onUserClicked(this, info);
                        PartyGiftRepo roomPlayer = roomManager.getRoomPlayer();
                        if (roomPlayer != null) {
                            roomPlayer.sendGiftTo(target);
                        }
                    }

                    @Override
                    public void onUserUpdated(UserInfo2 info, boolean voiceMute) {
                        MineUserEventListenerKt.onUserUpdated(this, info, voiceMute);
                        // Mute maps to role 2000 and unmute back to role 10.
                        if (voiceMute) {
                            PartyBasicsRepo call = roomManager.getRoomCall();
                            if (call != null) {
                                call.setRole(info.uid, 2000);
                            }
                        } else {
                            PartyBasicsRepo call = roomManager.getRoomCall();
                            if (call != null) {
                                call.setRole(info.uid, 10);
                            }
                        }
                    }

                    @Override
                    public void onUserLongClicked(UserInfo2 info) {
                        MineUserEventListenerKt.onUserLongClicked(this, info);
                        PartyBasicsRepo call = roomManager.getRoomCall();
                        if (call != null) {
                            call.syncUserInfo(info);
                        }
                    }

                    @Override
                    public void onUserNameToggled(boolean fromFloating, String screenName, UserInfo2 info) {
                        MineUserEventListenerKt.onUserNameToggled(this, fromFloating, screenName, info);
                    }

                    @Override
                    public void onUserStateUpdated(boolean curUser, UserInfo2 info) {
                        PartySeatRepo feature = roomManager.getMovieFeature();
                        int host;
                        if (feature != null) {
                            host = feature.getHostId();
                        } else {
                            host = 0;
                        }
                        // host is 0 when the seat repo is missing. For someone other than the
                        // current user, a set host only brings a toast; with no host they are
                        // invited as guest. For the current user, a host invite is sent only when
                        // the host id already equals their uid.
                        if (!curUser && host > 0) {
                            ContextExtKt.showAppToast(CommonExtensionsKt.getStringRes(R.string.host_has_user));
                        } else if (!curUser) {
                            PartySeatRepo guestFeature = roomManager.getMovieFeature();
                            if (guestFeature != null) {
                                guestFeature.inviteGuest(userInfo.uid);
                            }
                        } else if (host == userInfo.uid) {
                            PartySeatRepo hostInviteFeature = roomManager.getMovieFeature();
                            if (hostInviteFeature != null) {
                                hostInviteFeature.inviteHost(userInfo.uid);
                            }
                        }
                    }

                    @Override
                    public void onUserToggled(UserInfo2 info, boolean isBlacklisted) {
                        MineUserEventListenerKt.onUserToggled(this, info, isBlacklisted);
                        // Blacklisting maps to role 3000, and removal back to role 10.
                        if (isBlacklisted) {
                            PartyBasicsRepo call = roomManager.getRoomCall();
                            if (call != null) {
                                call.setRole(info.uid, 3000);
                            }
                        } else {
                            PartyBasicsRepo call = roomManager.getRoomCall();
                            if (call != null) {
                                call.setRole(info.uid, 10);
                            }
                        }
                    }

                    @Override
                    public void onUserSelected(UserInfo2 info) {
                        AppUriFactory.instance.openGameRoom(info.uid, 2);
                    }

                    @Override
                    public void onUserRemoved(UserInfo2 info) {
                        PartyBasicsRepo call = roomManager.getRoomCall();
                        if (call != null) {
                            call.selectUser(target);
                        }
                    }
                });
                miniProfile.show(childFragmentManager, "MiniProfileDialog");
            }
        }
    }

    public final void showClapList() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof ClapListDialog) {
                        iterator.remove();
                        break;
                    }
                }
                // Gets no arguments and is shown under its class name as tag.
                ClapListDialog dialog = new ClapListDialog();
                register(dialog);
                dialog.show(childFragmentManager, "ClapListDialog");
            }
        }
    }

    /**
     * Replaces any tracked ConversationDialog before showing the new one.
     */
    public final void showConversation() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof ConversationDialog) {
                        iterator.remove();
                        ((ConversationDialog) item).dismiss();
                        break;
                    }
                }
                ConversationDialog dialog = new ConversationDialog();
                register(dialog);
                dialog.show(childFragmentManager, "ConversationDialog");
            }
        }
    }

    /**
     * Unlike most show methods, this closes the earlier dialog before the attachment check, so a
     * call while detached still closes it and shows nothing.
     */
    public final void showEnterAuthority() {
        Iterator<Object> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof EnterAuthorityDialog) {
                iterator.remove();
                ((EnterAuthorityDialog) item).dismiss();
                break;
            }
        }
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                EnterAuthorityDialog dialog = new EnterAuthorityDialog();
                register(dialog);
                dialog.show(childFragmentManager, "EnterAuthorityDialog");
            }
        }
    }

    /**
     * The gift popup is built once per attached fragment and reconfigured on every call.
     */
    public final void showGiftPopup(UserModel to) {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                if (giftPopWindow == null) {
                    Fragment current = fragment;
                    if (current != null && current.isAdded()) {
                        // The room id comes from the room state store and is 0 when no room is
                        // loaded.
                        PartyRoom room = (PartyRoom) roomManager.getRoomStateStore().getInfo().getValue();
                        int roomId = room != null ? room.roomId : 0;
                        GiftPopWindowObleRex popWindow = new GiftPopWindowObleRex(current, false, roomId);
                        giftPopWindow = popWindow;
                        popWindow.setOnDismissListener(di -> {
                        });
                        register(popWindow);
                    }
                }
                // Each step rereads the field. Passing a target locks the user list to that user;
                // null leaves the list open.
                GiftPopWindowObleRex popWindow = giftPopWindow;
                if (popWindow != null) {
                    popWindow.setUserListLocked(to != null);
                }
                popWindow = giftPopWindow;
                if (popWindow != null) {
                    popWindow.applySelectedUser(0, to);
                }
                popWindow = giftPopWindow;
                if (popWindow != null) {
                    PartyBasicsRepo roomCall = roomManager.getRoomCall();
                    // The picked count is the online count, or 0 without a room repo.
                    popWindow.setPickedUserNum2(roomCall != null ? roomCall.getOnlineCount() : 0);
                }
                popWindow = giftPopWindow;
                if (popWindow != null) {
                    popWindow.resetState();
                }
                popWindow = giftPopWindow;
                // A popup that is already showing keeps the new settings but is not shown again.
                if (popWindow != null && popWindow.isShowing()) {
                    return;
                }
                popWindow = giftPopWindow;
                if (popWindow != null) {
                    popWindow.show();
                }
            }
        }
    }

    /**
     * position is the only argument passed to the dialog.
     */
    public final void showInviteSeat(int position) {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof InviteSeatDialog) {
                        iterator.remove();
                        ((InviteSeatDialog) item).dismiss();
                        break;
                    }
                }
                InviteSeatDialog dialog = new InviteSeatDialog();
                register(dialog);
                dialog.setArguments(BundleKt.bundleOf(TuplesKt.to("position", position)));
                dialog.show(childFragmentManager, "InviteSeatDialog");
            }
        }
    }

    /**
     * Arguments are set before register and show, so the dialog already has position when it is
     * created.
     */
    public final void showKaraoke(int currPosition) {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof KaraokeDialog) {
                        iterator.remove();
                        ((KaraokeDialog) item).dismiss();
                        break;
                    }
                }
                KaraokeDialog dialog = new KaraokeDialog();
                dialog.setArguments(BundleKt.bundleOf(TuplesKt.to("position", currPosition)));
                register(dialog);
                dialog.show(childFragmentManager, "KaraokeDialog");
            }
        }
    }

    /**
     * Only one loading dialog exists at a time. Any earlier one is closed even when the host is
     * detached and no new one can be shown.
     */
    public final void showLoading(boolean cancelable) {
        Iterator<Object> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof LoadingDialog) {
                iterator.remove();
                ((LoadingDialog) item).dismiss();
                break;
            }
        }
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                // Built on the fragment's context and shown directly, not through the child
                // fragment manager, which is only checked for null here.
                Context context = fragment.requireContext();
                LoadingDialog dialog = new LoadingDialog(context);
                // cancelable governs both the back key and touches outside the dialog.
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
                register(dialog);
                dialog.show();
            }
        }
    }

    /**
     * Replaces any tracked RoomMiniDialog before showing the new one.
     */
    public final void showRoomMini() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof RoomMiniDialog) {
                        iterator.remove();
                        ((RoomMiniDialog) item).dismiss();
                        break;
                    }
                }
                RoomMiniDialog dialog = new RoomMiniDialog();
                register(dialog);
                dialog.show(childFragmentManager, "RoomMiniDialog");
            }
        }
    }

    public final void showPartyMore() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof PartyMoreDialog) {
                        iterator.remove();
                        break;
                    }
                }
                PartyMoreDialog dialog = new PartyMoreDialog();
                register(dialog);
                dialog.show(childFragmentManager, "PartyMoreDialog");
            }
        }
    }

    public final void showMovieSchedule() {
        for (Object item : dialogs) {
            if (item instanceof MovieSchedulePop) {
                ((MovieSchedulePop) item).dismiss();
                break;
            }
        }
        // Shown under the lower-case tag movieSchedulePop.
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                MovieSchedulePop dialog = new MovieSchedulePop();
                register(dialog);
                dialog.show(childFragmentManager, "movieSchedulePop");
            }
        }
    }

    public final void showAudience() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof RoomAudienceDialog) {
                        iterator.remove();
                        break;
                    }
                }
                // Shown under the tag PartyAudienceDialog; dismissAudience later finds it by type,
                // not by tag.
                RoomAudienceDialog dialog = new RoomAudienceDialog();
                register(dialog);
                dialog.show(childFragmentManager, "PartyAudienceDialog");
            }
        }
    }

    /**
     * The config fills the menu. clickMenu becomes the tap handler and callback becomes the
     * dismiss condition, and OptionMenuDialog decides when to call either.
     */
    public final void showOptionMenu(OptionMenuDialog.MenuConfig config,
            Function2<? super OptionMenuDialog.MenuConfig, ? super OptionMenuDialog.Menu2, Boolean> clickMenu,
            Function1<? super OptionMenuDialog.MenuConfig, Boolean> callback) {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof OptionMenuDialog) {
                        iterator.remove();
                        ((OptionMenuDialog) item).dismiss();
                        break;
                    }
                }
                OptionMenuDialog dialog = new OptionMenuDialog();
                dialog.setMenuConfig(config);
                dialog.setDismissCondition(callback);
                dialog.setMenuClickHandler(clickMenu);
                register(dialog);
                // The tag is UpSeatConfirmDialog whatever the menu holds.
                dialog.show(childFragmentManager, "UpSeatConfirmDialog");
            }
        }
    }

    public final void showPartyEmoji() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof PartyEmojiDialog) {
                        iterator.remove();
                        break;
                    }
                }
                PartyEmojiDialog dialog = new PartyEmojiDialog();
                register(dialog);
                dialog.show(childFragmentManager, "PartyEmojiDialog");
            }
        }
    }

    /**
     * Like showEnterAuthority, this closes an earlier password editor before the attachment check.
     * callback is handed to the dialog as its completion hook.
     */
    public final void showEditPsw(Function1<? super String, Unit> callback) {
        Iterator<Object> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof EditPswDialog) {
                iterator.remove();
                ((EditPswDialog) item).dismiss();
                break;
            }
        }
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                EditPswDialog dialog = new EditPswDialog();
                dialog.setOnComplete(callback);
                register(dialog);
                dialog.show(childFragmentManager, "EditPswDialog");
            }
        }
    }

    public final void showPlayMode() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof PlayModeDialog) {
                        iterator.remove();
                        ((PlayModeDialog) item).dismiss();
                        break;
                    }
                }
                PlayModeDialog dialog = new PlayModeDialog();
                register(dialog);
                // The tag PlayModelDialog differs from the class name, so a lookup must use this
                // tag.
                dialog.show(childFragmentManager, "PlayModelDialog");
            }
        }
    }

    public final void showRank() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                for (Object item : dialogs) {
                    if (item instanceof RankFragment) {
                        ((RankFragment) item).dismiss();
                        break;
                    }
                }
                RankFragment dialog = new RankFragment();
                register(dialog);
                // showDialog true and scene -101 are the only arguments; the fragment reads them
                // under these keys.
                dialog.setArguments(BundleKt.bundleOf(TuplesKt.to("showDialog", Boolean.TRUE),
                        TuplesKt.to("local_scene", -101)));
                dialog.show(childFragmentManager, "RanksDialog");
            }
        }
    }

    /**
     * Not registered, so dismissAllDialogs and the dismiss hooks leave it alone.
     * dismissRechargeDialog finds it by its tag instead.
     */
    public final void showFirstRechargeAward(Recharge1stAwardBean bean) {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                FirstRechargeAwardDialog dialog = new FirstRechargeAwardDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", bean);
                dialog.setArguments(bundle);
                dialog.show(childFragmentManager, "recharge1stAwardDialog");
            }
        }
    }

    /**
     * Dismisses the first-recharge award dialog that showFirstRechargeAward put up, if it is
     * still showing.
     */
    public final void dismissRechargeDialog() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag("recharge1stAwardDialog");
            if (dialog instanceof DialogFragment) {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Like showEnterAuthority, this closes an earlier dialog before the attachment check.
     */
    public final void showSeatAuthority() {
        Iterator<Object> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof SeatAuthorityDialog) {
                iterator.remove();
                ((SeatAuthorityDialog) item).dismiss();
                break;
            }
        }
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                SeatAuthorityDialog dialog = new SeatAuthorityDialog();
                register(dialog);
                dialog.show(childFragmentManager, "SeatAuthorityDialog");
            }
        }
    }

    /**
     * The target user, config and gift go in as arguments under the keys toUser, config and gift.
     */
    public final void showPartyMiroNex(UserModel toUser, PartyMiroNexConfig config, Gift gift) {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof PartyMiroNexDialog) {
                        iterator.remove();
                        ((PartyMiroNexDialog) item).dismiss();
                        break;
                    }
                }
                PartyMiroNexDialog dialog = new PartyMiroNexDialog();
                register(dialog);
                dialog.setArguments(BundleKt.bundleOf(TuplesKt.to("toUser", toUser),
                        TuplesKt.to("config", config), TuplesKt.to("gift", gift)));
                dialog.show(childFragmentManager, "PartyMiroNexDialog");
            }
        }
    }

    public final void showPartyRoomSetting() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof PartyRoomSettingDialog) {
                        iterator.remove();
                        break;
                    }
                }
                PartyRoomSettingDialog dialog = new PartyRoomSettingDialog();
                register(dialog);
                dialog.show(childFragmentManager, "PartyRoomSettingDialog");
            }
        }
    }

    /**
     * With a password set in the room settings, the password share dialog is shown; otherwise the
     * general share popup. Nothing happens while no room is loaded.
     */
    public final void showSharePasswordOrLink() {
        PartyRoom room = (PartyRoom) roomManager.getRoomStateStore().getInfo().getValue();
        if (room != null) {
            PartyRoomState roomViewModel = roomManager.getRoomViewModel();
            RoomInfo settings;
            String password;
            if (roomViewModel != null && (settings = roomViewModel.getRoomSettings().getValue()) != null) {
                password = settings.getPasswd();
            } else {
                password = null;
            }
            // A missing view model, missing settings or missing password all count as empty and
            // lead to the share popup.
            if (password == null) {
                password = "";
            }
            if (password.length() > 0) {
                showSharePassword(password);
            } else if (isAttached && fragment != null && fragment.isAdded()) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    Iterator<Object> iterator = dialogs.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof SharePopup2) {
                            iterator.remove();
                            ((SharePopup2) item).dismiss();
                            break;
                        }
                    }
                    FragmentActivity activity = fragment.requireActivity();
                    SharePopup2 popup = new SharePopup2(activity, null, null, 0, 13, 0);
                    register(popup);
                    FragmentActivity shareActivity = null;
                    Fragment current = fragment;
                    if (current != null) {
                        shareActivity = current.requireActivity();
                    }
                    // The handler drives the popup: it binds the room and shows the share sheet
                    // itself.
                    BaseShareHandler handler = BaseShareHandler.create(shareActivity, popup);
                    handler.bindRoom(room);
                    handler.showShareDialog();
                }
            }
        }
    }

    /**
     * Shown under the tag GuideShareRoomDialog; dismissSharePassword finds it by type, not by tag.
     */
    public final void showSharePassword(String password) {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof SharePasswordRoomDialog) {
                        iterator.remove();
                        ((SharePasswordRoomDialog) item).dismiss();
                        break;
                    }
                }
                SharePasswordRoomDialog dialog = new SharePasswordRoomDialog();
                dialog.setArguments(BundleKt.bundleOf(TuplesKt.to("password", password)));
                register(dialog);
                dialog.show(childFragmentManager, "GuideShareRoomDialog");
            }
        }
    }

    /**
     * Asks for a sing confirmation within 10 seconds. jobRef is shared by ResultListener and the
     * timeout block. An answer cancels the countdown and nulls jobRef, and the timeout block
     * reports false only while jobRef is still set, so a late timeout after an answer reports
     * nothing.
     */
    public final void showSingConfirm(ChorusEntry mic, CoroutineScope scope, Function1<? super Boolean, Unit> callback) {
        // The cast requires the top activity, when there is one, to be a FragmentActivity; it is
        // only checked for null.
        FragmentActivity topActivity = (FragmentActivity) ActivityStack.getTopActivity();
        if (topActivity != null) {
            Ref.ObjectRef<Job> jobRef = new Ref.ObjectRef<>();
            Activity activity = ActivityStack.getTopActivity();
            // jobRef is still empty at this point and is filled below when the countdown starts.
            SingConfirmDialog dialog = new SingConfirmDialog(activity, new ResultListener(callback, jobRef));
            register(dialog);
            dialog.show();
            dialog.setMicItem(mic);
            // Counts down from 10, and SeekCallback updates the tip each tick; no start callback.
            jobRef.element = TimeUtils.Companion.countDownCoroutines(10, scope,
                    new SeekCallback(dialog), null, () -> {
                        // cancelled by timeout
                        Iterator<Object> iterator = dialogs.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (item instanceof SingConfirmDialog) {
                                iterator.remove();
                                ((SingConfirmDialog) item).dismiss();
                                break;
                            }
                        }
                        // Either answer nulls jobRef, so false is reported here only when time ran
                        // out with no answer.
                        if (jobRef.element != null) {
                            callback.invoke(Boolean.FALSE);
                        }
                        return Unit.INSTANCE;
                    });
            // Shows 10 at once, before the first tick arrives.
            dialog.updateTip(10);
        }
    }

    /**
     * Shows a text prompt with an OK button and an optional cancel button. useFragment without
     * forceTop requires the attached host fragment; otherwise any top activity is enough. Both
     * branches build the dialog the same way.
     */
    public final void showTextDialog(String content, String positiveText, boolean showCancel, String cancelText,
            int gravity, String title, boolean useFragment, boolean forceTop, boolean cancelable,
            Function1<? super Boolean, Unit> callback) {
        TextTipDialog dialog;
        if (useFragment && !forceTop) {
            if (!isAttached || fragment == null || !fragment.isAdded()) {
                return;
            }
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager == null) {
                return;
            }
            Activity activity;
            // Always true here after the check above, so this branch uses the fragment's activity.
            if (fragment != null && fragment.isAdded()) {
                activity = fragment.requireActivity();
            } else {
                activity = ActivityStack.getTopActivity();
            }
            dialog = new TextTipDialog(activity);
            register(dialog);
            dialog.setGravity(gravity);
            if (title != null && title.length() != 0) {
                dialog.setTitle(title);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setMessage(content);
            // Both buttons cancel the dialog before calling back, true for OK and false for
            // cancel. Closing by back key or outside touch, when cancelable, runs neither lambda,
            // so the callback is not called.
            dialog.setOkButton(positiveText, (handle, which) -> {
                handle.cancel();
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
            });
            // The cancel button appears when showCancel is set or cancelText is not empty; a null
            // text then falls back to the localized cancel string. Example: showCancel true with
            // cancelText null gives a button labelled with R.string.cancel.
            if (showCancel || !(cancelText == null || cancelText.length() == 0)) {
                dialog.showCancelButton();
                if (cancelText == null) {
                    cancelText = App.getLocalizedString(R.string.cancel);
                }
                dialog.setCancelButton(cancelText, (handle, which) -> {
                    handle.cancel();
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }
                });
            } else {
                dialog.hideCancelButton();
            }
        } else {
            // Top-activity branch, used when useFragment is false or forceTop is true; it only
            // needs some activity on the stack.
            FragmentActivity topActivity = (FragmentActivity) ActivityStack.getTopActivity();
            if (topActivity == null) {
                return;
            }
            Activity activity;
            // The host fragment's activity is still preferred while the fragment is added; the top
            // activity is used otherwise.
            if (fragment != null && fragment.isAdded()) {
                activity = fragment.requireActivity();
            } else {
                activity = ActivityStack.getTopActivity();
            }
            dialog = new TextTipDialog(activity);
            register(dialog);
            dialog.setGravity(gravity);
            if (title != null && title.length() != 0) {
                dialog.setTitle(title);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setMessage(content);
            dialog.setOkButton(positiveText, (handle, which) -> {
                handle.cancel();
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
            });
            if (showCancel || !(cancelText == null || cancelText.length() == 0)) {
                dialog.showCancelButton();
                if (cancelText == null) {
                    cancelText = App.getLocalizedString(R.string.cancel);
                }
                dialog.setCancelButton(cancelText, (handle, which) -> {
                    handle.cancel();
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }
                });
            } else {
                dialog.hideCancelButton();
            }
        }
        // Both branches show the dialog directly rather than through a fragment manager.
        dialog.show();
    }

    /**
     * Each tracked window passes through here: it is listed, then given the hook that removes it
     * on dismiss. The type must be one that dismissAllDialogs accepts.
     */
    public final void register(Object dialog) {
        dialogs.add(dialog);
        attachListener(dialog);
    }

    /**
     * Radio up-seat prompt with a 10-second countdown, built like showSingConfirm. Either button
     * cancels the countdown and nulls jobRef, and the timeout block dismisses the prompt and
     * reports false only while jobRef is still set.
     */
    public final void showRadioUpSeat(CoroutineScope scope, Function1<? super Boolean, Unit> callback) {
        FragmentActivity topActivity = (FragmentActivity) ActivityStack.getTopActivity();
        if (topActivity != null) {
            Iterator<Object> iterator = dialogs.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Only one prompt is shown at a time; an earlier one is closed first.
                if (item instanceof PartyRoomBaseView) {
                    iterator.remove();
                    ((PartyRoomBaseView) item).dismiss();
                    break;
                }
            }
            Activity activity;
            // Unlike showTextDialog, the host need not be attached. Its activity is used while it
            // is added; otherwise the top activity is used, and a missing one ends the call.
            if (fragment != null && fragment.isAdded()) {
                activity = fragment.requireActivity();
            } else {
                activity = ActivityStack.getTopActivity();
                if (activity == null) {
                    return;
                }
            }
            Ref.ObjectRef<Job> jobRef = new Ref.ObjectRef<>();
            PartyRoomBaseView dialog = new PartyRoomBaseView(activity);
            register(dialog);
            dialog.setGravity(Gravity.CENTER);
            // Not cancelable by back key or outside touch, so the prompt closes only through its
            // buttons, the timeout or dismissAllDialogs.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The starting text uses 10 to match the countdown length below; TitleUpdateCallback
            // rewrites it with the same format on each tick.
            dialog.setMessage(StringHelper.formatLocale(
                    CommonExtensionsKt.getStringRes(R.string.oblerex_radio_up_seat_dialog_title), 10));
            dialog.setOkButton(CommonExtensionsKt.getStringRes(R.string.oblerex_radio_up_seat_dialog_confirm),
                    (handle, which) -> {
                        handle.cancel();
                        // OK reports true before cancelling the countdown, while cancel stops the
                        // countdown first and then reports false. Both clear jobRef afterwards.
                        callback.invoke(Boolean.TRUE);
                        Job job = jobRef.element;
                        if (job != null) {
                            job.cancel((CancellationException) null);
                        }
                        jobRef.element = null;
                    });
            dialog.showCancelButton();
            dialog.setCancelButton(CommonExtensionsKt.getStringRes(R.string.oblerex_radio_up_seat_dialog_cancel),
                    (handle, which) -> {
                        handle.cancel();
                        Job job = jobRef.element;
                        if (job != null) {
                            job.cancel((CancellationException) null);
                        }
                        callback.invoke(Boolean.FALSE);
                        jobRef.element = null;
                    });
            // No start callback. TitleUpdateCallback rewrites the countdown text each tick.
            jobRef.element = TimeUtils.Companion.countDownCoroutines(10, scope,
                    new TitleUpdateCallback(dialog), null, () -> {
                        // cancelled by timeout
                        Iterator<Object> dialogIterator = dialogs.iterator();
                        while (dialogIterator.hasNext()) {
                            Object item = dialogIterator.next();
                            if (item instanceof PartyRoomBaseView) {
                                dialogIterator.remove();
                                ((PartyRoomBaseView) item).dismiss();
                                break;
                            }
                        }
                        if (jobRef.element != null) {
                            callback.invoke(Boolean.FALSE);
                        }
                        return Unit.INSTANCE;
                    });
            dialog.show();
        }
    }

    /**
     * The sound-effect panel's effect choice, in-ear monitoring, pitch and both volumes go
     * straight to the host session whenever one exists.
     */
    public final void showSoundEffect() {
        if (isAttached && fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterator<Object> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof SoundEffectDialog) {
                        iterator.remove();
                        ((SoundEffectDialog) item).dismiss();
                        break;
                    }
                }
                Context context = fragment.requireContext();
                SoundEffectDialog dialog = new SoundEffectDialog(context);
                dialog.loadEffects((position, isOn) -> {
                    dialog.selectEffect(position);
                    PartyKtvRepo session = roomManager.getHostSession();
                    if (session != null) {
                        session.changeSoundEffect(position);
                    }
                });
                dialog.setEffectListener(new ScrollCallback() {
                    @Override
                    public void onEnabledChanged(boolean enabled) {
                        // 耳返
                        PartyKtvRepo session = roomManager.getHostSession();
                        if (session != null) {
                            session.enableInEarMonitoring(enabled);
                        }
                        // The setting is saved whether or not a session exists, and is read back
                        // when the panel next opens.
                        PreferenceStore.getInstance().putBoolean2("key_inEarMonitoring", enabled);
                    }

                    @Override
                    public void onIndexChanged(int index) {
                        // 升降调
                        PartyKtvRepo session = roomManager.getHostSession();
                        if (session != null) {
                            session.setPitch(index);
                        }
                    }

                    @Override
                    public void onOffsetChanged(float offset) {
                        // 人声
                        PartyKtvRepo session = roomManager.getHostSession();
                        if (session != null) {
                            // The offset is multiplied by 200 and truncated: 0.25 gives 50, the
                            // same value onScrollFinished restores.
                            session.setHumanVolume((int) (200 * offset));
                        }
                    }

                    @Override
                    public void onVelocityChanged(float velocity) {
                        // 伴奏音量
                        PartyKtvRepo session = roomManager.getHostSession();
                        if (session != null) {
                            // The velocity is multiplied by 100 and truncated: 0.5 gives 50, and
                            // the reset restores 100.
                            session.setMusicVolume((int) (100 * velocity));
                        }
                    }

                    @Override
                    public void onScrollFinished() {
                        // Resets the session to pitch 0, voice volume 50 and music volume 100.
                        PartyKtvRepo session = roomManager.getHostSession();
                        if (session != null) {
                            session.setPitch(0);
                        }
                        PartyKtvRepo humanSession = roomManager.getHostSession();
                        if (humanSession != null) {
                            humanSession.setHumanVolume(50);
                        }
                        PartyKtvRepo musicSession = roomManager.getHostSession();
                        if (musicSession != null) {
                            musicSession.setMusicVolume(100);
                        }
                    }
                });
                // The stored in-ear setting, false when it was never saved, is pushed to both the
                // dialog and the session each time the panel opens.
                boolean inEarMonitoring = PreferenceStore.getInstance().getBoolean2("key_inEarMonitoring", false);
                dialog.setInEarMonitoring(inEarMonitoring);
                PartyKtvRepo session = roomManager.getHostSession();
                if (session != null) {
                    session.enableInEarMonitoring(inEarMonitoring);
                }
                // Registered only after full configuration, just before show.
                register(dialog);
                dialog.show();
            }
        }
    }

    public final Fragment getFragment() {
        return fragment;
    }

    /**
     * Uses the same first-match removal as dismissLoading.
     */
    public final void dismissAudience() {
        Iterator<Object> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof RoomAudienceDialog) {
                iterator.remove();
                ((RoomAudienceDialog) item).dismiss();
                break;
            }
        }
    }

    /**
     * Only hides the popup; the instance stays in giftPopWindow for the next showGiftPopup, unlike
     * dismissAllDialogs, which releases it.
     */
    public final void dismissGiftPopup() {
        GiftPopWindowObleRex popWindow = giftPopWindow;
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    /**
     * Uses the same first-match removal as dismissLoading, for the karaoke dialog.
     */
    public final void dismissKaraoke() {
        Iterator<Object> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof KaraokeDialog) {
                iterator.remove();
                ((KaraokeDialog) item).dismiss();
                break;
            }
        }
    }
}
