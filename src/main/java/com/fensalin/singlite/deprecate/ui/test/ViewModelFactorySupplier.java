/*
 * Chooses the view-model factory for a lazily resolved owner: the owner's own default factory when
 * it offers one, otherwise the fragment's default factory. Reading the lazy resolves the owner
 * once and reuses it on later calls.
 */
package com.fensalin.singlite.deprecate.ui.test;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment fragment;
   final Lazy lazyOwner;

   public ViewModelFactorySupplier(Fragment fragment, Lazy lazyOwner) {
      super(0);
      this.fragment = fragment;
      this.lazyOwner = lazyOwner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
      HasDefaultViewModelProviderFactory factory;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factory = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factory = null;
      }

      ViewModelProvider.Factory defaultFactory;
      // Falls back to the fragment when the owner lacks the interface or returns a null factory.
      if (factory == null || (defaultFactory = factory.getDefaultViewModelProviderFactory()) == null) {
         defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
      }

      // Throws if the fragment's factory is also null, so callers never receive null.
      Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
      return defaultFactory;
   }
}
