/*
 * Composes a column containing a clickable report row, a thin Spacer, and a clickable cancel row,
 * each row centring its text. A click runs reportAction or cancelAction. When a callback's
 * defaults bit is set, it is replaced by a no-op singleton. The function first folds both
 * callbacks into a change mask, then either skips or builds the nodes, and last registers a
 * restart lambda that calls ReportWork again.
 */
package app.comment.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.compose.buttonelevation.TextKt;

import com.fensalin.joyparty.R;

import d2.Dp;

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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o1.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import r0.Alignment;

import t.Arrangement;
import t.ColumnKt;
import t.ColumnScopeInstance;
import t.SpacerKt;

import t0.ClipKt;

import w0.Color;
import w0.ColorKt;

import y.RoundedCornerShapeKt;

public final class ReportWorkKt {
    // Bottom sheet with a "report" row and a "cancel" row separated by a thin divider
    public static final void ReportWork(Function0<Unit> reportAction, Function0<Unit> cancelAction, Composer composer, final int $changed, final int defaults) {
        Function0<Unit> onReport;
        Function0<Unit> onCancel;
        int $dirty;
        // These hold the values forwarded to the restart lambda. On the skip path they are the raw
        // arguments; on the body path they are the callbacks after default substitution.
        Function0<Unit> restartReport;
        Function0<Unit> restartCancel;
        Composer $composer = composer.q(720231758);
        int i = defaults & 1;
        if (i != 0) {
            onReport = reportAction;
            // For an omitted reportAction the first three-bit slot is set to 6 without calling m.
            // Otherwise it is 4 when m returns true and 2 when it returns false, unless bits 14 of
            // $changed are already set.
            $dirty = $changed | 6;
            onCancel = cancelAction;
        } else {
            onReport = reportAction;
            if ((14 & $changed) == 0) {
                $dirty = ($composer.m(onReport) ? 4 : 2) | $changed;
                onCancel = cancelAction;
            } else {
                onCancel = cancelAction;
                $dirty = $changed;
            }
        }
        // The second slot works the same way three bits higher. It is 48 when onCancel is omitted,
        // otherwise 32 or 16 from m, unless bits 112 of $changed are already set.
        int i2 = defaults & 2;
        if (i2 != 0) {
            $dirty |= 48;
        } else if ((112 & $changed) == 0) {
            $dirty |= $composer.m(onCancel) ? 32 : 16;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6, and a skip needs exactly 18. Both callbacks
        // unchanged gives 2|16 = 18, so the body can be skipped. Both omitted gives 6|48 = 54,
        // which also masks to 18. One changed callback gives 4|16 = 20, which masks to 16, so the
        // body runs.
        if ((($dirty & 91) ^ 18) == 0 && $composer.t()) {
            $composer.B();
            // On the skip path the caller's arguments are kept, not the singletons. The restart
            // call therefore substitutes the defaults again from the same defaults bits.
            restartReport = onReport;
            restartCancel = onCancel;
        } else {
            // Defaults are applied only after the skip test, so the no-op singletons never feed
            // into the change mask.
            if (i != 0) {
                onReport = ReportWorkLambda1.Instance;
            }
            if (i2 != 0) {
                onCancel = ReportWorkLambda2.Instance;
            }
            Function0<Unit> cancelWithDefault = onCancel;
            if (ComposerKt.K()) {
                ComposerKt.V(720231758, $dirty, -1, "com.fensalin.singlite.function.work.ui.ReportWork (ReportWork.kt:28)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // The column modifier wraps m_2.h(modifier) in ClipKt.a, using a
            // RoundedCornerShapeKt.g shape given 15, 15, 0 and 0. It then passes the result to
            // c_2.d with Color.b.g(). The trailing int and null arguments fill the parameters left
            // at their defaults.
            Modifier modifier2 = androidx.compose.foundation.c_2.d(ClipKt.a(androidx.compose.foundation.layout.m_2.h(modifier, 0.0f, 1, null), RoundedCornerShapeKt.g(Dp.l(15), Dp.l(15), 0.0f, 0.0f, 12, null)), Color.b.g(), null, 2, null);
            $composer.e(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.f(), Alignment.a.k(), $composer, 0);
            $composer.e(-1323940314);
            // The key hash and local map are captured here and written into the new node through
            // Updater.c and the key-hash block below. The same steps repeat for both row boxes.
            int currentCompositeKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.E();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.q0;
            Function0<ComposeUiNode> nodeFactory = nodeCompanion.a();
            Function3 columnContent = LayoutKt.c(modifier2);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            // nodeFactory is passed to S only on the n() branch; the other branch calls G()
            // instead.
            if ($composer.n()) {
                $composer.S(nodeFactory);
            } else {
                $composer.G();
            }
            Composer composerImpl = Updater.a($composer);
            Updater.c(composerImpl, measurePolicy, nodeCompanion.e());
            Updater.c(composerImpl, currentCompositionLocalMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The key hash is stored with H and applied through setCompositeKeyHash only when n()
            // is true or the value read by f() differs from it. An unchanged hash causes no write.
            if (composerImpl.n() || !Intrinsics.areEqual(composerImpl.f(), Integer.valueOf(currentCompositeKeyHash))) {
                composerImpl.H(Integer.valueOf(currentCompositeKeyHash));
                composerImpl.A(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Function3 columnContentRef = columnContent;
            // Invokes the Function3 obtained from LayoutKt.c(modifier2) with the SkippableUpdater
            // wrapper, before any of the column's children are composed.
            columnContentRef.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            Modifier modifier3 = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(modifier, 0.0f, 1, null), Dp.l(50));
            $composer.e(1157296644);
            // The click wrapper is rebuilt only when Q returns true for onReport or when the value
            // read by f() equals Composer.a.a(). The new wrapper is then stored with H. Otherwise
            // the wrapper read by f() is reused, so f_2.e receives the same object across runs
            // while the callback is unchanged.
            boolean invalidation = $composer.Q(onReport);
            Object it$iv = $composer.f();
            if (invalidation || it$iv == Composer.a.a()) {
                // The wrapper captures reportCallback and forwards each click to it. With the
                // defaulted callback, a click does nothing.
                final Function0<Unit> reportCallback = onReport;
                it$iv = new Function0<Unit>() {
                    public Unit invoke() {
                        invokeVoid();
                        return Unit.INSTANCE;
                    }

                    public final void invokeVoid() {
                        reportCallback.invoke();
                    }
                };
                $composer.H(it$iv);
            }
            $composer.N();
            // The cached wrapper becomes the handler passed to f_2.e for the report row, whose
            // height argument is 50, like the cancel row's.
            Modifier modifier4 = androidx.compose.foundation.f_2.e(modifier3, false, null, null, (Function0) it$iv, 7, null);
            Alignment contentAlignment = Alignment.a.e();
            $composer.e(733328855);
            MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.d_2.h(contentAlignment, false, $composer, 6);
            $composer.e(-1323940314);
            int currentCompositeKeyHash2 = ComposablesKt.a($composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = $composer.E();
            CompositionLocalMap compositionLocalMap = currentCompositionLocalMap2;
            Function0<ComposeUiNode> nodeFactory2 = nodeCompanion.a();
            Function3 reportBoxContent = LayoutKt.c(modifier4);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.S(nodeFactory2);
            } else {
                $composer.G();
            }
            Composer composerImpl2 = Updater.a($composer);
            Updater.c(composerImpl2, measurePolicy2, nodeCompanion.e());
            Updater.c(composerImpl2, compositionLocalMap, nodeCompanion.g());
            Function2 setCompositeKeyHash2 = nodeCompanion.b();
            if (composerImpl2.n() || !Intrinsics.areEqual(composerImpl2.f(), Integer.valueOf(currentCompositeKeyHash2))) {
                composerImpl2.H(Integer.valueOf(currentCompositeKeyHash2));
                composerImpl2.A(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Function3 reportBoxContentRef = reportBoxContent;
            reportBoxContentRef.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // The report label comes from R.string.report_complain_work. The arguments 384 and
            // 131066 are the flag and default masks passed along with the text color.
            TextKt.b(StringResources_androidKt.a(R.string.report_complain_work, $composer, 0), null, ColorKt.c(4280754483L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
            // Each e() call in this function is matched by one N(), and each s() by one O(),
            // closing in reverse order. These four calls close the report box's 2058660585, s(),
            // -1323940314 and 733328855 openings.
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            // The divider Spacer gets 5 where each row gets 50. Its colour is
            // ColorKt.c(4288581797L) passed to Color.p with 0.05, the same base value the cancel
            // text uses.
            SpacerKt.a(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(modifier, 0.0f, 1, null), Dp.l(5)), Color.p(ColorKt.c(4288581797L), 0.05f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), $composer, 0);
            Modifier modifier5 = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(modifier, 0.0f, 1, null), Dp.l(50));
            $composer.e(1157296644);
            // Uses the same caching as the report row, this time keyed on onCancel, so the cancel
            // handler is rebuilt only when that callback changes.
            boolean invalidation2 = $composer.Q(onCancel);
            Object it$iv2 = $composer.f();
            if (invalidation2 || it$iv2 == Composer.a.a()) {
                final Function0<Unit> cancelCallback = onCancel;
                it$iv2 = new Function0<Unit>() {
                    public Unit invoke() {
                        invokeVoid();
                        return Unit.INSTANCE;
                    }

                    public final void invokeVoid() {
                        cancelCallback.invoke();
                    }
                };
                $composer.H(it$iv2);
            }
            $composer.N();
            Modifier modifier6 = androidx.compose.foundation.f_2.e(modifier5, false, null, null, (Function0) it$iv2, 7, null);
            Alignment contentAlignment2 = Alignment.a.e();
            $composer.e(733328855);
            MeasurePolicy measurePolicy3 = androidx.compose.foundation.layout.d_2.h(contentAlignment2, false, $composer, 6);
            $composer.e(-1323940314);
            int currentCompositeKeyHash3 = ComposablesKt.a($composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = $composer.E();
            CompositionLocalMap compositionLocalMap2 = currentCompositionLocalMap3;
            Function0<ComposeUiNode> nodeFactory3 = nodeCompanion.a();
            Function3 cancelBoxContent = LayoutKt.c(modifier6);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.S(nodeFactory3);
            } else {
                $composer.G();
            }
            Composer composerImpl3 = Updater.a($composer);
            Updater.c(composerImpl3, measurePolicy3, nodeCompanion.e());
            Updater.c(composerImpl3, compositionLocalMap2, nodeCompanion.g());
            Function2 setCompositeKeyHash3 = nodeCompanion.b();
            if (composerImpl3.n() || !Intrinsics.areEqual(composerImpl3.f(), Integer.valueOf(currentCompositeKeyHash3))) {
                composerImpl3.H(Integer.valueOf(currentCompositeKeyHash3));
                composerImpl3.A(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
            }
            cancelBoxContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            // The cancel label comes from R.string.cancel, in the full-strength form of the
            // divider's base colour.
            TextKt.b(StringResources_androidKt.a(R.string.cancel, $composer, 0), null, ColorKt.c(4288581797L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            // These last four calls close the column: 2058660585, s(), -1323940314 and -483455358.
            // Adding or removing a child box means keeping this pairing in step.
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
            // On the body path the restart receives the already substituted callbacks. Because
            // defaults is still forwarded, they are replaced again by the same no-op singletons.
            restartReport = onReport;
            restartCancel = cancelWithDefault;
        }
        final Function0<Unit> finalReport = restartReport;
        final Function0<Unit> finalCancel = restartCancel;
        ScopeUpdateScope endRestartGroup = $composer.y();
        if (endRestartGroup != null) {
            endRestartGroup.a(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    // Bit 0 of $changed is set before it goes through RecomposeScopeImplKt.a. The
                    // defaults value is passed on unchanged.
                    ReportWorkKt.ReportWork(finalReport, finalCancel, composer2, RecomposeScopeImplKt.a($changed | 1), defaults);
                }
            });
        }
    }
}
