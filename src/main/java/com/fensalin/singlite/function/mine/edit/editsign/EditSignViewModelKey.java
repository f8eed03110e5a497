/*
 * Returns the EditSign view model name as a key, failing if it is null.
 */
package com.fensalin.singlite.function.mine.edit.editsign;

import dagger.internal.Preconditions;

public final class EditSignViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(EditSignViewModelName.viewModelName());
  }
}
