/*
 * Shared zero-argument callback whose run does nothing; invoke still returns Unit, so it can fill
 * a Function0 slot where no action is wanted.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FocusedUserWorkPlayingCardKt$Noop extends Lambda implements Function0 {
    public static final FocusedUserWorkPlayingCardKt$Noop INSTANCE = new FocusedUserWorkPlayingCardKt$Noop();

    FocusedUserWorkPlayingCardKt$Noop() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
