/*
 * Draws a loading box: a rounded background in overlayColor holding LoadingContent with the
 * loading_now string. playWorkLoading emits one box layout node for this. At the end it hands its
 * restart scope a PlayWorkLoadingContent, which calls playWorkLoading again with the same change
 * flags so the composer can re-run this function on its own.
 */
package app.ui.common;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import app.ui.loading.LoadingDialogKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w0.q1_2;
import w0.s1_2;

public final class PlayWorkLoadingKt {
    /**
     * Computed once when the class loads and shared by every call; the 14 marks the three 0.0f
     * arguments as defaulted, leaving 0.97f as the only explicit one.
     */
    private static final long overlayColor = q1_2.p(s1_2.c(4294703868L), 0.97f, 0.0f, 0.0f, 0.0f, 14, null);

    public static final void playWorkLoading(m_2 composer, int changed) {
        m_2 restartComposer = composer.q(-1311343622);
        // With no change bits from the caller and t() true, B() bypasses the whole body; the
        // restart scope below is set on both paths.
        if (changed == 0 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (o_2.K()) {
                o_2.V(-1311343622, changed, -1, "com.fensalin.singlite.function.common.ui.PlayWorkLoading (PlayWorkLoading.kt:26)");
            }
            Modifier sizeModifier = androidx.compose.foundation.layout.m_2.q(Modifier.Companion, d2.h_2.l(100));
            float f = 15;
            // Rounded translucent background with the same inset as its corner radius
            Modifier boxModifier = androidx.compose.foundation.layout.j_2.i(androidx.compose.foundation.c_2.d(t0.g_2.a(sizeModifier, y.g_2.e(d2.h_2.l(f))), overlayColor, null, 2, null), d2.h_2.l(f));
            // Starts close in reverse order: e(733328855), e(-1323940314), s() and e(2058660585)
            // are closed by the N(), O(), N(), N() run after LoadingContent, so a start added here
            // needs a matching close there.
            restartComposer.e(733328855);
            i0_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(r0.c_2.a.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int compositeKeyHash = g0.j_2.a(restartComposer, 0);
            w_2 localMap = restartComposer.E();
            l1.g_2.a_2 uiNode = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> constructor = uiNode.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> materializer = x_2.c(boxModifier);
            // The node is emitted only after w() is checked against g0.f_2; g0.j_2.c() is called
            // when that check fails.
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            // n() decides between building a new node from constructor via S() and calling G()
            // instead.
            if (restartComposer.n()) {
                restartComposer.S(constructor);
            } else {
                restartComposer.G();
            }
            m_2 updater = q3_2.a(restartComposer);
            q3_2.c(updater, measurePolicy, uiNode.e());
            q3_2.c(updater, localMap, uiNode.g());
            Function2 setCompositeKeyHash = uiNode.b();
            // The key hash is written only on an n() pass or when the stored value differs, so an
            // unchanged hash causes no update.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(compositeKeyHash))) {
                updater.H(Integer.valueOf(compositeKeyHash));
                updater.A(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            materializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // The text comes from R.string.loading_now resolved through the composer, so it
            // follows the app's locale resources.
            LoadingDialogKt.LoadingContent(o1.g_2.a(com.fensalin.joyparty.R.string.loading_now, restartComposer, 0), restartComposer, 0, 0);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // y() may return null, and then no restart lambda is registered.
        k2_2 scope = restartComposer.y();
        if (scope != null) {
            scope.a(new PlayWorkLoadingContent(changed));
        }
    }

    public static final class PlayWorkLoadingContent extends Lambda implements Function2 {
        private final int changed;

        PlayWorkLoadingContent(int changed) {
            super(2);
            this.changed = changed;
        }

        public final void content(m_2 composer, int i) {
            // Calls playWorkLoading again with bit 1 ORed into the saved flags, passed through
            // d2_2.a.
            PlayWorkLoadingKt.playWorkLoading(composer, d2_2.a(changed | 1));
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // The two arguments must be an m_2 and a Number, or the casts throw
            // ClassCastException.
            content((m_2) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }
}
