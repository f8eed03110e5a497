/*
 * Holds two composable lambdas built once as static fields, each wrapping a singleton lambda
 * object through ComposableLambdaKt.c with its own fixed key and false as the second argument. The
 * getters read those static fields, so every caller gets the same two instances.
 */
package app.comment.ui;

import kotlin.Unit;

import g0.Composer;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons Instance = new ComposableSingletons();
    public static Function2<Composer, Integer, Unit> playWorkLambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(643104595, false, PlayWorkLambda1.Instance);
    public static Function2<Composer, Integer, Unit> playWorkLambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(-1984606723, false, PlayWorkLambda2.Instance);

    public final Function2<Composer, Integer, Unit> getPlayWorkLambda1() {
        return this.playWorkLambda1;
    }

    public final Function2<Composer, Integer, Unit> getPlayWorkLambda2() {
        return this.playWorkLambda2;
    }
}
