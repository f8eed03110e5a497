package com.fensalin.singlite.function.party.widgt;

import app.analytics.PartyRoomActions;

/**
 * Members injector of SpecialEffectLayout: DaggerAppComponent hands it the activity's PartyRoomActions.
 */
public final class SpecialEffectLayoutInjector {

    public static void inject(SpecialEffectLayout specialEffectLayout, PartyRoomActions actions) {
        specialEffectLayout.bridge = actions;
    }
}
