/*
 * Mirrors lifecycle resume and pause into a Compose MutableState, so composables reading resumed
 * recompose when the owner changes state.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class FocusLifecycleObserver(
    private val resumed: MutableState<Boolean>,
) : LifecycleEventObserver {
    /**
     * Only ON_RESUME and ON_PAUSE write the flag, and every other event keeps its last value.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_RESUME -> resumed.value = true
        Lifecycle.Event.ON_PAUSE -> resumed.value = false
        else -> Unit
    }
}
