/*
 * Composable showing a play count. An outer row optionally starts with an MV tag image, followed
 * by an inner row clipped to a rounded shape over a background color, holding a views icon, a
 * spacer and the count as text. The inner row's shape and first padding value depend on whether
 * workType is PlayableType.Mv. Each row is built by the same sequence: a measure policy from
 * RowKt.a, a node started with s() and then S(factory) or G(), policy, locals and key hash written
 * through Updater, then the modifier applied. All opened groups are closed in reverse at the end,
 * and a restart lambda is registered with the same arguments.
 */
package fenrarix;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.compose.buttonelevation.TextKt;

import d2.Dp;
import d2.TextUnitKt;

import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.Updater;

import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import l1.ComposeUiNode;

import app.media.type.PlayableType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o1.PainterResources_androidKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.ImageKt;

import r0.Alignment;

import t.Arrangement;
import t.RowKt;
import t.RowScopeInstance;
import t.SpacerKt;

import t0.ClipKt;

import w0.Color;

import androidx.compose.foundation.shape.RoundedCornerShape;
import y.RoundedCornerShapeKt;

public final class ListenerNumContentKt {
    public static final void drawListenerNum(Modifier modifier, PlayableType workType, int count, Composer $composer, int $changed, int $default) {
        int $changed$iv = $changed;
        // Only modifier receives a substitute when its $default bit is set; workType and count are
        // used as passed.
        Intrinsics.checkNotNullParameter(workType, "workType");
        $composer = $composer.q(-1585835882);
        if (($default & 1) != 0) {
            $changed$iv |= 6;
        } else if (($changed & 14) == 0) {
            $changed$iv |= $composer.Q(modifier) ? 4 : 2;
        }

        if (($default & 2) != 0) {
            $changed$iv |= 48;
        } else if (($changed & 112) == 0) {
            $changed$iv |= $composer.Q(workType) ? 32 : 16;
        }

        if (($default & 4) != 0) {
            $changed$iv |= 384;
        } else if (($changed & 896) == 0) {
            $changed$iv |= $composer.i(count) ? 256 : 128;
        }

        // 731 covers bit 0 and the three parameter slots. 146 = 2 + 16 + 128 is the value when Q
        // and i returned false for all three, so only then, and only if t() is true, B() is called
        // instead of drawing.
        if (($changed$iv & 731) == 146 && $composer.t()) {
            $composer.B();
        } else {
            if (($default & 1) != 0) {
                modifier = Modifier.Companion;
            }

            if (ComposerKt.K()) {
                ComposerKt.V(-1585835882, $changed$iv, -1, "com.fensalin.singlite.function.ranklist.ui.fenrarix.common.ListenerNumContent (ListenerNumContent.kt:47)");
            }

            int i$iv = $changed$iv & 14;
            $composer.e(693286680);
            Arrangement arrangement = Arrangement.a;
            Alignment.Companion alignment = Alignment.a;
            // i$iv is at most 14, so both shifted terms are 0 and the flags are always 0.
            MeasurePolicy rowMeasurePolicy = RowKt.a(arrangement.e(), alignment.l(), $composer, i$iv >> 3 & 112 | i$iv >> 3 & 14);
            $composer.e(-1323940314);
            int compositeKeyHash$iv = ComposablesKt.a($composer, 0);
            CompositionLocalMap localMap$iv = $composer.E();
            ComposeUiNode.Companion uiNode = ComposeUiNode.q0;
            Function0<ComposeUiNode> factory$iv$iv = uiNode.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> modifierFactory$iv$iv = LayoutKt.c(modifier);
            // Worked: i$iv << 3 & 112 lies in bits 4–6, and shifting by 9 moves it to bits 13–15,
            // outside 7168's bits 10–12. So this is always 6, and the flags passed to
            // modifierFactory below are 6 >> 3 & 112 = 0.
            int i$iv$iv = (i$iv << 3 & 112) << 9 & 7168 | 6;
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }

            $composer.s();
            if ($composer.n()) {
                $composer.S(factory$iv$iv);
            } else {
                $composer.G();
            }

            Composer $composer$iv$iv = Updater.a($composer);
            Updater.c($composer$iv$iv, rowMeasurePolicy, uiNode.e());
            Updater.c($composer$iv$iv, localMap$iv, uiNode.g());
            Function2 b$iv$iv = uiNode.b();
            // The key hash is stored and A(hash, b) applied only on a new node (n()) or when the
            // stored value differs, so an unchanged key skips the update.
            if ($composer$iv$iv.n() || !Intrinsics.areEqual($composer$iv$iv.f(), compositeKeyHash$iv)) {
                $composer$iv$iv.H(compositeKeyHash$iv);
                $composer$iv$iv.A(compositeKeyHash$iv, b$iv$iv);
            }

            modifierFactory$iv$iv.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, i$iv$iv >> 3 & 112);
            $composer.e(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.a;
            $composer.e(-817552320);
            // The MV tag, sized by m_2.q(Dp.l(24)) and m_2.i(Dp.l(15)), appears only for Mv,
            // inside its own group that is opened even when nothing is drawn.
            if (workType == PlayableType.Mv) {
                ImageKt.a(PainterResources_androidKt.d(com.fensalin.joyparty.R.drawable.comm_tag_mv2, $composer, 0), null, androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(Modifier.Companion, Dp.l(24)), Dp.l(15)), null, null, 0.0F, null, $composer, 440, 120);
            }

            $composer.N();
            // The shape is cached keyed on this boxed flag and rebuilt only when Q(isMv) reports a
            // change or the slot is empty.
            Boolean isMv = workType == PlayableType.Mv;
            $composer.e(1157296644);
            boolean changed = $composer.Q(isMv);
            Object rememberedValue = $composer.f();
            if (changed || rememberedValue == Composer.a.a()) {
                // Mv gets RoundedCornerShapeKt.d(0, 50, 50, 0, 9, null), mixing 0 and 50 values;
                // every other type gets RoundedCornerShapeKt.a(50).
                rememberedValue = workType == PlayableType.Mv ? RoundedCornerShapeKt.d(0, 50, 50, 0, 9, null) : RoundedCornerShapeKt.a(50);
                $composer.H(rememberedValue);
            }

            $composer.N();
            RoundedCornerShape shape = (RoundedCornerShape) rememberedValue;
            Alignment.Vertical centerVertically = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier $this$clip$iv = ClipKt.a(androidx.compose.foundation.layout.m_2.i(modifierCompanion, Dp.l(15)), shape);
            $composer.e(-492369756);
            rememberedValue = $composer.f();
            // Remembered without a key, so the color from Color.b.g() with 0.2F is built once for
            // this position and then reused.
            if (rememberedValue == Composer.a.a()) {
                rememberedValue = Color.h(Color.p(Color.b.g(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null));
                $composer.H(rememberedValue);
            }

            $composer.N();
            // The first padding value is Dp.l(3) for Mv and Dp.l(6) otherwise; the other value
            // passed is always Dp.l(6).
            Modifier rootModifier$iv = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.c_2.d($this$clip$iv, ((Color) rememberedValue).z(), null, 2, null), workType == PlayableType.Mv ? Dp.l(3) : Dp.l(6), 0.0F, Dp.l(6), 0.0F, 10, null);
            $composer.e(693286680);
            // The inner row uses alignment.i() with flags 48, unlike the outer row's alignment.l()
            // with flags 0.
            MeasurePolicy rowMeasurePolicy$iv = RowKt.a(arrangement.e(), centerVertically, $composer, 48);
            $composer.e(-1323940314);
            int compositeKeyHash$iv$iv = ComposablesKt.a($composer, 0);
            CompositionLocalMap localMap$iv$iv = $composer.E();
            Function0<ComposeUiNode> factory$iv$iv$iv = uiNode.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> modifierFactory$iv$iv$iv = LayoutKt.c(rootModifier$iv);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }

            $composer.s();
            if ($composer.n()) {
                $composer.S(factory$iv$iv$iv);
            } else {
                $composer.G();
            }

            Composer $composer$iv$iv$iv = Updater.a($composer);
            Updater.c($composer$iv$iv$iv, rowMeasurePolicy$iv, uiNode.e());
            Updater.c($composer$iv$iv$iv, localMap$iv$iv, uiNode.g());
            Function2 b$iv$iv$iv = uiNode.b();
            if ($composer$iv$iv$iv.n() || !Intrinsics.areEqual($composer$iv$iv$iv.f(), compositeKeyHash$iv$iv)) {
                $composer$iv$iv$iv.H(compositeKeyHash$iv$iv);
                $composer$iv$iv$iv.A(compositeKeyHash$iv$iv, b$iv$iv$iv);
            }

            modifierFactory$iv$iv$iv.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            ImageKt.a(PainterResources_androidKt.d(com.fensalin.joyparty.R.drawable.comm_icon_views_white, $composer, 0), null, androidx.compose.foundation.layout.m_2.l(modifierCompanion, Dp.l(10)), null, null, 0.0F, null, $composer, 440, 120);
            SpacerKt.a(androidx.compose.foundation.layout.m_2.l(modifierCompanion, Dp.l(1)), $composer, 6);
            // The count is printed with String.valueOf and no formatting, so 12345 shows as
            // "12345" and negatives keep their sign.
            String text = String.valueOf(count);
            long fontSize = TextUnitKt.e(10);
            TextKt.b(text, null, Color.b.g(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3456, 0, 131058);
            // These eight calls close, in reverse opening order, the inner row's four groups
            // (e(2058660585), s(), e(-1323940314), e(693286680)) and then the outer row's four.
            // Any added or removed group must keep this balance.
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }

        ScopeUpdateScope $this$endRestartGroup$iv = $composer.y();
        if ($this$endRestartGroup$iv != null) {
            // modifier is reassigned above, so this copy is what the local class captures;
            // workType and count are never reassigned and are captured directly.
            Modifier restartModifier = modifier;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer $composer, int it) {
                    ListenerNumContentKt.drawListenerNum(restartModifier, workType, count, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    this.invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            $this$endRestartGroup$iv.a(new RestartLambda());
        }

    }
}
