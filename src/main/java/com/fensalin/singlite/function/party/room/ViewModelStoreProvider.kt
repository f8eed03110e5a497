/*
 * Returns the view model store of a lazily resolved owner, and the first call triggers the Lazy's
 * initialization.
 */
package com.fensalin.singlite.function.party.room

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val listener: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return listener.value.viewModelStore
    }
}
