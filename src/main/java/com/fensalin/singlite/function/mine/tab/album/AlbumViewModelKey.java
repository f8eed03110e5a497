package com.fensalin.singlite.function.mine.tab.album;

import dagger.internal.Preconditions;

public final class AlbumViewModelKey {
  /**
   * The key AlbumViewModel is registered under in the view model map: its class name.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.fensalin.singlite.function.mine.tab.album.AlbumViewModel");
  }
}
