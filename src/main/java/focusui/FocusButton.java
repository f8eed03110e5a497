/*
 * Two composable buttons. focusButtonFill draws a box filled with the shared focusGradient,
 * labelled with R.string.mine_focus, and passes that body to ContentWrapperKt.ContentWrapper.
 * focusButtonStroke draws a bordered box whose border, label and padding depend on `selected`.
 * Both run the same sequence: build $dirty from $changed and $default, skip when every parameter
 * slot reads unchanged, fill in defaults, emit the content, then register a restart lambda that
 * calls the same method again. Brushes, colors and click wrappers are kept in composer slots
 * between passes, so they are built again only on the conditions checked before each H call.
 */
package focusui;

import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.ui.e_2;

import kotlin.Unit;

import com.fensalin.joyparty.R;

import wrapper.ContentWrapperKt;

import kotlin.collections.CollectionsKt;

import d2.h_2;
import d2.t_2;

import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.ScopeUpdateScope;
import g0.Updater;
import g0.d2_2;
import g0.m2_2;

import androidx.compose.ui.layout.MeasurePolicy;
import j1.x_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.Alignment;

import w0.ColorKt;
import w0.f1_2;
import w0.q1_2;

import y.g_2;

public final class FocusButton {
    /**
     * Built once when the class loads, from two ColorKt.c colors, and shared by every fill button;
     * the code shown reads it only through getFocusGradient.
     */
    private static final f1_2 focusGradient = f1_2.a_2.b(f1_2.b, CollectionsKt.listOf(new q1_2[]{q1_2.h(ColorKt.c(4289762815L)), q1_2.h(ColorKt.c(4287136765L))}), 0.0f, 0.0f, 0, 14, null);

    /**
     * Bits of $default (1 modifier, 2 textColor, 4 onClick) mark parameters the caller omitted.
     * $changed gives the caller's state for each parameter in 3-bit slots masked by 14, 112 and
     * 896.
     */
    public static final void focusButtonFill(e_2 modifier, long textColor, Function0<Unit> onClick, Composer composer, final int $changed, final int $default) {
        // Compose change flags for each parameter, built from $changed and the default mask
        int $dirty = $changed;
        Composer $composer3 = composer.q(-47684251);
        int modifierDefault = $default & 1;
        e_2 modifier2;
        // For an omitted modifier the slot gets 6, so the composer is not asked about it; the real
        // default is applied only on the non-skipping path below.
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty = ($composer3.Q(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        int textColorDefault = $default & 2;
        if (textColorDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer3.j(textColor) ? 32 : 16;
        }
        int onClickDefault = $default & 4;
        Function0 onClick2;
        if (onClickDefault != 0) {
            $dirty |= 384;
            onClick2 = onClick;
        } else if (($changed & 896) == 0) {
            onClick2 = onClick;
            $dirty |= $composer3.m(onClick) ? 256 : 128;
        } else {
            onClick2 = onClick;
        }
        int $dirty2 = $dirty;
        // 731 keeps bit 0 and the two low bits of each slot, and 146 means every slot reads 2.
        // Example: all three parameters omitted gives 6|48|384 = 438, and 438 & 731 = 146, so the
        // call may skip when t() is true.
        if (($dirty2 & 731) == 146 && $composer3.t()) {
            $composer3.B();
        } else {
            // Defaults are applied only here, after the skip test. A skipped call never evaluates
            // them, and the restart lambda below captures the substituted values.
            if (modifierDefault != 0) {
                modifier2 = e_2.a_5;
            }
            if (textColorDefault != 0) {
                textColor = t_2.e(11);
            }
            if (onClickDefault != 0) {
                onClick2 = EmptyClick.INSTANCE;
            }
            // The ComposerKt.V call here pairs with the ComposerKt.U call at the end, and both are
            // guarded by K(); they use the same key as q(-47684251).
            if (ComposerKt.K()) {
                ComposerKt.V(-47684251, $dirty2, -1, "com.fensalin.singlite.common.ui.FocusButtonFill (FocusButton.kt:93)");
            }
            // These are final copies taken after defaults were applied, so FillContent captures
            // the effective modifier, click and color.
            final e_2 fillModifier = modifier2;
            final Function0 fillClick = onClick2;
            final long fillColor = textColor;
            // This is the body handed to ContentWrapper. Each time it runs it rebuilds the
            // gradient box and label from the three captured values.
            final class FillContent extends Lambda implements Function2 {
                FillContent() {
                    super(2);
                }

                public final void invoke(Composer $composer4, int i2) {
                    // 11 keeps bit 0 and bits 1 to 3, so the test holds only when those read 2.
                    // For example, i2 = 2 or 6 passes, while i2 = 3 or 4 does not; only then can
                    // t() lead to B().
                    if ((i2 & 11) == 2 && $composer4.t()) {
                        $composer4.B();
                    } else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(-1275782236, i2, -1, "com.fensalin.singlite.common.ui.FocusButtonFill.<anonymous> (FocusButton.kt:98)");
                        }
                        // The modifier chain wraps the caller's modifier: first t0.g_2.a with
                        // g_2.e(h_2.l(15)), then c_2.b with focusGradient, then j_2.k with
                        // h_2.l(7).
                        e_2 $this$FocusButtonFill_u24lambda_u240 = j_2.k(androidx.compose.foundation.c_2.b(t0.g_2.a(fillModifier, g_2.e(h_2.l(15))), FocusButton.getFocusGradient(), null, 0.0f, 6, null), h_2.l(7), 0.0f, 2, null);
                        Function0<Unit> function0 = fillClick;
                        $composer4.e(1157296644);
                        boolean changedInstance = $composer4.Q(function0);
                        // A new ClickHandler is stored only when Q(function0) returns true or f()
                        // returns Composer.a.a(). With the same onClick, the stored wrapper
                        // instance is passed to f_2.e again.
                        Object c$next = $composer4.f();
                        if (changedInstance || c$next == Composer.a.a()) {
                            c$next = new ClickHandler(function0);
                            $composer4.H(c$next);
                        }
                        $composer4.N();
                        e_2 modifier$iv = f_2.e($this$FocusButtonFill_u24lambda_u240, false, null, null, (Function0) c$next, 7, null);
                        Alignment alignment = Alignment.a.e();
                        long j = fillColor;
                        $composer4.e(733328855);
                        // The measure policy comes from d_2.h with Alignment.a.e() and false;
                        // Updater.c later writes it, together with localMap$iv, through uiNode.e()
                        // and uiNode.g().
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment, false, $composer4, 6);
                        $composer4.e(-1323940314);
                        int currentCompositeKeyHash$iv = g0.j_2.a($composer4, 0);
                        CompositionLocalMap localMap$iv = $composer4.E();
                        l1.g_2.a_2 uiNode = l1.g_2.q0;
                        Function0<l1.g_2> taCont$iv = uiNode.a();
                        Function3<m2_2<l1.g_2>, Composer, Integer, Unit> taMod$iv = x_2.c(modifier$iv);
                        if (!($composer4.w() instanceof g0.f_2)) {
                            g0.j_2.c();
                        }
                        $composer4.s();
                        // taCont$iv, the node factory taken from uiNode.a(), is passed to S only
                        // when n() is true; otherwise G() runs and the factory is not used.
                        if ($composer4.n()) {
                            $composer4.S(taCont$iv);
                        } else {
                            $composer4.G();
                        }
                        Composer $composer5 = Updater.a($composer4);
                        Updater.c($composer5, measurePolicy, uiNode.e());
                        Updater.c($composer5, localMap$iv, uiNode.g());
                        Function2 setCompositeKeyHash$iv = uiNode.b();
                        // The hash is written only when n() is true or the stored value differs
                        // from the current one. For example, a stored 17 and a current 17 skip
                        // both H and A.
                        if ($composer5.n() || !Intrinsics.areEqual($composer5.f(), Integer.valueOf(currentCompositeKeyHash$iv))) {
                            $composer5.H(Integer.valueOf(currentCompositeKeyHash$iv));
                            $composer5.A(Integer.valueOf(currentCompositeKeyHash$iv), setCompositeKeyHash$iv);
                        }
                        // taMod$iv, built by x_2.c from the clickable modifier, runs after the
                        // policy, locals and hash are written and before the label is emitted.
                        taMod$iv.invoke(m2_2.a(m2_2.b($composer4)), $composer4, 0);
                        $composer4.e(2058660585);
                        androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                        String stringResource = o1.g_2.a(R.string.mine_focus, $composer4, 0);
                        // The textColor parameter, held in j, is used only here, as the second
                        // argument of r1.i0_2 after white.
                        long white = q1_2.b.g();
                        c0.i0_2.b(stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                new r1.i0_2(white, j, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                        null, null, null, 0L, null, null, null, null, null, null, 16777212, null), $composer4, 0, 0,
                                65534);
                        // These closing calls match, in reverse order, e(2058660585), s(),
                        // e(-1323940314) and e(733328855) opened above; adding or removing one
                        // side without the other breaks the pairing.
                        $composer4.N();
                        $composer4.O();
                        $composer4.N();
                        $composer4.N();
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // FillContent is wrapped by n0.c_2.b under key -1275782236, the same key FillContent
            // passes to ComposerKt.V, with true; ContentWrapper receives 6 as its flags.
            ContentWrapperKt.ContentWrapper((Function2) n0.c_2.b($composer3, -1275782236, true, new FillContent()), $composer3, 6);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // The restart lambda is registered only when y() returns a scope. It captures the values
        // after defaulting, or the raw arguments if the body was skipped.
        ScopeUpdateScope endRestartGroup = $composer3.y();
        if (endRestartGroup != null) {
            final e_2 e_2 = modifier2;
            final long j = textColor;
            final Function0 function0 = onClick2;
            final class FillRestart extends Lambda implements Function2 {
                FillRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i2) {
                    // Passing the original $default means parameters the caller omitted are
                    // defaulted again on the re-run instead of relying on the captured values.
                    FocusButton.focusButtonFill(e_2, j, function0, composer2, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new FillRestart());
        }
    }

    /**
     * The flag handling matches focusButtonFill, except that slot 1 holds `selected`, checked
     * through c(selected) and defaulting to false, and onClick defaults to EmptyStroke.INSTANCE.
     */
    public static final void focusButtonStroke(e_2 modifier, boolean selected, Function0<Unit> onClick, Composer composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Composer $composer2 = composer.q(819643707);
        int modifierDefault = $default & 1;
        e_2 modifier2;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty = ($composer2.Q(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        int selectedDefault = $default & 2;
        if (selectedDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.c(selected) ? 32 : 16;
        }
        int onClickDefault = $default & 4;
        Function0 onClick3;
        if (onClickDefault != 0) {
            $dirty |= 384;
            onClick3 = onClick;
        } else if (($changed & 896) == 0) {
            onClick3 = onClick;
            $dirty |= $composer2.m(onClick) ? 256 : 128;
        } else {
            onClick3 = onClick;
        }
        if (($dirty & 731) == 146 && $composer2.t()) {
            $composer2.B();
        } else {
            if (modifierDefault != 0) {
                modifier2 = e_2.a_5;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            if (onClickDefault != 0) {
                onClick3 = EmptyStroke.INSTANCE;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(819643707, $dirty, -1, "com.fensalin.singlite.common.ui.FocusButtonStroke (FocusButton.kt:36)");
            }
            $composer2.e(-492369756);
            Object c$next = $composer2.f();
            // The unselected-border brush is built only when f() returns Composer.a.a() and is
            // then reused. Unlike focusGradient, it belongs to this call's slot, and each of its
            // two colors first passes through q1_2.p with 0.2f.
            if (c$next == Composer.a.a()) {
                c$next = f1_2.a_2.b(f1_2.b, CollectionsKt.listOf(new q1_2[]{q1_2.h(q1_2.p(ColorKt.c(4290352889L), 0.2f, 0.0f, 0.0f, 0.0f, 14, null)), q1_2.h(q1_2.p(ColorKt.c(4288777970L), 0.2f, 0.0f, 0.0f, 0.0f, 14, null))}), 0.0f, 0.0f, 0, 14, null);
                $composer2.H(c$next);
            }
            $composer2.N();
            f1_2 brush2 = (f1_2) c$next;
            // Each branch opens its own group key (-853533470 or -853532783) and builds its own
            // border, cached click wrapper, box and label.
            if (selected) {
                $composer2.e(-853533470);
                float t$iv = h_2.l(1);
                $composer2.e(-492369756);
                Object c$next2 = $composer2.f();
                if (c$next2 == Composer.a.a()) {
                    // The border color is cached in a slot the same way as the brush. z() turns
                    // the stored q1_2 back into the long that p.e_2.e takes.
                    c$next2 = q1_2.h(q1_2.p(ColorKt.c(4289438903L), 0.2f, 0.0f, 0.0f, 0.0f, 14, null));
                    $composer2.H(c$next2);
                }
                $composer2.N();
                long borderColor = ((q1_2) c$next2).z();
                // The selected border uses p.e_2.e with width h_2.l(1), the cached color and
                // g_2.e(h_2.l(15)), then t0.g_2.a with the same g_2.e(h_2.l(15)). The unselected
                // branch instead passes brush2 to p.e_2.f.
                e_2 modifier3 = t0.g_2.a(p.e_2.e(modifier2, t$iv, borderColor, g_2.e(h_2.l(15))), g_2.e(h_2.l(15)));
                $composer2.e(1157296644);
                boolean changedInstance$iv$iv = $composer2.Q(onClick3);
                Object c$next3 = $composer2.f();
                // SelectedClick is rebuilt only when Q(onClick3) returns true or the slot returns
                // Composer.a.a(). It forwards to the onClick3 captured when it was built.
                if (changedInstance$iv$iv || c$next3 == Composer.a.a()) {
                    final Function0 selectedClick = onClick3;
                    final class SelectedClick extends Lambda implements Function0 {
                        SelectedClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }

                        public final void run() {
                            selectedClick.invoke();
                        }
                    }
                    c$next3 = new SelectedClick();
                    $composer2.H(c$next3);
                }
                $composer2.N();
                e_2 modifier$iv = f_2.e(modifier3, false, null, null, (Function0) c$next3, 7, null);
                Alignment alignment = Alignment.a.e();
                $composer2.e(733328855);
                MeasurePolicy measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment, false, $composer2, 6);
                $composer2.e(-1323940314);
                int currentCompositeKeyHash$iv = g0.j_2.a($composer2, 0);
                CompositionLocalMap localMap$iv = $composer2.E();
                l1.g_2.a_2 uiNode = l1.g_2.q0;
                Function0<l1.g_2> taCont$iv = uiNode.a();
                Function3<m2_2<l1.g_2>, Composer, Integer, Unit> taMod$iv = x_2.c(modifier$iv);
                if (!($composer2.w() instanceof g0.f_2)) {
                    g0.j_2.c();
                }
                $composer2.s();
                if ($composer2.n()) {
                    $composer2.S(taCont$iv);
                } else {
                    $composer2.G();
                }
                Composer $composer3 = Updater.a($composer2);
                Updater.c($composer3, measurePolicy, uiNode.e());
                Updater.c($composer3, localMap$iv, uiNode.g());
                Function2 setCompositeKeyHash$iv = uiNode.b();
                if ($composer3.n() || !Intrinsics.areEqual($composer3.f(), Integer.valueOf(currentCompositeKeyHash$iv))) {
                    $composer3.H(Integer.valueOf(currentCompositeKeyHash$iv));
                    $composer3.A(Integer.valueOf(currentCompositeKeyHash$iv), setCompositeKeyHash$iv);
                }
                taMod$iv.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
                $composer2.e(2058660585);
                androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                // The selected label uses R.string.has_focused, a text color cached once from
                // ColorKt.c, size t_2.e(13), and j_2.j with h_2.l(12) and h_2.l(6).
                String stringResource = o1.g_2.a(R.string.has_focused, $composer2, 0);
                $composer2.e(-492369756);
                Object c$next4 = $composer2.f();
                if (c$next4 == Composer.a.a()) {
                    c$next4 = q1_2.h(ColorKt.c(4288581797L));
                    $composer2.H(c$next4);
                }
                $composer2.N();
                long textColor = ((q1_2) c$next4).z();
                long fontSize = t_2.e(13);
                c0.i0_2.b(stringResource, j_2.j(e_2.a_5, h_2.l(12), h_2.l(6)), textColor, fontSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, $composer2, 3504, 0, 131056);
                // There are five closing calls here, one more than in focusButtonFill, because
                // this branch also opened e(-853533470) before the box.
                $composer2.N();
                $composer2.O();
                $composer2.N();
                $composer2.N();
                $composer2.N();
            } else {
                $composer2.e(-853532783);
                float t$iv2 = h_2.l(1);
                // The unselected border is drawn from the cached brush2, with the same h_2.l(1)
                // width and h_2.l(15) shape values as the selected branch.
                e_2 modifier4 = t0.g_2.a(p.e_2.f(modifier2, t$iv2, brush2, g_2.e(h_2.l(15))), g_2.e(h_2.l(15)));
                $composer2.e(1157296644);
                boolean changedInstance$iv$iv2 = $composer2.Q(onClick3);
                Object c$next5 = $composer2.f();
                // UnselectedClick follows the same caching rule as SelectedClick but sits in the
                // other branch's group, so each branch keeps its own wrapper.
                if (changedInstance$iv$iv2 || c$next5 == Composer.a.a()) {
                    final Function0 unselectedClick = onClick3;
                    final class UnselectedClick extends Lambda implements Function0 {
                        UnselectedClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }

                        public final void run() {
                            unselectedClick.invoke();
                        }
                    }
                    c$next5 = new UnselectedClick();
                    $composer2.H(c$next5);
                }
                $composer2.N();
                e_2 modifier$iv2 = f_2.e(modifier4, false, null, null, (Function0) c$next5, 7, null);
                Alignment alignment2 = Alignment.a.e();
                $composer2.e(733328855);
                MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.d_2.h(alignment2, false, $composer2, 6);
                $composer2.e(-1323940314);
                int currentCompositeKeyHash$iv2 = g0.j_2.a($composer2, 0);
                CompositionLocalMap localMap$iv2 = $composer2.E();
                l1.g_2.a_2 uiNode2 = l1.g_2.q0;
                Function0<l1.g_2> taCont$iv2 = uiNode2.a();
                Function3<m2_2<l1.g_2>, Composer, Integer, Unit> taMod$iv2 = x_2.c(modifier$iv2);
                if (!($composer2.w() instanceof g0.f_2)) {
                    g0.j_2.c();
                }
                $composer2.s();
                if ($composer2.n()) {
                    $composer2.S(taCont$iv2);
                } else {
                    $composer2.G();
                }
                Composer $composer4 = Updater.a($composer2);
                Updater.c($composer4, measurePolicy2, uiNode2.e());
                Updater.c($composer4, localMap$iv2, uiNode2.g());
                Function2 setCompositeKeyHash$iv2 = uiNode2.b();
                if ($composer4.n() || !Intrinsics.areEqual($composer4.f(), Integer.valueOf(currentCompositeKeyHash$iv2))) {
                    $composer4.H(Integer.valueOf(currentCompositeKeyHash$iv2));
                    $composer4.A(Integer.valueOf(currentCompositeKeyHash$iv2), setCompositeKeyHash$iv2);
                }
                taMod$iv2.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
                $composer2.e(2058660585);
                androidx.compose.foundation.layout.e_2 boxScope2 = androidx.compose.foundation.layout.e_2.a;
                // The unselected label uses R.string.focus with its own cached color. Only the
                // first j_2.j value differs: h_2.l(17) here against 12 in the selected branch.
                String stringResource2 = o1.g_2.a(R.string.focus, $composer2, 0);
                $composer2.e(-492369756);
                Object c$next6 = $composer2.f();
                if (c$next6 == Composer.a.a()) {
                    c$next6 = q1_2.h(ColorKt.c(4286540514L));
                    $composer2.H(c$next6);
                }
                $composer2.N();
                long textColor2 = ((q1_2) c$next6).z();
                long fontSize2 = t_2.e(13);
                c0.i0_2.b(stringResource2, j_2.j(e_2.a_5, h_2.l(17), h_2.l(6)), textColor2, fontSize2, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, $composer2, 3504, 0, 131056);
                // These five closing calls balance e(-853532783), e(733328855), e(-1323940314),
                // s() and e(2058660585) from this branch.
                $composer2.N();
                $composer2.O();
                $composer2.N();
                $composer2.N();
                $composer2.N();
            }
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.y();
        if (endRestartGroup != null) {
            // The restart lambda captures selected after its default is applied, so an omitted
            // value is re-run as false; $default still marks it omitted.
            final e_2 modifier5 = modifier2;
            final boolean z = selected;
            final Function0 function0 = onClick3;
            final class StrokeRestart extends Lambda implements Function2 {
                StrokeRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i2) {
                    FocusButton.focusButtonStroke(modifier5, z, function0, composer2, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new StrokeRestart());
        }
    }

    /**
     * This is the only access to focusGradient shown. FillContent reads it on every run and gets
     * the same static instance each time.
     */
    public static final f1_2 getFocusGradient() {
        return focusGradient;
    }
}
