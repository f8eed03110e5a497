/*
 * Composable confirm button: a box whose brush is picked by enabled, made clickable through f_2.e,
 * holding the given text. ConfirmButton merges the changed and defaults masks into dirty and skips
 * its body when those bits and current.t() allow. Otherwise it fills defaulted parameters and
 * caches a click wrapper that is rebuilt only when onClick changes. It ends by registering a
 * Restart lambda through current.y() that calls ConfirmButton again with the same arguments.
 */
package app.ui.compose;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.e_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import d2.h_2;
import d2.t_2;

import g0.d2_2;
import g0.j_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import w0.f1_2;
import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

import y.g_2;

public final class EditConfirmButton {
    /**
     * Built from a list of two long constants. Both brushes are static, so they are created once
     * and shared by every button.
     */
    private static final f1_2 enabledBrush = f1_2.a_2.b(f1_2.b, CollectionsKt.listOf(new q1_2[]{q1_2.h(s1_2.c(4287136765L)), q1_2.h(s1_2.c(4289762815L))}), 0.0F, 0.0F, 0, 14, null);
    /**
     * Uses the same two constants as enabledBrush, each first passed through q1_2.p with 0.3F;
     * chosen whenever enabled is false.
     */
    private static final f1_2 disabledBrush = f1_2.a_2.b(f1_2.b, CollectionsKt.listOf(new q1_2[]{q1_2.h(q1_2.p(s1_2.c(4287136765L), 0.3F, 0.0F, 0.0F, 0.0F, 14, null)), q1_2.h(q1_2.p(s1_2.c(4289762815L), 0.3F, 0.0F, 0.0F, 0.0F, 14, null))}), 0.0F, 0.0F, 0, 14, null);

    /**
     * In dirty, bits 1–3 (mask 0x0e) belong to text, bits 4–6 (0x70) to enabled and bits 7–9
     * (0x380) to click. The defaults values 1, 2 and 4 mark the same three as left at their
     * defaults.
     */
    public static final void ConfirmButton(String text, boolean enabled, Function0<Unit> click, m_2 composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        m_2 current = composer.q(-532981856);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // When the caller left text's bits empty, current.Q(text) picks 4 or 2; enabled and
            // click below do the same with 32/16 and 256/128.
            dirty = (current.Q(text) ? 4 : 2) | changed;
        }
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= current.c(enabled) ? 32 : 16;
        }
        int clickDefault = defaults & 4;
        Function0 onClick;
        if (clickDefault != 0) {
            dirty |= 0x180;
            onClick = click;
        } else if ((changed & 0x380) == 0) {
            onClick = click;
            dirty |= current.m(click) ? 256 : 128;
        } else {
            onClick = click;
        }
        // 0x2db keeps bit 0 plus the lowest and highest bit of each parameter group. The body is
        // skipped only when that equals 146 (2 + 16 + 128, the lower answer for all three) and
        // current.t() is true; for example, changed 0 and defaults 0 with all three checks false
        // give dirty 146.
        if ((dirty & 0x2db) != 146 || !current.t()) {
            // Defaults are filled only on this path: enabled becomes true and a missing click
            // becomes NoOpAction.
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (clickDefault != 0) {
                onClick = NoOpAction.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(-532981856, dirty, -1, "com.fensalin.singlite.function.mine.common.EditConfirmButton (EditConfirmButton.kt:34)");
            }
            e_2 background = c_2.b(t0.g_2.a(androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(e_2.a_5, 0.0F, 1, null), h_2.l(40)), g_2.e(h_2.l((float) 27.5))), enabled ? enabledBrush : disabledBrush, null, 0.0F, 6, null);
            current.e(1157296644);
            boolean clickChanged = current.Q(onClick);
            Object remembered = current.f();
            // A new ClickHandler is built when current.Q(onClick) reports a change or the cached
            // value equals m_2.a.a(). It captures target at creation, so skipping this rebuild
            // would keep the old action.
            if (clickChanged || remembered == m_2.a.a()) {
                Function0 target = onClick;
                // Remembered click wrapper that forwards to the current onClick
                final class ClickHandler extends kotlin.jvm.internal.Lambda implements Function0 {
                    ClickHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        target.invoke();
                    }
                }
                remembered = new ClickHandler();
                current.H(remembered);
            }
            current.N();
            e_2 clickable = f_2.e(background, enabled, null, null, (Function0) remembered, 6, null);
            r0.c_2 alignment = r0.c_2.a.e();
            current.e(733328855);
            i0_2 measurePolicy = d_2.h(alignment, false, current, 6);
            current.e(-1323940314);
            int compositeKeyHash = j_2.a(current, 0);
            w_2 localMap = current.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            Function0<l1.g_2> nodeFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> content = x_2.c(clickable);
            if (!(current.w() instanceof g0.f_2)) {
                j_2.c();
            }
            current.s();
            if (current.n()) {
                current.S(nodeFactory);
            } else {
                current.G();
            }
            m_2 updater = q3_2.a(current);
            q3_2.c(updater, measurePolicy, nodeCompanion.e());
            q3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The key hash is stored and applied when updater.n() is true or the stored value
            // differs from compositeKeyHash.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(m2_2.a(m2_2.b(current)), current, 0);
            current.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            c0_2 fontWeight = c0_2.c.f();
            long fontSize = t_2.e(16);
            // text's bits (dirty & 0xe) are forwarded in the mask for the label call, with 0x30d80
            // ORed in as a fixed part.
            c0.i0_2.b(text, null, q1_2.b.g(), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, (dirty & 0xe) | 0x30d80, 0, 131026);
            // These closing calls pair with the opening calls made above for this layout; add or
            // remove them together.
            current.N();
            current.O();
            current.N();
            current.N();
            if (o_2.K()) {
                o_2.U();
            }
        } else {
            current.B();
        }
        k2_2 scope = current.y();
        if (scope != null) {
            boolean enabledValue = enabled;
            Function0 clickValue = onClick;
            // Restart block that recomposes this button with the same arguments
            final class Restart extends kotlin.jvm.internal.Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void recompose(m_2 restartComposer, int force) {
                    // Reuses text, the enabled and click values as they stand here and the
                    // original defaults mask, with changed ORed with 1 before d2_2.a.
                    ConfirmButton(text, enabledValue, clickValue, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }
}
