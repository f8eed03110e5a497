/*
 * Supplies CreationExtras for view model creation by trying three sources in turn: the given
 * producer, then the owner's default extras, then CreationExtras.Empty, so the result is never
 * null.
 */
package com.fensalin.singlite.function.mine

import androidx.fragment.app.e0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(val extrasProducer: Function0<out CreationExtras>?, val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
   override fun invoke(): CreationExtras {
      var extras: CreationExtras?
      val producer = this.extrasProducer
      if (producer != null) {
         // A non-null result from the producer wins outright; a null result, like a missing
         // producer, falls through to the owner lookup.
         extras = producer.invoke()
         if (extras != null) {
            return extras
         }
      }

      // fall back to the owner's default extras, then to empty extras
      val owner = e0_2.a(ownerDelegate)
      // An owner that does not implement HasDefaultViewModelProviderFactory gives null here, which
      // leads to the Empty result.
      val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
      extras = if (factory != null) factory.defaultViewModelCreationExtras else null
      return if (extras != null) extras else CreationExtras.Empty
   }
}
