/*
 * Picks the CreationExtras for a view model: the optional provider's result comes first, then the
 * resolved owner's default extras, and otherwise CreationExtras.Empty.
 */
package com.fensalin.singlite.function.home.fragment

import androidx.fragment.app.e0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

internal class CreationExtrasResolver(
    private val extrasProvider: Function0<*>?,
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null provider or a null result falls through to the owner, but a non-null value of
        // another type fails the cast with ClassCastException.
        val extras = extrasProvider?.invoke() as CreationExtras?
        if (extras != null) {
            return extras
        }
        val owner = e0_2.a(ownerProvider)
        val owner_has_entity = (owner as? HasDefaultViewModelProviderFactory)
        return owner_has_entity?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
