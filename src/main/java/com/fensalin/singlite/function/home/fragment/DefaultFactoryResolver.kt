/*
 * Chooses the ViewModelProvider.Factory for a view model: the resolved owner's default factory
 * when the owner offers one, and otherwise the fragment's own default factory.
 */
package com.fensalin.singlite.function.home.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.e0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultFactoryResolver(
    private val fragment: Fragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = e0_2.a(ownerProvider)
        // An owner that does not implement HasDefaultViewModelProviderFactory gives null here,
        // which selects the fragment fallback.
        val owner_has_factory = (owner as? HasDefaultViewModelProviderFactory)
        return owner_has_factory?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }

}
