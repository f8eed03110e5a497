/*
 * Keeps one shared three-argument lambda, built once when the class loads, whose body draws the
 * close icon, and getLambda1 hands out that same instance each time. Calls run from the lambda's
 * invoke into renderCloseIcon, which reads the integer third argument as bit flags.
 */
package com.fensalin.singlite.function.game.download;

import kotlin.Unit;

import g0.m_2;
import g0.o_2;

import kotlin.jvm.functions.Function3;

import t.p0_2;

import d2.h_2;

import kotlin.jvm.internal.Lambda;

public final class GameDownloadSingletons {
    public static final GameDownloadSingletons INSTANCE = new GameDownloadSingletons();
    /**
     * Built from the single CloseButtonContent instance with the key 1244909069, the same number
     * renderCloseIcon passes to o_2.V.
     */
    public static Function3<p0_2, m_2, Integer, Unit> lambda1 = (Function3<p0_2, m_2, Integer, Unit>) (Function3) n0.c_2.c(1244909069, false, CloseButtonContent.INSTANCE);

    public final Function3<p0_2, m_2, Integer, Unit> getLambda1() {
        return lambda1;
    }

    static final class CloseButtonContent extends Lambda<Unit> implements Function3<p0_2, m_2, Integer, Unit> {
        public static final CloseButtonContent INSTANCE = new CloseButtonContent();

        CloseButtonContent() {
            super(3);
        }

        @Override
        public Unit invoke(p0_2 rowScopeHelper, m_2 composer, Integer num) {
            renderCloseIcon(rowScopeHelper, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void renderCloseIcon(p0_2 rowScopeHelper, m_2 composer, int i) {
            // Skip recomposition when nothing changed
            if ((i & 81) == 16 && composer.t()) {
                composer.B();
                return;
            }
            if (o_2.K()) {
                o_2.V(1244909069, i, -1, "com.fensalin.singlite.function.game.download.ComposableSingletons$GameDownloadActivityKt.lambda-1.<anonymous> (GameDownloadActivity.kt:225)");
            }
            p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_close, composer, 0), null, androidx.compose.foundation.layout.m_2.l(androidx.compose.ui.Modifier.Companion, h_2.l((float) 15)), null, null, 0.0f, null, composer, 440, 120);
            if (o_2.K()) {
                o_2.U();
            }
        }
    }
}
