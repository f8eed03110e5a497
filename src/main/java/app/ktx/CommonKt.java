/*
 * Jetpack Compose helpers that keep text from following the user's font scaling.
 * FixedFontScaleArea re-provides LocalDensity with the same pixel density but a font scale of 1,
 * so sp sizes inside its content render as if no font scaling were set. getTextDp takes the
 * opposite route: it reads the current density and divides the value by the font scale before
 * turning it into sp. Both read LocalDensity, so they must run inside a composition.
 */
package app.ktx;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

import d2.h_2;

import g0.d2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommonKt {

    public static final void FixedFontScaleArea(final Function2<? super Composer, ? super Integer, Unit> content, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(content, "content");
        // Opens a restart group; every path below reaches endRestartGroup, which must close it.
        Composer $composer2 = $composer.startRestartGroup(1778247083);
        int i2 = $changed;
        // When the caller has not reported whether content changed, the composer is asked: 4 marks
        // it changed, 2 marks it unchanged.
        if ((i2 & 14) == 0) {
            i2 |= $composer2.changed(content) ? 4 : 2;
        }
        // The body is skipped only when content is known to be unchanged and the composer is in
        // skipping mode; otherwise it recomposes.
        if ((i2 & 11) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1778247083, i2, -1, "com.fensalin.singlite.common.ktx.FixedFontScaleArea (CommonKtx.kt:33)");
            }
            Density density = (Density) $composer2.consume(CompositionLocalsKt.getLocalDensity());
            // Same density, but font scale pinned to 1
            Density fakeDensity = DensityKt.Density(density.getDensity(), 1.0f);
            // Captured for the inner lambda; i4 & 14 forwards only the change bits of the first
            // parameter to content.
            final int i4 = i2;
            final class content2 extends Lambda implements Function2 {
                content2() {
                    super(2);
                }

                public final void invoke(Composer $composer, int i) {
                    if ((i & 11) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(622352619, i, -1, "com.fensalin.singlite.common.ktx.FixedFontScaleArea.<anonymous> (CommonKtx.kt:41)");
                        }
                        content.invoke($composer, i4 & 14);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }

            // Every composable inside content reads fakeDensity from LocalDensity, while the pixel
            // density stays the same as outside.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{CompositionLocalsKt.getLocalDensity().provides(fakeDensity)}, (Function2) ComposableLambdaKt.composableLambda($composer2, 622352619, true, new content2()), $composer2, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // When Compose returns a scope, it gets a lambda that re-runs this function alone with the
        // same content, so that just this area can recompose later.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class content1 extends Lambda implements Function2 {
                content1() {
                    super(2);
                }

                public final void invoke(Composer $composer, int i) {
                    FixedFontScaleArea(content, $composer, d2_2.a($changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.updateScope(new content1());
        }
    }

    /**
     * Converts the receiver to sp that keep a fixed size on screen. Tracing events wrap the work
     * only while a trace is running.
     */
    public static final long getTextDp(int $this$textDp, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-591843800, $changed, -1, "com.fensalin.singlite.common.ktx.<get-textDp> (CommonKtx.kt:27)");
        }
        long textDp = dpToPx($this$textDp, (Density) $composer.consume(CompositionLocalsKt.getLocalDensity()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textDp;
    }

    /**
     * Dividing by the font scale cancels the scaling Compose applies to sp; with a font scale of
     * 1.5 and a value v from h_2.l, the result is v / 1.5 sp.
     */
    private static final long dpToPx(int $this$dpToPx, Density $this$dpToPx_u24lambda_u2d0) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(h_2.l($this$dpToPx) / $this$dpToPx_u24lambda_u2d0.getFontScale());
    }
}
