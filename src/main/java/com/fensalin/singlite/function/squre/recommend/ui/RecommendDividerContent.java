/*
 * Stateless composable body, shared via INSTANCE, that emits the recommend page's divider when
 * given a composer and a change mask.
 */
package com.fensalin.singlite.function.squre.recommend.ui;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import d2.h_2;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import t.s0_2;

final class RecommendDividerContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final RecommendDividerContent INSTANCE = new RecommendDividerContent();

    RecommendDividerContent() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // When the mask shows no changed input and the composer permits skipping, the group is
        // skipped and its previous output is reused.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key 1337920336 equals the key RecommendPageComposables passes to
            // composableLambdaInstance for this lambda; alter both together.
            ComposerKt.traceEventStart(1337920336, i, -1, "com.fensalin.singlite.function.squre.recommend.ui.ComposableSingletons$RecommendPageKt.lambda-1.<anonymous> (RecommendPage.kt:136)");
        }
        // 1dp high divider
        s0_2.a(m_2.i(Modifier.Companion, h_2.l(1)), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
