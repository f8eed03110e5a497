/*
 * Countdown tick handler for the sing-confirm dialog: invoke gets the remaining seconds as a
 * Number and passes its int value to the dialog's tip.
 */
package com.fensalin.singlite.function.party.room;

import app.oblerex.effect.SingConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SeekCallback extends Lambda implements Function1 {
    final SingConfirmDialog dialog;

    SeekCallback(SingConfirmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    public final void onSeek(int seconds) {
        dialog.updateTip(seconds);
    }

    @Override
    public Object invoke(Object item) {
        onSeek(((Number) item).intValue());
        return Unit.INSTANCE;
    }
}
