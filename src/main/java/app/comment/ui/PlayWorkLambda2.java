/*
 * Composable content lambda whose body emits nothing. After the skip test it only runs
 * ComposerKt.V and ComposerKt.U, each guarded by ComposerKt.K().
 */
package app.comment.ui;

import kotlin.Unit;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class PlayWorkLambda2 extends Lambda implements Function2 {
    public static final PlayWorkLambda2 Instance = new PlayWorkLambda2();

    PlayWorkLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Returns early when the flag masked with 11 equals 2 and t() is true. Any other flag
        // falls through to the empty body: for example 3, with bit 0 set, masks to 3, and 3 ^ 2 is
        // 1.
        if ((($changed & 11) ^ 2) == 0 && $composer.t()) {
            $composer.B();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1984606723, $changed, -1, "com.fensalin.singlite.function.work.ui.ComposableSingletons$PlayWorkScreenKt.lambda-2.<anonymous> (PlayWorkScreen.kt:941)");
        }
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
