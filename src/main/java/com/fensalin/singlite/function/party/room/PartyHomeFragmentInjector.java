package com.fensalin.singlite.function.party.room;

/**
 * Injection hook for PartyHomeFragment. The implementor decides which members are set.
 */
public interface PartyHomeFragmentInjector {
  void inject(PartyHomeFragment instance);

    /** Dagger's members-injector form: sets the screen's injected PartyRoomActions. */
    static void inject(PartyHomeFragment instance, app.analytics.PartyRoomActions actions) {
        instance.bridge = actions;
    }
}
