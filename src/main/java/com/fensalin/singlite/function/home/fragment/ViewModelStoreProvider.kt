/*
 * Supplies the ViewModelStore of the owner resolved from ownerProvider; the store is looked up
 * again on every invoke and is not cached here.
 */
package com.fensalin.singlite.function.home.fragment

import androidx.fragment.app.e0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return e0_2.a(ownerProvider).viewModelStore
    }

}
