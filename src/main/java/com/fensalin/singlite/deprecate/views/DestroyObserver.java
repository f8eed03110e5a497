/*
 * Releases the entrance-effect view when the observed lifecycle reaches ON_DESTROY.
 * ObserverProvider creates it lazily, and the view registers it with its view-tree lifecycle
 * owner.
 */
package com.fensalin.singlite.deprecate.views;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

final class DestroyObserver implements LifecycleEventObserver {
    final NormalEnterBayAndCarView view;

    DestroyObserver(NormalEnterBayAndCarView view) {
        this.view = view;
    }

    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only ON_DESTROY acts; release clears the queue and stops the worker thread, so every
        // other event leaves playback alone.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.view.release();
        }

    }
}
