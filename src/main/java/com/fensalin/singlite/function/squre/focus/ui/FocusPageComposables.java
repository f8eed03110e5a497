/*
 * Exposes the focus page's shared composable lambdas as static fields. Each field wraps a
 * singleton content lambda under a key equal to that lambda's trace key. The getters return those
 * fields.
 */
package com.fensalin.singlite.function.squre.focus.ui;

import kotlin.Unit;

import g0.Composer;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyItemScope;

/* compiled from: FocusPage.kt */
public final class FocusPageComposables {
    public static final FocusPageComposables INSTANCE = new FocusPageComposables();

    /**
     * Built once at class initialization, so each getter call returns this same object as long as
     * the field is not reassigned.
     */
    public static Function2<Composer, Integer, Unit> dividerContent = (Function2) ComposableLambdaKt.composableLambdaInstance(33088444, false, FocusDividerContent.INSTANCE);

    /**
     * Same pattern for the guide item, whose lambda takes a LazyItemScope ahead of the composer
     * and mask.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> guideItemContent = (Function3) ComposableLambdaKt.composableLambdaInstance(386120420, false, FocusGuideItemContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getDividerContent$app_release() {
        return dividerContent;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getGuideItemContent$app_release() {
        return guideItemContent;
    }
}
