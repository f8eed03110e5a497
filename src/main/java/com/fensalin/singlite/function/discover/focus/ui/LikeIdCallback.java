/*
 * Zero-argument callback that, when invoked, reads the id of the work bean held by the shared card
 * state and passes it to a Long callback, then returns Unit.INSTANCE so it fits Function0.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LikeIdCallback extends Lambda implements Function0 {
    final Function1<Long, Unit> callback;
    final WorkPlayingCardState state;

    LikeIdCallback(Function1<? super Long, Unit> callback, WorkPlayingCardState state) {
        super(0);
        this.callback = (Function1<Long, Unit>) callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        invokeWithId();
        return Unit.INSTANCE;
    }

    public final void invokeWithId() {
        // The id is read at call time, not at construction, so the callback gets the id of
        // whatever work the state holds when the callback fires.
        callback.invoke(state.getWorkBean().getId());
    }
}
