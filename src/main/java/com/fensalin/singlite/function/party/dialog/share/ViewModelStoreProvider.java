/*
 * Gives ViewModelLazy the ViewModelStore of the owner held in a shared lazy, so the view model
 * lives in that owner's store; in ThirdChannelShareFragment the owner is the parent fragment.
 */
package com.fensalin.singlite.function.party.dialog.share;

import androidx.fragment.app.e0_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy owner;

    public ViewModelStoreProvider(final Lazy ownerLazy) {
        super(0);
        this.owner = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // e0_2.a is applied to the lazy on every call, and the check below throws if the store is
        // null.
        ViewModelStore viewModelStore = e0_2.a(this.owner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
