package com.fensalin.singlite.deprecate.views;

import androidx.lifecycle.LifecycleEventObserver;

import nr.Function0;

import or.Lambda;

/**
 * Supplies the observer lazily, so it is created only when the view first registers it.
 */
final class ObserverProvider extends Lambda<LifecycleEventObserver> implements Function0<LifecycleEventObserver> {
    final NormalEnterBayAndCarView view;

    ObserverProvider(NormalEnterBayAndCarView view) {
        super(0);
        this.view = view;
    }

    public final LifecycleEventObserver invoke() {
        return (LifecycleEventObserver)(new DestroyObserver(this.view));
    }
}
