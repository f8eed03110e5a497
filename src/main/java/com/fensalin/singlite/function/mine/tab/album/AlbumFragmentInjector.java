package com.fensalin.singlite.function.mine.tab.album;

public interface AlbumFragmentInjector {
  /**
   * Hilt_AlbumFragment casts its component to this type and calls inject on first attach.
   */
  void inject(AlbumFragment albumFragment);
}
