/*
 * Exposes the recommend page's divider lambda as a static field.
 */
package com.fensalin.singlite.function.squre.recommend.ui;

import kotlin.Unit;

import g0.Composer;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: RecommendPage.kt */
public final class RecommendPageComposables {
    public static final RecommendPageComposables INSTANCE = new RecommendPageComposables();

    /**
     * Wraps the singleton under the same key as its trace key; it is created once when the class
     * initializes.
     */
    public static Function2<Composer, Integer, Unit> dividerContent = (Function2) ComposableLambdaKt.composableLambdaInstance(1337920336, false, RecommendDividerContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getDividerContent$app_release() {
        return dividerContent;
    }
}
