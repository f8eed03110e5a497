/*
 * Maps a FuncIcon id to actions on PartyRoomActions and its dialog holder, and returns a flag for
 * each id. Ids that open a dialog or run a fixed sequence return true; the state-driven toggles 8,
 * 9 and 10 return false. Id 3 returns whether the local seat is muted, or false after a refusal.
 * Room state is read through observeRoom callbacks that copy values into Ref holders, which the
 * code reads right after each call returns. Unknown ids are accepted with true.
 */
package app.party.mic;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.SeatUser;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.party.models.FuncIcon;

import java.util.Iterator;

import app.analytics.PartyRoomActions;
import app.ext.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Dispatches function-icon taps in a party room to the room component.
 * Returns whether the tap was fully handled.
 */
public final class RoomFuncIconHandler {

    private final PartyRoomActions roomComponent;

    public RoomFuncIconHandler(PartyRoomActions component) {
        Intrinsics.checkNotNullParameter(component, "component");
        this.roomComponent = component;
    }

    public final boolean handleFuncIcon(FuncIcon func) {
        Intrinsics.checkNotNullParameter(func, "func");
        switch (func.getId()) {
            case 4:
                roomComponent.getDialogHolder().showApplySeatManager();
                return true;
            case 2:
                roomComponent.getDialogHolder().close();
                // The dialog holder is closed before playback stops and KTV mode starts, and it is
                // opened again with showPartyMore as the last step.
                roomComponent.stopPlayback();
                roomComponent.enterKtvMode();
                roomComponent.getDialogHolder().showPartyMore();
                return true;
            case 3:
                // BooleanRef starts at false, so if observeRoom had not run the callback by the
                // time it returned, chatEnabled would read false and the refusal below would
                // depend on isPlaying alone. A null isChatEnabled value throws when unboxed.
                Ref.BooleanRef chatEnabled = new Ref.BooleanRef();
                roomComponent.observeRoom(state -> {
                    chatEnabled.element = (Boolean) state.isChatEnabled().getValue();
                    return Unit.INSTANCE;
                });
                // Refuses with a toast and returns false when chat is off and something is
                // playing, without changing the mic state.
                if (!chatEnabled.element && roomComponent.isPlaying()) {
                    TipToast.showMessage(App.getInstance(),
                            CommonExtensionsKt.getStringRes(R.string.oblerex_multi_radio_ktv_close_mic_tip));
                    return false;
                }
                Ref.BooleanRef seatMuted = new Ref.BooleanRef();
                roomComponent.observeRoom(state -> {
                    // Scans every entry of getGiftList as a SeatUser; an entry matching the login
                    // uid with mute set flags the local seat as muted, and a duplicate entry just
                    // sets the flag again.
                    Iterator it = ((Iterable) state.getGiftList().getValue()).iterator();
                    while (it.hasNext()) {
                        SeatUser user = (SeatUser) it.next();
                        if (user.uid == roomComponent.getLoginUid() && user.mute) {
                            seatMuted.element = true;
                        }
                    }
                    return Unit.INSTANCE;
                });
                // For example, with chat enabled and the seat not muted, this calls
                // setSelfMuted(false) and returns false; a muted seat leaves self-mute unchanged
                // and returns true.
                if (!seatMuted.element) {
                    roomComponent.setSelfMuted(!chatEnabled.element);
                }
                return seatMuted.element;
            case 1:
                roomComponent.getDialogHolder().showGiftPopup(null);
                return true;
            case 5:
                roomComponent.showSeatApplyDialog();
                return true;
            case 6:
                roomComponent.showConversationDialog();
                return true;
            case 7:
                roomComponent.showShare();
                return true;
            case 8:
                Ref.BooleanRef speaking = new Ref.BooleanRef();
                roomComponent.observeRoom(state -> {
                    speaking.element = (Boolean) state.isSpeakingAllowed().getValue();
                    return Unit.INSTANCE;
                });
                // The camera is set to the opposite of isSpeakingAllowed: true gives
                // setCameraEnabled(false) and the voice_on toast.
                roomComponent.setCameraEnabled(!speaking.element);
                TipToast.showMessage(App.getInstance(),
                        CommonExtensionsKt.getStringRes(speaking.element
                                ? R.string.voice_on : R.string.voice_off));
                return false;
            case 9:
                roomComponent.observeRoom(state -> {
                    // The voice setting and the toast both come from the same isHostMuted value
                    // inside the callback: muted means setVoiceEnabled(false) and effect_off.
                    roomComponent.setVoiceEnabled(!((Boolean) state.isHostMuted().getValue()));
                    TipToast.showMessage(App.getInstance(),
                            CommonExtensionsKt.getStringRes((Boolean) state.isHostMuted().getValue()
                                    ? R.string.effect_off : R.string.effect_on));
                    return Unit.INSTANCE;
                });
                return false;
            case 10:
                roomComponent.observeRoom(state -> {
                    boolean showEnabled = (Boolean) state.isPrivate().getValue();
                    // collectRoom receives the inverse of isPrivate, so a private state passes
                    // false.
                    roomComponent.collectRoom(!showEnabled);
                    return Unit.INSTANCE;
                });
                return false;
            case 13:
                roomComponent.getDialogHolder().showClapList();
                return true;
            case 12:
                roomComponent.tryChangeMode();
                return true;
            case 11:
                roomComponent.getDialogHolder().showPartyRoomSetting();
                return true;
            case 14:
                // The state store is cleared before the room is refreshed, and the song is skipped
                // last.
                roomComponent.clearStateStore();
                roomComponent.refreshRoom();
                roomComponent.skipSong();
                return true;
            default:
                return true;
        }
    }
}
