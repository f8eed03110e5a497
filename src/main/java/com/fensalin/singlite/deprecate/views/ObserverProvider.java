/*
 * Acts as the initializer for the view's lazy lifecycle observer. Each invoke builds a new
 * DestroyObserver bound to the view, and the Lazy runs it at most once.
 */
package com.fensalin.singlite.deprecate.views;

import androidx.lifecycle.LifecycleEventObserver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
