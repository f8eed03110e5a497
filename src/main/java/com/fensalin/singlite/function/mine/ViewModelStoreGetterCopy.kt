/*
 * Returns the delegated owner's ViewModelStore, read on every call, so created view models are
 * kept in that owner's store.
 */
package com.fensalin.singlite.function.mine

import androidx.fragment.app.e0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetterCopy(val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore {
      // the owner is read from the lazy delegate
      val viewModelStore: ViewModelStore = e0_2.a(ownerDelegate).viewModelStore
      return viewModelStore
   }
}
