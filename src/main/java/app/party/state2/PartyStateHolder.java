/*
 * Holds a party room's info and a boolean flag as state flows for PartyInfoProvider. The info
 * starts null and the flag starts false, and callers write to both through the returned mutable
 * flows.
 */
package app.party.state2;

import com.fensalin.singlite.deprecate.bean.party.PartyRoom;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.party.state3.PartyInfoProvider;

public final class PartyStateHolder implements PartyInfoProvider {

    private final MutableStateFlow<PartyRoom> partyInfo = StateFlowKt.MutableStateFlow(null);
    private final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);

    @Override
    public MutableStateFlow<Boolean> isActive() {
        return this.loading;
    }

    @Override
    public MutableStateFlow<PartyRoom> getInfo() {
        return this.partyInfo;
    }

}
