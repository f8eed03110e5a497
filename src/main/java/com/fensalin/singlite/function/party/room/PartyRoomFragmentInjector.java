package com.fensalin.singlite.function.party.room;

/**
 * Injection hook for PartyRoomFragment. The implementor decides which members are set.
 */
public interface PartyRoomFragmentInjector {
  void inject(PartyRoomFragment instance);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(PartyRoomFragment instance, app.analytics.PartyRoomActions actions) {
        instance.component = actions;
    }
}
