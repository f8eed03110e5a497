/*
 * Supplies a state flow that always holds the latest party event for observers.
 */
package app.party.state3;

import app.party.event.PartyEvent;

import kotlinx.coroutines.flow.StateFlow;

public interface PartyDataProvider {
    /** 获取数据事件流 */
    StateFlow<PartyEvent> getData();
}
