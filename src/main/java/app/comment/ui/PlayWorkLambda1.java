/*
 * Composable content lambda whose body calls PlayWorkLoadingKt.playWorkLoading. invoke unboxes the
 * Composer and the int flag and forwards them to content.
 */
package app.comment.ui;

import kotlin.Unit;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.ui.common.PlayWorkLoadingKt;

final class PlayWorkLambda1 extends Lambda implements Function2 {
    public static final PlayWorkLambda1 Instance = new PlayWorkLambda1();

    PlayWorkLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer it, int it2) {
        // (it2 & 11) == 2 is the same test as the xor form in PlayWorkLambda2. When the masked
        // flag is 2 and t() is true, B() runs instead of the loading call.
        if ((it2 & 11) == 2 && it.t()) {
            it.B();
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(643104595, it2, -1, "com.fensalin.singlite.function.work.ui.ComposableSingletons$PlayWorkScreenKt.lambda-1.<anonymous> (PlayWorkScreen.kt:125)");
            }
            PlayWorkLoadingKt.playWorkLoading(it, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
    }
}
