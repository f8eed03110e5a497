/*
 * Reads the wrapped Boolean state's value on each call, so callers see later changes.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.runtime.State

class FocusStateSupplier(private val state: State<Boolean>) : () -> Boolean {
  override fun invoke(): Boolean {
    return state.value;
  }
}
