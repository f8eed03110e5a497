/*
 * Composable that runs the given content with LocalIndication provided as NoIndication, so
 * indications inside it that read that local draw nothing on press. It follows the Compose
 * compiler calling convention: $changed carries per-parameter change bits, the body runs in a
 * restart group, and a Restart lambda is registered so this composable can be recomposed on its
 * own.
 */
package compose.effect;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoClickEffectArea {
    public static final void Content(Function2<? super Composer, ? super Integer, Unit> content, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = $composer.startRestartGroup(761555463);
        int $dirty = $changed;
        // When the caller passes no bits for content (mask 14), the composer is asked whether it
        // changed: 4 marks changed, 2 unchanged.
        if (($changed & 14) == 0) {
            $dirty |= $composer2.changed(content) ? 4 : 2;
        }
        // The body is skipped only when content is known to be unchanged, no force bit is set, and
        // the composer allows skipping.
        if (($dirty & 11) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(761555463, $dirty, -1, "com.fensalin.singlite.common.compose.effect.NoClickEffectArea (NoIndication.kt:27)");
            }
            final int dirtyFlags = $dirty;
            // The provided value applies only within the content given to CompositionLocalProvider
            // below.
            ProvidedValue[] providedValueArr = {IndicationKt.getLocalIndication().provides(NoIndication.INSTANCE)};
            // Renders the content with the indication replaced by NoIndication.
            final class ProvidedContent extends Lambda implements Function2 {
                ProvidedContent() {
                    super(2);
                }

                public final void invoke(Composer $composer, int $changed) {
                    // The inner lambda runs its own skip test with the flags it is called with.
                    if (($changed & 11) != 2 || !$composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-443597113, $changed, -1, "com.fensalin.singlite.common.compose.effect.NoClickEffectArea.<anonymous> (NoIndication.kt:32)");
                        }
                        // Passes on only content's change bits from the outer flags, so content
                        // can skip when it did not change.
                        content.invoke($composer, dirtyFlags & 14);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    $composer.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            ProvidedContent contentLambda = new ProvidedContent();
            // composableLambda under a fixed key keeps the lambda's identity across
            // recompositions.
            CompositionLocalKt.CompositionLocalProvider(providedValueArr, (Function2) ComposableLambdaKt.composableLambda($composer2, -443597113, true, contentLambda), $composer2, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // Non-null when the group can be restarted; the Restart lambda then re-runs this
        // composable alone.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts this composable on recomposition.
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer $composer, int $force) {
                    // Calls Content again with the same content and the original flags plus the
                    // force bit (1), so the restarted body does not skip.
                    Content(content, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((Composer) composer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }
}
