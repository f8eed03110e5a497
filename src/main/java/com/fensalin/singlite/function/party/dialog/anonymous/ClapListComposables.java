/*
 * Holds the four clap-list lambdas as shared static composable instances. Each is built once in
 * the static initializer by wrapping a lambda's INSTANCE with composableLambdaInstance, using the
 * same key that lambda passes to traceEventStart. The getters return whatever the public fields
 * hold at the time of the call.
 */
package com.fensalin.singlite.function.party.dialog.anonymous;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClapListComposables {

    public static final ClapListComposables INSTANCE = new ClapListComposables();

    /**
     * Public and non-final, so any later assignment replaces what the matching getter returns.
     */
    public static Function2<Composer, Integer, Unit> clapTextLambda;
    public static Function2<Composer, Integer, Unit> clapBackDescLambda;
    public static Function2<Composer, Integer, Unit> clapDividerLambda;
    public static Function3<LazyItemScope, Composer, Integer, Unit> clapEmptyLambda;

    public final Function2<Composer, Integer, Unit> getClapTextLambda() {
        return clapTextLambda;
    }

    public final Function2<Composer, Integer, Unit> getClapBackDescLambda() {
        return clapBackDescLambda;
    }

    public final Function2<Composer, Integer, Unit> getClapDividerLambda() {
        return clapDividerLambda;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getClapEmptyLambda() {
        return clapEmptyLambda;
    }

    static {
        // Reading each INSTANCE here initializes that lambda class first. The keys 839951871,
        // 907475062, 356287796 and 315307413 match the trace keys inside each lambda, so change
        // them in both places together.
        clapTextLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(839951871, false, ClapTextLambda.INSTANCE);
        clapBackDescLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(907475062, false, ClapBackDescLambda.INSTANCE);
        clapDividerLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(356287796, false, ClapDividerLambda.INSTANCE);
        clapEmptyLambda = (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(315307413, false, ClapEmptyLambda.INSTANCE);
    }

}
