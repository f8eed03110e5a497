package app.party.ui;

import lq.DatabaseHelper;
import yq.Provider;

public final class PartyRoomKey implements Provider {
    public static String key(){
        // The key comes from the name string, so both change together.
        return DatabaseHelper.keyFor(PartyRoomViewModelName.className());
    }
}
