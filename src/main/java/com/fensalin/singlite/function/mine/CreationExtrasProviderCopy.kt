/*
 * Produces CreationExtras for view model creation, checking the optional producer first, then the
 * owner's default extras, and finally CreationExtras.Empty, so a null is never returned.
 */
package com.fensalin.singlite.function.mine

import androidx.fragment.app.e0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProviderCopy(val extrasProducer: Function0<out CreationExtras>?, val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
   override fun invoke(): CreationExtras {
      var extras: CreationExtras?
      val producer = this.extrasProducer
      if (producer != null) {
         // A non-null producer result is returned at once; a null result, like a missing producer,
         // goes on to the owner lookup.
         extras = producer.invoke()
         if (extras != null) {
            return extras
         }
      }

      // fall back to the owner's default extras, then to empty extras
      val owner = e0_2.a(ownerDelegate)
      // An owner without HasDefaultViewModelProviderFactory yields null here and so ends in the
      // Empty result.
      val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
      extras = if (factory != null) factory.defaultViewModelCreationExtras else null
      return if (extras != null) extras else CreationExtras.Empty
   }
}
