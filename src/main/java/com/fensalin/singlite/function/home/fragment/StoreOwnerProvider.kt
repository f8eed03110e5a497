/*
 * Adapts an untyped provider into a ViewModelStoreOwner provider by casting its result; a null
 * result or one of any other type fails the cast.
 */
package com.fensalin.singlite.function.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(private val provider: Function0<*>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }

}
