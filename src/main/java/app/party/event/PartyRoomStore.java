package app.party.event;

import app.gift4.GiftAnimManager;
import app.party.state3.PartyFlowProvider;

import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse;
import com.fensalin.singlite.function.party.models.FlowWindowEffect;
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean;
import com.fensalin.singlite.function.party.models.RoleListDTO;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;

import task.queue.Prioritized;

/**
 * Seven separate hot streams, each with no replay or buffer: late subscribers miss earlier values,
 * and a slow collector makes emit suspend on that stream only.
 */
public final class PartyRoomStore implements PartyFlowProvider {
    private final MutableSharedFlow<PartyAction> actions;
    private final MutableSharedFlow<GiftAnimManager.AnimTask> giftEffects;
    private final MutableSharedFlow<GiftAnimManager.AnimTask> giftEvents;
    private final MutableSharedFlow<Recharge1stAwardBean> firstRechargeAward;
    private final MutableSharedFlow<Prioritized> vfEvents;
    private final MutableSharedFlow<FlowWindowEffect> windowEffects;
    private final MutableSharedFlow<ApiResponse<RoleListDTO>> roleList;
    private final MutableStateFlow<Boolean> giftPanelShown = StateFlowKt.MutableStateFlow(false);
    // Gift-panel events never suspend the sender: the oldest is dropped when 8 wait unread.
    private final MutableSharedFlow<GiftPanelEvent> giftPanelEvents =
            SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);

    public PartyRoomStore() {
        // replay 0, no extra buffer, suspend on overflow
        this.actions = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.roleList = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.firstRechargeAward = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.vfEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.giftEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.windowEffects = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.giftEffects = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    /**
     * Getter names differ from the fields: getGiftEffect serves vfEvents, getGameResult
     * giftEffects, getGameInfo giftEvents, getProfile actions.
     */
    @Override
    public MutableSharedFlow<Prioritized> getGiftEffect() {
        return this.vfEvents;
    }

    @Override
    public MutableSharedFlow<GiftAnimManager.AnimTask> getGameResult() {
        return this.giftEffects;
    }

    @Override
    public MutableSharedFlow<FlowWindowEffect> getWindowEffect() {
        return this.windowEffects;
    }

    /**
     * This action stream is separate from the one in PartyActionStore, so emitting to one is not
     * seen on the other.
     */
    @Override
    public MutableSharedFlow<PartyAction> getProfile() {
        return this.actions;
    }

    /**
     * The same stream as getProfile, under the name the room repos emit to.
     */
    public final MutableSharedFlow<PartyAction> getActions() {
        return this.actions;
    }

    @Override
    public MutableSharedFlow<Recharge1stAwardBean> getFirstRechargeAward() {
        return this.firstRechargeAward;
    }

    @Override
    public MutableSharedFlow<ApiResponse<RoleListDTO>> getRoleList() {
        return this.roleList;
    }

    @Override
    public MutableSharedFlow<GiftAnimManager.AnimTask> getGameInfo() {
        return this.giftEvents;
    }

    /** Whether the gift panel shows, as the gift repo last set it (false before a send hides it). */
    public final StateFlow<Boolean> getGiftPanelShown() {
        return this.giftPanelShown;
    }

    public final void setGiftPanelShown(boolean shown) {
        this.giftPanelShown.setValue(shown);
    }

    /** The gift repo's send results, for the gift panel. */
    public final SharedFlow<GiftPanelEvent> getGiftPanelEvents() {
        return this.giftPanelEvents;
    }

    /** A send result arrived (any code). */
    public final void onGiftResponse() {
        this.giftPanelEvents.tryEmit(new GiftPanelEvent(GiftPanelEvent.RESPONSE, 0, false));
    }

    /** A send failed with an error the user was told about. */
    public final void onSendGiftError() {
        this.giftPanelEvents.tryEmit(new GiftPanelEvent(GiftPanelEvent.SEND_ERROR, 0, false));
    }

    /** An easy-gift (one-tap) send of giftId finished. */
    public final void onEasyGiftResult(int giftId, boolean success) {
        this.giftPanelEvents.tryEmit(new GiftPanelEvent(GiftPanelEvent.EASY_GIFT_RESULT, giftId, success));
    }

    /** One gift-panel event: its type, and for easy-gift results the gift and the outcome. */
    public static final class GiftPanelEvent {
        public static final int RESPONSE = 1;
        public static final int SEND_ERROR = 2;
        public static final int EASY_GIFT_RESULT = 3;

        public final int type;
        public final int giftId;
        public final boolean success;

        public GiftPanelEvent(int type, int giftId, boolean success) {
            this.type = type;
            this.giftId = giftId;
            this.success = success;
        }
    }
}
