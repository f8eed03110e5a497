package app.party.event;

import app.party.state3.SharedStateProvider;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Hot stream with no replay or buffer: emit suspends until every current subscriber takes the
 * value, and values emitted with no subscribers are dropped.
 */
public final class PartyActionStore implements SharedStateProvider {
    private final MutableSharedFlow<PartyAction> actions;

    public PartyActionStore() {
        // replay 0, no extra buffer, suspend on overflow
        this.actions = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    @Override
    public MutableSharedFlow<PartyAction> getState() {
        return this.actions;
    }

    /**
     * The same stream as getState, under the name the room manager emits to.
     */
    public final MutableSharedFlow<PartyAction> getActions() {
        return this.actions;
    }
}
