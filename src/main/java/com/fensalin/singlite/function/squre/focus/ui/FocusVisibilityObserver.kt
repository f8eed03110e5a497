/*
 * Lifecycle observer that copies the owner's resumed-or-paused status into a Compose boolean
 * state.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class FocusVisibilityObserver(private val focused: MutableState<Boolean>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_RESUME sets true and ON_PAUSE sets false; every other event leaves the value
        // untouched.
        when (event) {
            Lifecycle.Event.ON_RESUME -> focused.value = true
            Lifecycle.Event.ON_PAUSE -> focused.value = false
            else -> Unit
        }
    }
}
