/*
 * Returns the optional provider's extras, or the activity's default creation extras when the
 * provider is null.
 */
package com.fensalin.singlite.function.game.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProvider?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
