/*
 * Declares injection of PropWearDialog, invoked by Hilt_PropWearDialog during onAttach.
 */
package com.fensalin.singlite.function.props.ui;

public interface PropWearDialogInjector {
  void inject(PropWearDialog propWearDialog);
}
