package com.fensalin.singlite.function.party.room;

/**
 * Injection hook for PartyMessageFragment. The implementor decides which members are set.
 */
public interface PartyMessageFragmentInjector {
  void inject(PartyMessageFragment instance);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(PartyMessageFragment instance, app.analytics.PartyRoomActions actions) {
        instance.component = actions;
    }
}
