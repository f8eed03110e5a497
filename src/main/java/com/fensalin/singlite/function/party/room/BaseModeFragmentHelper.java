package com.fensalin.singlite.function.party.room;

import app.analytics.PartyRoomActions;

public final class BaseModeFragmentHelper {
    /**
     * Assigns the actions to the fragment's package-visible component field.
     */
    public static void setPresenter(BaseModeFragment fragment, PartyRoomActions actions) {
        fragment.component = actions;
    }
}
