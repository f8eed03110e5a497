package com.fensalin.singlite.function.party.dialog.anonymous;

import app.analytics.PartyRoomActions;

public final class AnonymousUserDialogBinder {

    /**
     * Writes the field directly, so AnonymousUserDialog.component must stay reachable from this
     * package.
     */
    public static void injectViewModel(AnonymousUserDialog fragment, PartyRoomActions viewModel) {
        fragment.component = viewModel;
    }
}
