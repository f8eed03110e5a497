package com.fensalin.singlite.function.mine.album;

/**
 * Injects the members of {@link EditAlbumActivity}; the object returned by e() must implement
 * this, or inject() throws ClassCastException.
 */
public interface ActivityInjector {
    void injectEditAlbumActivity(final EditAlbumActivity editAlbumActivity);
}
