/*
 * Countdown tick handler for the radio up-seat prompt. The remaining seconds of each tick,
 * received as a Number, are formatted into the prompt's title with the same string the prompt
 * starts with.
 */
package com.fensalin.singlite.function.party.room;

import android.widget.TextView;

import com.fensalin.joyparty.R;

import app.ext.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.StringHelper;

final class TitleUpdateCallback extends Lambda implements Function1 {
    final PartyRoomBaseView dialog;

    TitleUpdateCallback(PartyRoomBaseView dialog) {
        super(1);
        this.dialog = dialog;
    }

    public final void updateTitle(int seconds) {
        TextView titleView = dialog.getTitleView();
        // Without a title view, a tick changes nothing.
        if (titleView != null) {
            titleView.setText(StringHelper.formatLocale(
                    CommonExtensionsKt.getStringRes(R.string.oblerex_radio_up_seat_dialog_title),
                    Integer.valueOf(seconds)));
        }
    }

    @Override
    public Object invoke(Object item) {
        updateTitle(((Number) item).intValue());
        return Unit.INSTANCE;
    }
}
