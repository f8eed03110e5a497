/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner; a result that is not an
 * owner throws ClassCastException.
 */
package com.fensalin.singlite.function.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class HomeFragmentOwnerProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
