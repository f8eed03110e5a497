package com.fensalin.singlite.function.mine.album;

import dagger.internal.Preconditions;

public final class EditAlbumViewModelKey {
  /**
   * The key EditAlbumViewModel is registered under in the view model map: its class name.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.fensalin.singlite.function.mine.album.EditAlbumViewModel");
  }
}
