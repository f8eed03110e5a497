/*
 * Hilt_MineFragment casts its generated component to this to inject MineFragment.
 */
package com.fensalin.singlite.function.mine;

public interface MineFragmentInjector {
  void inject(MineFragment mineFragment);
}
