/*
 * Supplies CreationExtras for a ViewModel lookup. An explicit producer wins; otherwise it uses the
 * owner's default extras, and otherwise Empty.
 */
package com.fensalin.singlite.function.home.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class HomeFragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.let { return it() }
        // The lazy owner is resolved here only when no producer was given.
        val defaultExtras = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        return defaultExtras ?: CreationExtras.Empty
    }
}
