/*
 * Singleton two-argument composable that fills its slot with SingerRankScreen, or skips drawing
 * when the change flags and the composer allow it.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import g0.m_2;
import g0.o_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/* compiled from: SingerRankFragment.kt */
final class SingerRankComposableLambda extends Lambda implements Function2 {
    public static final SingerRankComposableLambda INSTANCE = new SingerRankComposableLambda();

    SingerRankComposableLambda() {
        // Arity 2: the composer and the change flags.
        super(2);
    }

    public final void render(m_2 composer, int changed) {
        // Skips recomposition when nothing changed and the composer allows skipping
        if ((changed & 11) != 2 || !composer.t()) {
            // Example: changed 2 or 6 gives (changed & 11) == 2, so drawing is skipped only if
            // composer.t() is true; changed 3 gives 3, so it always draws. The o_2.K() check
            // before and after keeps o_2.V and o_2.U paired.
            if (o_2.K()) {
                o_2.V(1012833989, changed, -1, "com.fensalin.singlite.function.ranklist.ui.singerrank.ComposableSingletons$SingerRankFragmentKt.lambda-1.<anonymous> (SingerRankFragment.kt:32)");
            }
            SingerRankScreenKt.SingerRankScreen(androidx.compose.foundation.layout.m_2.f(Modifier.Companion, 0.0f, 1, null), null, composer, 6, 2);
            if (o_2.K()) {
                o_2.U();
                return;
            }
            return;
        }
        composer.B();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the flags and returns Unit because Function2 must produce a result.
        render((m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
