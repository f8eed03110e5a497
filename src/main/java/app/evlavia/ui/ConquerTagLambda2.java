/*
 * Holds the body of the second ConquerTag composable lambda. It passes the conquer string resource
 * to c0.i0_2.b with the same colour and weight as ConquerTagLambda1 but at size 10.
 * ConquerTagSingletons wraps its INSTANCE under key -914508243.
 */
package app.evlavia.ui;

import g0.Composer;
import g0.ComposerKt;
import w0.ColorKt;
import o1.StringResources_androidKt;
import r1.TextStyle;
import w1.FontWeight;
import d2.TextUnitKt;

import com.fensalin.joyparty.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ConquerTagLambda2 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ConquerTagLambda2 INSTANCE = new ConquerTagLambda2();

    ConquerTagLambda2() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The same mask-11 test as ConquerTagLambda1: the body is skipped only when bits 0, 1 and
        // 3 equal 2 and t() holds. For example, $changed 10 gives 10 & 11 = 10, so the body runs.
        if (($changed & 11) != 2 || !$composer.t()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-914508243, $changed, -1, "com.fensalin.singlite.function.evlavia.ui.ComposableSingletons$ConquerTagKt.lambda-2.<anonymous> (ConquerTag.kt:79)");
            }
            c0.i0_2.b(StringResources_androidKt.a(R.string.conquer, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(ColorKt.c(4294959750L), TextUnitKt.e(10), FontWeight.Companion.d(), null, null, null, null, 0L, c2.a_2.c(c2.a_2.b.b()), null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16776952, null), $composer, 0, 1572864, 65534);
            // Mirrors the guarded V call above; U is reached only when K() is true.
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        $composer.B();
    }
}
