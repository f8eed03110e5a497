/*
 * Draws the clap title: the R.string.clap text in clapTextColor, passed through i0_2.b together
 * with t_2.e(17) and c0_2.c.a(). ClapListComposables wraps INSTANCE under key 839951871, which is
 * also its trace key.
 */
package com.fensalin.singlite.function.party.dialog.anonymous;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.buttonelevation.i0_2;

import com.fensalin.joyparty.R;

import d2.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import theme.MaterialColors;

import w1.c0_2;

final class ClapTextLambda extends Lambda implements Function2 {

    public static final ClapTextLambda INSTANCE;

    ClapTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        drawContent((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawContent(Composer composer, int i) {
        // The group is skipped only when i & 11 equals 2 and the composer is skipping. For
        // example, i = 0 gives 0, so it draws.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(839951871, i, -1, "com.fensalin.singlite.function.party.dialog.anonymous.ComposableSingletons$ClapListScreenKt.lambda-1.<anonymous> (ClapListScreen.kt:165)");
            }
            // Unlike the description lambda, this one passes null where that one passes a
            // modifier, and passes c0_2.c.a() in the sixth slot.
            i0_2.b(StringResources_androidKt.stringResource(R.string.clap, composer, 0), null, MaterialColors.clapTextColor(), t_2.e(17), null, c0_2.c.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    static {
        ClapTextLambda clapTextLambda = new ClapTextLambda();
        INSTANCE = clapTextLambda;
    }
}
