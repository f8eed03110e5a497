/*
 * Composable that fills the caller's modifier area with a brush built from a shared three-color
 * list. It then registers a restart lambda that calls drawCardMask again with the same arguments
 * and $default.
 */
package fenrarix;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import g0.Composer;
import g0.ComposerKt;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import w0.Brush;
import w0.Color;

public final class CardMaskKt {
    /**
     * Built once at class load and shared by every call. The first two entries are identical
     * (0.1F) and the third uses 0.66F, all derived from Color.b.a() through Color.p.
     */
    private static final List<Color> brushes = CollectionsKt.listOf(new Color[]{Color.h(Color.p(Color.b.a(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)), Color.h(Color.p(Color.b.a(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)), Color.h(Color.p(Color.b.a(), 0.66F, 0.0F, 0.0F, 0.0F, 14, null))});

    /**
     * Paints the modifier's area with a brush made from brushes. When bit 0 of $default is set,
     * the modifier argument is ignored and Modifier.Companion is used instead.
     */
    public static final void drawCardMask(Modifier modifier, Composer $composer, int $changed, int $default) {
        int $changed$iv = $changed;
        $composer = $composer.q(621773884);
        // Record whether the modifier changed since the last composition
        if (($default & 1) != 0) {
            $changed$iv |= 6;
        } else if (($changed & 14) == 0) {
            $changed$iv |= $composer.Q(modifier) ? 4 : 2;
        }

        // 11 masks bit 0 and the modifier's slot. With the caller's bit 0 clear, the result is 2
        // both when Q(modifier) was false and when the default added 6 (6 & 11 = 2). In those
        // cases B() replaces drawing if t() is true.
        if (($changed$iv & 11) == 2 && $composer.t()) {
            $composer.B();
        } else {
            if (($default & 1) != 0) {
                modifier = Modifier.Companion;
            }

            if (ComposerKt.K()) {
                ComposerKt.V(621773884, $changed, -1, "com.fensalin.singlite.function.ranklist.ui.fenrarix.common.CardMask (CardMask.kt:19)");
            }

            // The only drawing call: d_2.a receives the modifier wrapped by c_2.b with the brush
            // made from brushes.
            androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.c_2.b(modifier, Brush.Companion.f(Brush.b, brushes, 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null), $composer, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }

        ScopeUpdateScope $this$endRestartGroup$iv = $composer.y();
        if ($this$endRestartGroup$iv != null) {
            // modifier is reassigned above, so this effectively-final copy is what the local class
            // may capture.
            Modifier restartModifier = modifier;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer $composer, int it) {
                    // $changed | 1 sets bit 0 before RecomposeScopeImplKt.a, while $default is
                    // passed unchanged so the default modifier is applied again.
                    CardMaskKt.drawCardMask(restartModifier, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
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
