package com.fensalin.singlite.function.home.fragment

import androidx.lifecycle.ViewModelStoreOwner
import nr.a_2

internal class StoreOwnerProvider(private val provider: a_2<*>) : a_2<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // Throws if the provider returns null or anything that is not a ViewModelStoreOwner.
        return provider.invoke() as ViewModelStoreOwner
    }

}
