/*
 * Holds the latest PartyEvent in a state flow that starts as null; getData and getEvents return
 * the same flow, so a write through either reaches every collector.
 */
package app.party.event;

import app.party.state3.PartyDataProvider;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PartyEventStore implements PartyDataProvider {
    private final MutableStateFlow<PartyEvent> events = StateFlowKt.MutableStateFlow((PartyEvent) null);

    @Override
    public MutableStateFlow<PartyEvent> getData() {
        return this.events;
    }

    public final MutableStateFlow<PartyEvent> getEvents() {
        return this.events;
    }
}
