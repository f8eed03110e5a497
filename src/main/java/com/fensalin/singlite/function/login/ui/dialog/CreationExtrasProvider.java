/*
 * Supplies CreationExtras for view model creation, trying sources in order. A non-null value from
 * the explicit producer wins. Otherwise the store owner reached through the lazy is asked for its
 * default extras if it implements HasDefaultViewModelProviderFactory. CreationExtras.Empty is
 * returned when neither source gives a value, so invoke never returns null.
 */
package com.fensalin.singlite.function.login.ui.dialog;

import androidx.fragment.app.e0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy owner;

    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.extrasProducer = function0;
        this.owner = lazyValue;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        // A missing producer and a producer that returns null are treated alike and fall through
        // to the owner.
        CreationExtras creationExtras = function0 != null ? (CreationExtras) function0.invoke() : null;
        if (creationExtras != null) {
            return creationExtras;
        }
        ViewModelStoreOwner storeOwner = e0_2.a(this.owner);
        // An owner that does not implement HasDefaultViewModelProviderFactory contributes no
        // extras, which leads to the Empty result.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
