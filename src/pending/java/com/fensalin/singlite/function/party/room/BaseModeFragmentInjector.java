package com.fensalin.singlite.function.party.room;

/**
 * Injection entry point for {@link BaseModeFragment}.
 */
public interface BaseModeFragmentInjector{ void injectBaseModeFragment(BaseModeFragment fragment);}
