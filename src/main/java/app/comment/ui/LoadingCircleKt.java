/*
 * Draws the loading_video drawable as an image rotated by an endlessly repeating 0 to 360
 * animation, on the caller's modifier or on Modifier.Companion. LoadingCircle folds its modifier
 * into a change mask, then either skips or builds the image, and last registers a restart lambda
 * that calls LoadingCircle again with the same modifier and defaults.
 */
package app.comment.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.fensalin.joyparty.R;

import g0.Composer;
import g0.ComposerKt;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.State;

import j1.ContentScale;

import kotlin.jvm.functions.Function2;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;

import o1.PainterResources_androidKt;

import p.ImageKt;

import androidx.compose.ui.draw.RotateKt;

import androidx.compose.ui.graphics.painter.Painter;

public final class LoadingCircleKt {
    /**
     * Shows loading_video spinning on the given modifier. Bit 0 of defaults means modifier was
     * omitted, and Modifier.Companion is used instead.
     */
    public static final void LoadingCircle(final Modifier modifier, Composer composer, final int $changed, final int defaults) {
        // $dirty merges the caller's $changed with this call's own check of modifier. It is 6 when
        // the modifier was omitted, otherwise 4 when Q returns true and 2 when it returns false.
        // The check is skipped when bits 14 of $changed already hold a value.
        int $dirty;
        Composer $composer;
        int $changed2 = $changed;
        Modifier modifier2 = modifier;
        Composer $composer2 = composer.q(945985185);
        int i = defaults & 1;
        if (i != 0) {
            $dirty = $changed2 | 6;
        } else if ((14 & $changed2) == 0) {
            $dirty = ($composer2.Q(modifier) ? 4 : 2) | $changed2;
        } else {
            $dirty = $changed2;
        }
        // The body is skipped only when $dirty masked with 11 is exactly 2 and t() returns true.
        // For $dirty 2 the test gives 0, so the skip can happen. A value of 4 gives 2, and any
        // value with bit 0 set gives at least 1, so in those cases the image is drawn.
        if (((11 & $dirty) ^ 2) != 0 || !$composer2.t()) {
            if (i != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(945985185, $changed2, -1, "com.fensalin.singlite.function.work.ui.LoadingCircle (LoadingCircle.kt:24)");
            }
            // Rotation from 0 to 360 degrees, one linear turn per second, repeated forever
            final androidx.compose.runtime.State<Float> animatedRotation = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("", $composer2, 6, 0), 0.0f, 360.0f, o.AnimationSpecKt.d(AnimationSpecKt.tween(1000, 0, EasingKt.getLinearEasing()), null, 0L, 6, null), "", $composer2, InfiniteTransition.$stable | 25008 | InfiniteRepeatableSpec.$stable << 9, 0);
            Painter painter = PainterResources_androidKt.d(R.drawable.loading_video, $composer2, 0);
            ContentScale contentScale = ContentScale.a.d();
            ImageKt.a(painter, null, RotateKt.rotate(modifier2, rotationValue(animatedRotation)), null, contentScale, 0.0f, null, $composer2, 24632, 104);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
            $composer = $composer2;
        } else {
            $composer2.B();
            $composer = $composer2;
        }
        ScopeUpdateScope endRestartGroup = $composer.y();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier, so an omitted one comes back as
            // Modifier.Companion. It also keeps the original defaults, and sets bit 0 of $changed
            // before passing it through RecomposeScopeImplKt.a.
            final Modifier modifier3 = modifier2;
            endRestartGroup.a(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    LoadingCircleKt.LoadingCircle(modifier3, composer2, RecomposeScopeImplKt.a($changed | 1), defaults);
                }
            });
        }
    }

    /**
     * Unboxes the current Float of the animation state, so RotateKt.rotate receives the angle as
     * read during this composition.
     */
    private static final float rotationValue(androidx.compose.runtime.State<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }
}
