package app.party.event;

import app.gift4.GiftAnimManager;
import app.party.state3.PartyFlowProvider;

import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse;
import com.fensalin.singlite.function.party.models.FlowWindowEffect;
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean;
import com.fensalin.singlite.function.party.models.RoleListDTO;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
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
}
