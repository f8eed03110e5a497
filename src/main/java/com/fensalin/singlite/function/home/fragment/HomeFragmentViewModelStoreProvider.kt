/*
 * Returns the lazy owner's viewModelStore. The owner is resolved on the first invocation rather
 * than at construction.
 */
package com.fensalin.singlite.function.home.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class HomeFragmentViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
