package com.fensalin.singlite.function.party.dialog.anonymous;

/**
 * Hilt_AnonymousUserDialog casts generatedComponent() to this to inject the dialog.
 */
public interface AnonymousUserDialogInjector {

    void inject(AnonymousUserDialog fragment);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(AnonymousUserDialog instance, app.analytics.PartyRoomActions actions) {
        instance.component = actions;
    }
}
