/*
 * Supplies the activity's default ViewModel factory as a lambda. The factory is read on every
 * invoke rather than captured once.
 */
package com.fensalin.singlite.function.game.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
