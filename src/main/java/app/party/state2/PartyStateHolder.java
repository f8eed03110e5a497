package app.party.state2;

import com.fensalin.singlite.deprecate.bean.party.PartyRoom;

import kotlinx.coroutines.flow.m0_2;
import kotlinx.coroutines.flow.w_2;

import app.party.state3.PartyInfoProvider;

/**
 * isActive is backed by the field named loading, which starts false. Info starts null.
 */
public final class PartyStateHolder implements PartyInfoProvider {

    private final w_2<PartyRoom> partyInfo = m0_2.a(null);
    private final w_2<Boolean> loading = m0_2.a(false);

    @Override
    public w_2<Boolean> isActive() {
        return this.loading;
    }

    @Override
    public w_2<PartyRoom> getInfo() {
        return this.partyInfo;
    }

}
