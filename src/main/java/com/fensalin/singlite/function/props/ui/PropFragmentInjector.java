/*
 * Declares injection of PropFragment, invoked by Hilt_PropFragment during onAttach.
 */
package com.fensalin.singlite.function.props.ui;

public interface PropFragmentInjector {
  void inject(PropFragment propFragment);
}
