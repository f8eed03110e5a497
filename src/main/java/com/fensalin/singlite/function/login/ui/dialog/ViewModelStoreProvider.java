/*
 * Supplies the ViewModelStore for a lazily created view model by reading it from the store owner
 * reached through the given lazy. CountryCodeDialog passes its shared owner lazy here, the same
 * one its factory producer uses.
 */
package com.fensalin.singlite.function.login.ui.dialog;

import androidx.fragment.app.e0_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy owner;

    public ViewModelStoreProvider(Lazy lazyValue) {
        super(0);
        this.owner = lazyValue;
    }

    @Override
    public final ViewModelStore invoke() {
        // A null store fails here with a null-check error, not later inside view model creation.
        ViewModelStore viewModelStore = e0_2.a(this.owner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
