/*
 * Adapts a supplier to a ViewModelStoreOwner result by casting whatever it returns, once per call;
 * it serves as the initializer of a lazy owner.
 */
package com.fensalin.singlite.deprecate.ui.test;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   final Function0 ownerSupplier;

   public ViewModelStoreOwnerSupplier(Function0 ownerSupplier) {
      super(0);
      this.ownerSupplier = ownerSupplier;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      // A result that is not an owner throws ClassCastException, while null passes through
      // unchanged.
      return (ViewModelStoreOwner)this.ownerSupplier.invoke();
   }
}
