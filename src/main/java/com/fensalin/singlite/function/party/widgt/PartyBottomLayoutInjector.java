package com.fensalin.singlite.function.party.widgt;

import app.analytics.PartyRoomActions;

/**
 * Members injector of PartyBottomLayout: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class PartyBottomLayoutInjector {

    public static void inject(PartyBottomLayout partyBottomLayout, PartyRoomActions actions) {
        partyBottomLayout.component = actions;
    }
}
