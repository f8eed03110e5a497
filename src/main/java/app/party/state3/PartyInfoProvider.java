/*
 * Exposes the current party room and an active flag as state flows, each always holding a value.
 */
package app.party.state3;

import com.fensalin.singlite.deprecate.bean.party.PartyRoom;

import kotlinx.coroutines.flow.StateFlow;

public interface PartyInfoProvider {
    StateFlow<PartyRoom> getInfo();

    StateFlow<Boolean> isActive();
}
