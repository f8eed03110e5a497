/*
 * Supplies a two-argument Compose lambda that is stored as a shared singleton and handed out by
 * ComposableSingletons. Its body only checks the change flags and opens and closes a trace
 * section. It never adds anything to the composition itself.
 */
package app.album.ui;

import kotlin.Unit;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class AlbumScreenLambda extends Lambda implements Function2 {
    public static final AlbumScreenLambda INSTANCE = new AlbumScreenLambda();

    AlbumScreenLambda() {
        // The 2 passed to Lambda is the arity, matching the two parameters of Function2.
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The generic bridge unboxes the Integer flags and returns Unit, because Function2's
        // erased signature must return an Object.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The trace branch runs when the masked flags differ from 2 or when t() is false. For
        // example, changed=6 gives 6&11=2, so only a true t() reaches B().
        if ((changed & 11) != 2 || !composer.t()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-785949662, changed, -1, "com.fensalin.singlite.function.mine.tab.album.ui.ComposableSingletons$AlbumScreenKt.lambda-1.<anonymous> (AlbumScreen.kt:138)");
            }
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        composer.B();
    }
}
