/*
 * Disposable effect result that removes the given observer from the owner's lifecycle when the
 * effect leaves composition or restarts.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEffectDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
