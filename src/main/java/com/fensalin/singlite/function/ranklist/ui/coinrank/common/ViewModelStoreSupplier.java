/*
 * Supplies the view model store for createViewModelLazy from the owner in the shared lazy; with
 * the parent fragment as owner, the view model lives in the parent's store and outlives this
 * dialog.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public final ViewModelStore invoke() {
        // The first call resolves the owner lazy, so with the parent-fragment lookup a missing
        // parent throws here.
        ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
