/*
 * Serves as the DisposableEffect cleanup result, unregistering the lifecycle observer from its
 * owner once the effect leaves composition.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class ObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
