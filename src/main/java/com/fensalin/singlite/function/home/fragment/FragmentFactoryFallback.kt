/*
 * Resolves a ViewModelProvider.Factory by asking the owner from ownerProvider for its default
 * factory. When that owner does not implement HasDefaultViewModelProviderFactory, it falls back to
 * the fragment's default factory.
 */
package com.fensalin.singlite.function.home.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.e0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentFactoryFallback(
    private val fragment: Fragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = e0_2.a(ownerProvider)
        val owner_has_entity = (owner as? HasDefaultViewModelProviderFactory)
        return owner_has_entity?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }

}
