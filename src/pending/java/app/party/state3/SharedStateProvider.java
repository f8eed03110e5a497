package app.party.state3;

import app.party.event.PartyAction;

import kotlinx.coroutines.flow.v_2;

/**
 * Gives access to party actions through a single state stream.
 */
public interface SharedStateProvider {
    v_2<PartyAction> getState();
}
