/*
 * Exposes one mutable shared flow of party actions that callers can both emit into and collect.
 */
package app.party.state3;

import app.party.event.PartyAction;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface SharedStateProvider {
    MutableSharedFlow<PartyAction> getState();
}
