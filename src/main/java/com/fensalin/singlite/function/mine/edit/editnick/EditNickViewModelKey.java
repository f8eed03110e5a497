/*
 * Returns the EditNick view model name as a key, failing if it is null.
 */
package com.fensalin.singlite.function.mine.edit.editnick;

import dagger.internal.Preconditions;

public final class EditNickViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(EditNickViewModelName.viewModelName());
  }
}
