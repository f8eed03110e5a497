/*
 * Zero-argument click callback that calls the captured onUserClick with the id from the captured
 * card state's work bean.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FocusedUserWorkPlayingCardKt$UserClick extends Lambda implements Function0 {
    final Function1<Long, Unit> $onUserClick;
    final WorkPlayingCardState $state;

    FocusedUserWorkPlayingCardKt$UserClick(Function1<? super Long, Unit> function1, WorkPlayingCardState workPlayingCardState) {
        super(0);
        this.$onUserClick = (Function1<Long, Unit>) function1;
        this.$state = workPlayingCardState;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // The id is taken from getWorkBean(), not from getUserBean(), of the state captured at
        // construction.
        this.$onUserClick.invoke(this.$state.getWorkBean().getId());
    }
}
