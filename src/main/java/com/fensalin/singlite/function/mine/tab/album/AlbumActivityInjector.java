package com.fensalin.singlite.function.mine.tab.album;

/**
 * Injects the members of {@link AlbumActivity}; the object returned by e() must implement this,
 * or inject() throws ClassCastException.
 */
public interface AlbumActivityInjector {
    void injectAlbumActivity(final AlbumActivity albumActivity);
}
