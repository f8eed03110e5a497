/*
 * Singleton three-argument composable, run with a $this$AnimatedVisibility receiver, that draws
 * one box from a modifier chain built around a stored value. It creates that value on first
 * composition and reuses the stored one afterwards.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import d2.h_2;

import g0.m_2;
import g0.o_2;

import n.j_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.b1_2;

import w0.q1_2;
import w0.s1_2;

/* compiled from: SingerRankScreen.kt */
final class SingerRankScreenComposableLambda extends Lambda implements Function3 {
    public static final SingerRankScreenComposableLambda INSTANCE = new SingerRankScreenComposableLambda();

    SingerRankScreenComposableLambda() {
        // Arity 3: receiver, composer and change flags.
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((j_2) obj, (m_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(j_2 $this$AnimatedVisibility, m_2 composer, int changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        // Key 1421308348 matches the one SingerRankScreenComposables registers; o_2.V here pairs
        // with o_2.U at the end under the same check.
        if (o_2.K()) {
            o_2.V(1421308348, changed, -1, "com.fensalin.singlite.function.ranklist.ui.singerrank.ComposableSingletons$SingerRankScreenKt.lambda-1.<anonymous> (SingerRankScreen.kt:182)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        // Remembers the background color across recompositions
        composer.e(-492369756);
        Object remembered = composer.f();
        // A new value is built from the constant and stored with composer.H only when the slot
        // holds m_2.a.a(); either way, composer.N closes the group that e(-492369756) opened.
        if (remembered == m_2.a.a()) {
            remembered = q1_2.h(s1_2.c(4286333298L));
            composer.H(remembered);
        }
        composer.N();
        // Modifiers apply innermost first: c_2.d with the stored value's z(), then b1_2.a, then
        // m_2.i with h_2.l(70), then m_2.h; the result goes to d_2.a with flags 0.
        androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(b1_2.a(androidx.compose.foundation.c_2.d(modifier, ((q1_2) remembered).z(), null, 2, null)), h_2.l(70)), 0.0f, 1, null), composer, 0);
        if (o_2.K()) {
            o_2.U();
        }
    }
}
