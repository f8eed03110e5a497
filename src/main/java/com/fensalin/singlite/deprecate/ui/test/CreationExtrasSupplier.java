/*
 * Supplies CreationExtras for view-model creation through a three-step fallback: the result of an
 * optional supplier, then the default extras of a lazily resolved owner, then the shared empty
 * instance. The owner lazy is read only when the first step gives nothing, so in that case it
 * stays unresolved.
 */
package com.fensalin.singlite.deprecate.ui.test;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0 ownerSupplier;
   final Lazy lazyOwner;

   public CreationExtrasSupplier(Function0 ownerSupplier, Lazy lazyOwner) {
      super(0);
      this.ownerSupplier = ownerSupplier;
      this.lazyOwner = lazyOwner;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 supplier = this.ownerSupplier;
      CreationExtras creationExtras;
      // A null supplier, or one that returns null, falls through to the owner.
      if (supplier != null) {
         creationExtras = (CreationExtras)supplier.invoke();
         if (creationExtras != null) {
            return creationExtras;
         }
      }

      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
      HasDefaultViewModelProviderFactory factory;
      // An owner without default extras, or one returning null extras, ends at
      // CreationExtras.Empty, so the result is never null.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factory = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factory = null;
      }

      if (factory != null) {
         creationExtras = factory.getDefaultViewModelCreationExtras();
      } else {
         creationExtras = null;
      }

      if (creationExtras == null) {
         creationExtras = CreationExtras.Empty.INSTANCE;
      }

      return creationExtras;
   }
}
