/*
 * Callback that opens the comment panel through LoginKt.runIfLogin. The outer run builds an
 * OpenPanel holding the same MutableState and hands it to runIfLogin, so the panel state is
 * written only when that call invokes it.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.compose.runtime.MutableState;

import app.common.LoginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FocusedUserWorkPlayingCardKt$LoginThenOpen extends Lambda implements Function0 {
    final MutableState<Boolean> $commentPanelOpen$delegate;

    FocusedUserWorkPlayingCardKt$LoginThenOpen(MutableState<Boolean> mutableState) {
        super(0);
        this.$commentPanelOpen$delegate = mutableState;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // Opens the comment panel once the user is logged in.
        LoginKt.runIfLogin(false, new OpenPanel(this.$commentPanelOpen$delegate));
    }

    /**
     * Captures the panel MutableState so the deferred write reaches the same state the card reads.
     */
    static final class OpenPanel extends Lambda implements Function0 {
        final MutableState<Boolean> $commentPanelOpen$delegate;

        OpenPanel(MutableState<Boolean> mutableState) {
            super(0);
            this.$commentPanelOpen$delegate = mutableState;
        }

        @Override
        public Object invoke() {
            // Uses the same setter that ClosePanel and ReportClick call with false, here with
            // true.
            FocusedUserWorkPlayingCardKt.setCommentPanelOpen(this.$commentPanelOpen$delegate, true);
            return Unit.INSTANCE;
        }
    }
}
