/*
 * Runs the producer on every invoke and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException for other types.
 */
package com.fensalin.singlite.function.mine

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplierCopy(val ownerProducer: Function0<out Any>) : Function0<ViewModelStoreOwner> {
   override fun invoke(): ViewModelStoreOwner {
      return ownerProducer.invoke() as ViewModelStoreOwner
   }
}
