package com.fensalin.singlite.function.party.dialog.anonymous;

/**
 * Hilt_AnonymousUserDialog casts generatedComponent() to this to inject the dialog.
 */
public interface AnonymousUserDialogInjector {

    void inject(AnonymousUserDialog fragment);
}
