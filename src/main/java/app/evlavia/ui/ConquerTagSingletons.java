/*
 * At class load, builds both Function2 values by passing each lambda's INSTANCE, the same key that
 * lambda sends to ComposerKt.V, and false to ComposableLambdaKt.c. The fields are public and
 * non-final, so each getter returns whatever the field holds.
 */
package app.evlavia.ui;

import androidx.compose.runtime.Composer;
import n0.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConquerTagSingletons {
    public static Function2<Composer, Integer, Unit> lambda1;
    public static Function2<Composer, Integer, Unit> lambda2;
    public static final ConquerTagSingletons INSTANCE = new ConquerTagSingletons();

    static {
        lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(1070130654, false, ConquerTagLambda1.INSTANCE);
        lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(-914508243, false, ConquerTagLambda2.INSTANCE);
    }

    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }
}
