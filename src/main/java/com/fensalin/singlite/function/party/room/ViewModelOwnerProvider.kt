/*
 * Calls the wrapped function on every invoke, so the owner is looked up again each time.
 */
package com.fensalin.singlite.function.party.room

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val listener: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return listener()
    }
}
