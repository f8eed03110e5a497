/*
 * Draws the clap-back description text for the clap list: the R.string.clap_back_desc text in
 * clapDescColor, passed through i0_2.b with a modifier made by j_2.k. The static INSTANCE is
 * wrapped in ClapListComposables under key 907475062, the same key this lambda uses for tracing.
 */
package com.fensalin.singlite.function.party.dialog.anonymous;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.buttonelevation.i0_2;

import com.fensalin.joyparty.R;

import d2.h_2;
import d2.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import theme.MaterialColors;

final class ClapBackDescLambda extends Lambda implements Function2 {

    public static final ClapBackDescLambda INSTANCE;

    ClapBackDescLambda() {
        // Arity 2 matches the (Composer, Integer) arguments that invoke unpacks.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        drawContent((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawContent(Composer composer, int i) {
        // The group is skipped only when the masked flags equal 2 and the composer is skipping.
        // For example, i = 2 gives 2 & 11 = 2 and may skip, while i = 3 gives 3 & 11 = 3 and
        // always draws.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing brackets the drawing only while a trace is in progress, and the start
                // and end calls are paired.
                ComposerKt.traceEventStart(907475062, i, -1, "com.fensalin.singlite.function.party.dialog.anonymous.ComposableSingletons$ClapListScreenKt.lambda-2.<anonymous> (ClapListScreen.kt:176)");
            }
            i0_2.b(StringResources_androidKt.stringResource(R.string.clap_back_desc, composer, 0), j_2.k(Modifier.Companion, h_2.l(20), 0.0f, 2, null), MaterialColors.clapDescColor(), t_2.e(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    static {
        ClapBackDescLambda clapBackDescLambda = new ClapBackDescLambda();
        INSTANCE = clapBackDescLambda;
    }
}
