package com.fensalin.singlite.function.party.widgt;

import app.analytics.PartyRoomActions;

/**
 * Members injector of PartyMsgLayout: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class PartyMsgLayoutInjector {

    public static void inject(PartyMsgLayout partyMsgLayout, PartyRoomActions actions) {
        partyMsgLayout.component = actions;
    }
}
