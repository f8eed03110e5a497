/*
 * Holds one shared content function for SingerRankFragment, wrapping SingerRankComposableLambda
 * under key 1012833989, the same number that lambda passes to o_2.V.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import kotlin.Unit;

import g0.m_2;

import kotlin.jvm.functions.Function2;

/* compiled from: SingerRankFragment.kt */
public final class SingerRankComposables {
    public static final SingerRankComposables INSTANCE = new SingerRankComposables();
    /**
     * Initialized once when the class loads; getContent hands the same instance to every caller.
     */
    public static Function2<m_2, Integer, Unit> content = (Function2<m_2, Integer, Unit>) (Function2) n0.c_2.c(1012833989, false, SingerRankComposableLambda.INSTANCE);

    public final Function2<m_2, Integer, Unit> getContent() {
        return content;
    }
}
