/*
 * Interface the Hilt base class casts its component to when injecting HotRoomsFragment.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

public interface HotRoomsFragmentInjector {
  void inject(HotRoomsFragment fragment);
}
