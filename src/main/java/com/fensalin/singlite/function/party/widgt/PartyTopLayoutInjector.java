package com.fensalin.singlite.function.party.widgt;

import app.analytics.PartyRoomActions;

/**
 * Members injector of PartyTopLayout: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class PartyTopLayoutInjector {

    public static void inject(PartyTopLayout partyTopLayout, PartyRoomActions actions) {
        partyTopLayout.bridge = actions;
    }
}
