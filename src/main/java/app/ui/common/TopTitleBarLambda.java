/*
 * Composable body behind ComposableSingletons.lambda1; when it runs it only starts and ends a
 * trace event and emits no UI, and it skips outright when its flags read unchanged and skipping is
 * allowed.
 */
package app.ui.common;

import kotlin.Unit;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class TopTitleBarLambda extends Lambda implements Function2 {
    public static final TopTitleBarLambda instance = new TopTitleBarLambda();

    TopTitleBarLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        render((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        // A result of 2 from & 11 means the caller marked nothing changed and set no force bit.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key is the same 1824570149 that ComposableSingletons registers lambda1
                // under.
                ComposerKt.traceEventStart(1824570149, $changed, -1, "com.fensalin.singlite.function.common.ui.ComposableSingletons$TopTitleBarKt.lambda-1.<anonymous> (TopTitleBar.kt:27)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
