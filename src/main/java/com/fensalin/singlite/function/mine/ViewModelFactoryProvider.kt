/*
 * Chooses the ViewModelProvider.Factory for view model creation: the owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory, otherwise the default factory of the
 * fragment passed in.
 */
package com.fensalin.singlite.function.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.e0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(val fragment: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory {
      // The owner is obtained on each invoke rather than at construction.
      val owner = e0_2.a(ownerDelegate)
      var factory: HasDefaultViewModelProviderFactory? = null
      if (owner is HasDefaultViewModelProviderFactory) {
         factory = owner
      }

      var providerFactory: ViewModelProvider.Factory? = null
      if (factory != null) {
         providerFactory = factory.defaultViewModelProviderFactory
      }

      // fall back to the fragment's own factory
      if (providerFactory == null) {
         // Owners without a default factory end up here, so the returned factory always comes from
         // one of the two sources and is not null.
         providerFactory = fragment.defaultViewModelProviderFactory
      }

      return providerFactory
   }
}
