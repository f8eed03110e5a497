/*
 * Declares the injection entry point that Hilt_MyPackActivity.inject calls on its generated
 * component.
 */
package com.fensalin.singlite.function.gift.ui;

public interface MyPackActivityInjector {
  void inject(MyPackActivity myPackActivity);
}
