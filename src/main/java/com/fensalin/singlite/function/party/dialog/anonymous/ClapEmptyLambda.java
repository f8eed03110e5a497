/*
 * Draws the empty state of the clap list inside a lazy list item: emptyLayout shows the
 * R.string.clap_empty_text text with a modifier from m_2.f. Its INSTANCE is wrapped in
 * ClapListComposables under key 315307413, which is also its trace key.
 */
package com.fensalin.singlite.function.party.dialog.anonymous;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.fensalin.joyparty.R;

import app.ui.common.EmptyLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClapEmptyLambda extends Lambda implements Function3 {

    public static final ClapEmptyLambda INSTANCE;

    ClapEmptyLambda() {
        // Arity 3 matches the LazyItemScope, Composer and Integer arguments.
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawContent((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void drawContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        // A null item scope throws here, before any drawing starts.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // This mask differs from the two-argument lambdas because a third argument is taken. For
        // example, i = 16 gives 16 & 81 = 16 and may skip, while i = 17 gives 17 & 81 = 17 and
        // always draws.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(315307413, i, -1, "com.fensalin.singlite.function.party.dialog.anonymous.ComposableSingletons$ClapListScreenKt.lambda-4.<anonymous> (ClapListScreen.kt:211)");
            }
            EmptyLayoutKt.emptyLayout(androidx.compose.foundation.layout.m_2.f(Modifier.Companion, 0.0f, 1, null), StringResources_androidKt.stringResource(R.string.clap_empty_text, composer, 0), 0, g0.ComposerShim.of(composer), 6, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    static {
        ClapEmptyLambda clapEmptyLambda = new ClapEmptyLambda();
        INSTANCE = clapEmptyLambda;
    }
}
