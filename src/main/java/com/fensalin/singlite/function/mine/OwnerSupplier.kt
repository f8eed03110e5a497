/*
 * Calls the producer on each invoke and casts the result to ViewModelStoreOwner; a mismatch throws
 * ClassCastException.
 */
package com.fensalin.singlite.function.mine

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(val ownerProducer: Function0<out Any>) : Function0<ViewModelStoreOwner> {
   override fun invoke(): ViewModelStoreOwner {
      return ownerProducer.invoke() as ViewModelStoreOwner
   }
}
