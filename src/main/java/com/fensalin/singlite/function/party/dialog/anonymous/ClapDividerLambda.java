/*
 * Singleton two-argument lambda that ClapListComposables wraps under key 356287796. When it is not
 * skipped, it calls s0_2.a with a modifier built from Modifier.Companion through m_2.i and
 * h_2.l(1).
 */
package com.fensalin.singlite.function.party.dialog.anonymous;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import d2.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import t.s0_2;

final class ClapDividerLambda extends Lambda implements Function2 {

    public static final ClapDividerLambda INSTANCE;

    ClapDividerLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        drawContent((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawContent(Composer composer, int i) {
        // The group is skipped only when i & 11 equals 2 and the composer is skipping. For
        // example, i = 10 gives 10 & 11 = 10, so it always draws.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(356287796, i, -1, "com.fensalin.singlite.function.party.dialog.anonymous.ComposableSingletons$ClapListScreenKt.lambda-3.<anonymous> (ClapListScreen.kt:198)");
            }
            // The trace start and end calls around this call are paired, so both run under the
            // same isTraceInProgress check.
            s0_2.a(androidx.compose.foundation.layout.m_2.i(Modifier.Companion, h_2.l(1)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    static {
        ClapDividerLambda clapDividerLambda = new ClapDividerLambda();
        INSTANCE = clapDividerLambda;
    }
}
