/*
 * View model that rebuilds a birthday as year, month and day from saved state, defaulting each
 * missing part separately to 1980, 1 and 1; with only year 1995 saved it yields 1995, 1, 1.
 */
package com.fensalin.singlite.function.mine.edit.editbirthday;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.ranklist.tabstate.IntTriple;

public final class EditBirthdayViewModel extends ViewModel {
   private final IntTriple birthday;

   public final IntTriple getBirthday() {
      return this.birthday;
   }

   public EditBirthdayViewModel(SavedStateHandle savedStateHandle) {
      super();
      // A value under one of these keys that is not an Integer throws ClassCastException here.
      Integer savedValue = (Integer)savedStateHandle.get("year");
      int year = savedValue != null ? savedValue : 1980;
      savedValue = (Integer)savedStateHandle.get("month");
      int month = savedValue != null ? savedValue : 1;
      savedValue = (Integer)savedStateHandle.get("day");
      int day = savedValue != null ? savedValue : 1;
      this.birthday = new IntTriple(year, month, day);
   }
}
