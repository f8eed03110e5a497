/*
 * Returns one fixed view model class name string, used as a key.
 */
package com.fensalin.singlite.function.mine.edit;

public final class EditDataViewModelClass {
  public static String getViewModelClassName() {
    return "com.fensalin.singlite.function.mine.edit.EditDataViewModel";
  }
}
