/*
 * Holds one shared three-argument content function that wraps SingerRankScreenComposableLambda
 * under key 1421308348, the number that lambda reports; getContent returns the same instance on
 * every call.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import kotlin.Unit;

import g0.m_2;

import n.j_2;

import kotlin.jvm.functions.Function3;

/* compiled from: SingerRankScreen.kt */
public final class SingerRankScreenComposables {
    public static final SingerRankScreenComposables INSTANCE = new SingerRankScreenComposables();
    public static Function3<j_2, m_2, Integer, Unit> content = (Function3<j_2, m_2, Integer, Unit>) (Function3) n0.c_2.c(1421308348, false, SingerRankScreenComposableLambda.INSTANCE);

    public final Function3<j_2, m_2, Integer, Unit> getContent() {
        return content;
    }
}
