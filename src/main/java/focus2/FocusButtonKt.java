/*
 * Draws a clickable text label in one of three looks: focused, highlighted or plain, each with its
 * own background and text colour. The function first folds changed and defaults into dirty and may
 * skip its body when every argument reads as unchanged. Otherwise it fills in defaults, builds the
 * background, size and click modifiers, and emits one layout node with measurePolicy. It then
 * calls the text function inside that node. Finally it registers a lambda on the scope from y()
 * that calls FocusButton again.
 */
package focus2;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.ui.e_2;

import kotlin.Unit;

import c2.i_2;

import kotlin.collections.CollectionsKt;

import d2.h_2;
import d2.t_2;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import s.n_2;

import w0.f1_2;
import w0.q1_2;
import w0.s1_2;

import y.g_2;

public final class FocusButtonKt {
    /**
     * changed holds three bits per parameter: focused (mask 14), highlighted (112), fontSize (896)
     * and onClick (7168). defaults has one bit per parameter (1, 2, 4, 8), marking that
     * parameter's default as wanted.
     */
    public static final void FocusButton(boolean focused, boolean highlighted, long fontSize, Function1<? super Boolean, Unit> onClick, m_2 composer, int changed, int defaults) {
        int dirty = changed;
        m_2 restartComposer = composer.q(-382575884);
        // A defaulted parameter gets 6 in its slot. Otherwise, if the caller left the slot at 0,
        // it gets 4 or 2 from restartComposer.c. The next three blocks repeat this at shifts of 3,
        // 6 and 9 bits.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= restartComposer.c(focused) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.c(highlighted) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.j(fontSize) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.m(onClick) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, and 5851 adds bits 1, 8, 64, 512 and 4096 but omits each slot's
        // middle bit. So a slot holding 6 (2+4) passes like 2, while 4 fails. The body is skipped
        // only when every slot holds 2 or 6, bits 1 and 4096 are clear, and restartComposer.t() is
        // true.
        if ((dirty & 5851) == 1170 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Defaults apply only on the non-skipped path: false, false, and t_2.e(12) for
            // fontSize.
            if ((defaults & 1) != 0) {
                focused = false;
            }
            if ((defaults & 2) != 0) {
                highlighted = false;
            }
            if ((defaults & 4) != 0) {
                fontSize = t_2.e(12);
            }
            if (o_2.K()) {
                o_2.V(-382575884, dirty, -1, "com.fensalin.singlite.function.common.functionmodule.focus.FocusButton (FocusButton.kt:51)");
            }
            e_2.a_2 base = e_2.a_5;
            e_2 background;
            // Each of the three branches fetches its colour or brush from restartComposer.f(). It
            // builds a new one only when f() returns the m_2.a.a() marker, and then hands the new
            // value to H.
            if (focused) {
                restartComposer.e(-1451044512);
                float borderWidth = h_2.l(1);
                restartComposer.e(-492369756);
                Object borderColor = restartComposer.f();
                if (borderColor == m_2.a.a()) {
                    borderColor = q1_2.h(q1_2.p(s1_2.c(4289438903L), 0.2f, 0.0f, 0.0f, 0.0f, 14, null));
                    restartComposer.H(borderColor);
                }
                restartComposer.N();
                background = p.e_2.e(base, borderWidth, ((q1_2) borderColor).z(), g_2.e(h_2.l(15)));
                restartComposer.N();
            } else {
                restartComposer.e(-1451044315);
                if (highlighted) {
                    restartComposer.e(-1451044280);
                    e_2 clipped = t0.g_2.a(base, g_2.e(h_2.l(15)));
                    restartComposer.e(-492369756);
                    Object brush = restartComposer.f();
                    if (brush == m_2.a.a()) {
                        brush = f1_2.a_2.b(f1_2.b, CollectionsKt.listOf(new q1_2[]{q1_2.h(s1_2.c(4289762815L)), q1_2.h(s1_2.c(4287136765L))}), 0.0f, 0.0f, 0, 14, null);
                        restartComposer.H(brush);
                    }
                    restartComposer.N();
                    background = c_2.b(clipped, (f1_2) brush, null, 0.0f, 6, null);
                    restartComposer.N();
                } else {
                    restartComposer.e(-1451043776);
                    float borderWidth = h_2.l(1);
                    restartComposer.e(-492369756);
                    Object borderColor = restartComposer.f();
                    if (borderColor == m_2.a.a()) {
                        borderColor = q1_2.h(q1_2.p(s1_2.c(4289565429L), 0.2f, 0.0f, 0.0f, 0.0f, 14, null));
                        restartComposer.H(borderColor);
                    }
                    restartComposer.N();
                    background = p.e_2.e(base, borderWidth, ((q1_2) borderColor).z(), g_2.e(h_2.l(15)));
                    restartComposer.N();
                }
                restartComposer.N();
            }
            e_2 sized = androidx.compose.foundation.layout.m_2.i(j_2.k(androidx.compose.foundation.layout.m_2.s(base.c(background), h_2.l(55), 0.0f, 2, null), h_2.l(7), 0.0f, 2, null), h_2.l(28));
            n_2 interactionSource = s.m_2.a();
            restartComposer.e(511388516);
            // The bitwise | makes both Q calls always run. The click lambda is rebuilt when either
            // onClick or focused reports a change, or when nothing is stored yet.
            boolean invalid = restartComposer.Q(onClick) | restartComposer.Q(Boolean.valueOf(focused));
            Object clickAction = restartComposer.f();
            if (invalid || clickAction == m_2.a.a()) {
                // A local class may capture only effectively final locals, and focused can be
                // reassigned above, so a copy is captured. A click hands onClick the focused value
                // from when the lambda was built.
                boolean focusedValue = focused;
                final class ClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    ClickHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        onClick.invoke(focusedValue);
                    }
                }
                clickAction = new ClickHandler();
                restartComposer.H(clickAction);
            }
            restartComposer.N();
            e_2 clickable = j_2.k(f_2.c(sized, interactionSource, null, false, null, null, (kotlin.jvm.functions.Function0) clickAction, 28, null), 0.0f, h_2.l(6), 1, null);
            r0.c_2 alignment = r0.c_2.a.e();
            restartComposer.e(733328855);
            i0_2 measurePolicy = d_2.h(alignment, false, restartComposer, 6);
            restartComposer.e(-1323940314);
            int compositeKey = g0.j_2.a(restartComposer, 0);
            w_2 localMap = restartComposer.E();
            l1.g_2.a_2 node = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> constructor = node.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> content = x_2.c(clickable);
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(constructor);
            } else {
                restartComposer.G();
            }
            m_2 updater = q3_2.a(restartComposer);
            q3_2.c(updater, measurePolicy, node.e());
            q3_2.c(updater, localMap, node.g());
            Function2 setKey = node.b();
            // The key is written through setKey only when updater.n() is true or the stored value
            // differs from compositeKey.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(compositeKey))) {
                updater.H(Integer.valueOf(compositeKey));
                updater.A(Integer.valueOf(compositeKey), setKey);
            }
            content.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            e_2 fill = androidx.compose.foundation.layout.m_2.d(base, 0.0f, 1, null);
            r1.i0_2 textStyle = new r1.i0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, i_2.g(i_2.b.a()), null, 0L, null, null, null, null, null, null, 16744447, null);
            // The label string depends on focused alone; highlighted changes only the colour.
            String text = o1.g_2.a(focused ? com.fensalin.joyparty.R.string.has_focused : com.fensalin.joyparty.R.string.play_work_focus, restartComposer, 0);
            restartComposer.e(511388516);
            // Focused takes its own tinted colour; otherwise highlighted takes q1_2.b.g();
            // otherwise the plain colour is used. It is rebuilt when focused or highlighted
            // reports a change.
            boolean colorInvalid = restartComposer.Q(Boolean.valueOf(focused)) | restartComposer.Q(Boolean.valueOf(highlighted));
            Object textColor = restartComposer.f();
            if (colorInvalid || textColor == m_2.a.a()) {
                textColor = q1_2.h(focused ? q1_2.p(s1_2.c(4288581797L), 0.8f, 0.0f, 0.0f, 0.0f, 14, null)
                        : highlighted ? q1_2.b.g() : s1_2.c(4289565429L));
                restartComposer.H(textColor);
            }
            restartComposer.N();
            // Shifting dirty left by 3 moves the fontSize slot (896) onto this call's fourth slot
            // (7168), so for example 256 becomes 2048. The constant 48 fills the second slot.
            c0.i0_2.b(text, fill, ((q1_2) textColor).z(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, ((dirty << 3) & 7168) | 48, 0, 65520);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // The registered lambda re-enters FocusButton with the same onClick and defaults. It
        // passes changed with bit 1 set through d2_2.a.
        k2_2 scope = restartComposer.y();
        if (scope != null) {
            // The parameters may have been reassigned to defaults above, so effectively final
            // copies carry the values actually used.
            boolean focusedCopy = focused;
            boolean highlightedCopy = highlighted;
            long fontSizeCopy = fontSize;
            final class ContentBuilder extends kotlin.jvm.internal.Lambda implements Function2 {
                ContentBuilder() {
                    super(2);
                }

                public final void render(m_2 innerComposer, int changedFlags) {
                    FocusButtonKt.FocusButton(focusedCopy, highlightedCopy, fontSizeCopy, onClick, innerComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    render((m_2) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ContentBuilder());
        }
    }
}
