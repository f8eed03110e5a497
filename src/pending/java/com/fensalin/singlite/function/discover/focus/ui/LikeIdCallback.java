package com.fensalin.singlite.function.discover.focus.ui;

import br.Unit;

import nr.Function0;
import nr.Function1;

import or.Lambda;

/**
 * Like handler variant that passes only the work id, read from state at click time, to a Long
 * callback.
 */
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
        return Unit.a;
    }

    public final void invokeWithId() {
        callback.invoke(state.getWorkBean().getId());
    }
}
