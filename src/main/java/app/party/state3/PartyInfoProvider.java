package app.party.state3;

import com.fensalin.singlite.deprecate.bean.party.PartyRoom;

import kotlinx.coroutines.flow.k0_2;

/**
 * Exposes the current party room and its active flag as separate streams.
 */
public interface PartyInfoProvider {
    k0_2<PartyRoom> getInfo();

    k0_2<Boolean> isActive();
}
