/*
 * Supplies the activity's ViewModelStore on each call, for APIs that take a store lambda.
 */
package com.fensalin.singlite.function.game.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
