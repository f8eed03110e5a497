/*
 * Supplies MineViewModel's fully qualified class name as a key, throwing if that name is null.
 */
package com.fensalin.singlite.function.mine;

import dagger.internal.Preconditions;

public final class MineViewModelKeyProvider {
  /**
   * Desc: Provide ViewModel class name Key.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(MineViewModelClassName.getViewModelClassName());
  }
}
