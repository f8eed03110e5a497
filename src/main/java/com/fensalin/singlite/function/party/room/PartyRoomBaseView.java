/*
 * A TextTipDialog with no added behaviour; its constructor rejects a null Context, and the check
 * runs after the TextTipDialog constructor.
 */
package com.fensalin.singlite.function.party.room;

import android.content.Context;

import dialog.TextTipDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PartyRoomBaseView extends TextTipDialog {


    public PartyRoomBaseView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

    }

}
