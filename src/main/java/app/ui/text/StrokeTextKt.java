/*
 * Draws text with an outline by placing two copies of the same text in one layout node. First
 * comes a version of style whose color is the stroke color and whose draw style is a Stroke; then
 * style itself, unchanged, on top. The stroke width is multiplied by the current density before
 * the Stroke is built. The outlined style is cached against style, color and that pixel width.
 * Defaulted parameters resolve to Modifier.Companion, Dp.l(2) and strokeColor.
 */
package app.ui.text;

import r0.Alignment;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.compose.buttonelevation.TextKt;

import y0.Stroke;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import w0.ColorKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import l1.ComposeUiNode;

import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.Updater;

import kotlin.Unit;

import r1.TextStyle;

import d2.Dp;

public final class StrokeTextKt {
    /**
     * This outline color is used whenever the color argument is defaulted (defaults bit 16).
     */
    private static final long strokeColor = ColorKt.c(4280754483L);

    public static final void StrokeText(
        Modifier modifier,
        String text,
        TextStyle style,
        float strokeWidth,
        long color,
        Composer composer,
        int changed,
        int defaults
    ) {
        // dirty holds one three-bit field per parameter, with masks 14, 112, 896, 7168 and 57344
        // for modifier, text, style, strokeWidth and color. Defaults fill a field; otherwise an
        // empty field gets 4 or 2 from the restartGroup check.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        Composer restartGroup = composer.q(486926784);
        int modifierDefault = defaults & 1;
        // boxModifier takes modifier in every branch. It is replaced by Modifier.Companion only in
        // the non-skipped path, and only when modifier was defaulted.
        Modifier boxModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            boxModifier = modifier;
        } else if ((changed & 14) == 0) {
            boxModifier = modifier;
            dirty = (restartGroup.Q(modifier) ? 4 : 2) | changed;
        } else {
            boxModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartGroup.Q(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartGroup.Q(style) ? 256 : 128;
        }
        int strokeWidthDefault = defaults & 8;
        if (strokeWidthDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartGroup.g(strokeWidth) ? 2048 : 1024;
        }
        int colorDefault = defaults & 16;
        if (colorDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartGroup.j(color) ? 16384 : 8192;
        }
        // Skipping needs every field to mask to 2 (together 9362) and restartGroup.t() to be true.
        // In that case the defaults below are never resolved, so boxModifier, strokeWidth and
        // color keep their incoming values.
        if ((46811 & dirty) == 9362 && restartGroup.t()) {
            restartGroup.B();
        } else {
            if (modifierDefault != 0) {
                boxModifier = Modifier.Companion;
            }
            if (strokeWidthDefault != 0) {
                strokeWidth = Dp.l(2);
            }
            if (colorDefault != 0) {
                color = strokeColor;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(486926784, dirty, -1, "com.example.app.common.compose.font.StrokeText (StrokeText.kt:17)");
            }
            // For example, a strokeWidth of 2 at density 3 gives a strokePx of 6, so the outline
            // thickness scales with screen density.
            float strokePx = restartGroup.I(CompositionLocalsKt.getLocalDensity()).getDensity() * strokeWidth;
            int modifierFlags = dirty & 14;
            restartGroup.e(733328855);
            // Both texts become children of the node built with this measure policy and the
            // top-start alignment, so they start at the same corner. The stroked copy lies under
            // the plain one.
            Alignment topStart = Alignment.a.o();
            int shiftedFlags = modifierFlags >> 3;
            MeasurePolicy measurePolicy = d_2.h(topStart, false, restartGroup, shiftedFlags & 112 | shiftedFlags & 14);
            restartGroup.e(-1323940314);
            int compositeKeyHash = ComposablesKt.a(restartGroup, 0);
            CompositionLocalMap compositionLocalMap = restartGroup.E();
            ComposeUiNode.Companion companion = ComposeUiNode.q0;
            Function0<ComposeUiNode> constructor = companion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.c(boxModifier);
            int contentFlags = (modifierFlags << 3 & 112) << 9 & 7168 | 6;
            if (!(restartGroup.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartGroup.s();
            if (restartGroup.n()) {
                restartGroup.S(constructor);
            } else {
                restartGroup.G();
            }
            Composer updater = Updater.a(restartGroup);
            Updater.c(updater, measurePolicy, companion.e());
            Updater.c(updater, compositionLocalMap, companion.g());
            Function2 setCompositeKeyHash = companion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(restartGroup)), restartGroup, contentFlags >> 3 & 112);
            restartGroup.e(2058660585);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            restartGroup.e(1157296644);
            // The stroked style is rebuilt when style, color or strokePx differs. strokePx already
            // reflects both strokeWidth and density, so a change in density alone also rebuilds
            // it.
            boolean styleChanged = restartGroup.Q(style) | restartGroup.j(color) | restartGroup.g(strokePx);
            Object strokeStyle = restartGroup.f();
            if (styleChanged || strokeStyle == Composer.a.a()) {
                // Only color and a Stroke of width strokePx are passed. The other arguments are
                // null or zero, and 16760830 is passed as given.
                strokeStyle = TextStyle.c(style, color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        new Stroke(strokePx, 0.0f, 0, 0, null, 30, null), null, null, 0L, null, null, null, null, null, null,
                        16760830, null);
                restartGroup.H(strokeStyle);
            }
            restartGroup.N();
            // The stroked copy is drawn first, the plain text on top of it.
            int textFlags;
            // textFlags = dirty >> 3 & 14 moves text's field (112) into the first flag slot. The
            // stroked call passes 0 as its second flag word because its style is the cached copy,
            // not the style parameter.
            TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (TextStyle) strokeStyle, restartGroup,
                    textFlags = dirty >> 3 & 14, 0, 65534);
            // dirty << 12 & 3670016 moves style's field (896 << 12 = 3670016) into the second flag
            // word. Only the plain call carries style's change bits.
            TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, restartGroup, textFlags,
                    dirty << 12 & 3670016, 65534);
            restartGroup.N();
            restartGroup.O();
            restartGroup.N();
            restartGroup.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // The retry callback captures the resolved modifier, stroke width and color, but passes
        // defaults unchanged. On the rerun, defaulted parameters are therefore resolved again to
        // the same values.
        ScopeUpdateScope scopeUpdateScope = restartGroup.y();
        if (scopeUpdateScope != null) {
            final Modifier restartModifier = boxModifier;
            final float restartStrokeWidth = strokeWidth;
            final long restartColor = color;
            final class RestartCallback extends Lambda implements Function2 {
                RestartCallback() {
                    super(2);
                }

                public final void recompose(Composer nextComposer, int ignored) {
                    StrokeTextKt.StrokeText(restartModifier, text, style, restartStrokeWidth, restartColor, nextComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.a(new RestartCallback());
        }
    }
}
