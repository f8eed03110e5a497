/*
 * Keeps one shared composable lambda, built once at class initialisation from TopTitleBarLambda
 * under a fixed key, and exposes it directly and through an adapter typed for g0.m_2 callers.
 */
package app.ui.common;

import kotlin.Unit;

import g0.Composer;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1824570149, false, TopTitleBarLambda.instance);

    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    /** lambda1 in the shrunk function type topTitleBar takes for its omitted content. */
    public final Function2<g0.m_2, Integer, Unit> getDefaultContent() {
        // Each call returns a new adapter object, and lambda1 is read when the adapter runs, not
        // when it is created.
        return (composer, changed) -> {
            lambda1.invoke(g0.ComposerShim.of(composer), changed);
            return Unit.INSTANCE;
        };
    }
}
