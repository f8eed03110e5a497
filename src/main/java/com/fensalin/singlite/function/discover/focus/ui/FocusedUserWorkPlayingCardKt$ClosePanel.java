/*
 * Callback that closes the comment panel by writing false into the captured MutableState through
 * FocusedUserWorkPlayingCardKt.setCommentPanelOpen.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FocusedUserWorkPlayingCardKt$ClosePanel extends Lambda implements Function0 {
    final MutableState<Boolean> $commentPanelOpen$delegate;

    FocusedUserWorkPlayingCardKt$ClosePanel(MutableState<Boolean> mutableState) {
        super(0);
        this.$commentPanelOpen$delegate = mutableState;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // The value lives in shared MutableState, so composables reading it are recomposed with
        // the panel closed.
        FocusedUserWorkPlayingCardKt.setCommentPanelOpen(this.$commentPanelOpen$delegate, false);
    }
}
