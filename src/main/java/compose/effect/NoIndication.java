/*
 * Indication that draws the content and nothing else, for both Compose indication APIs:
 * rememberUpdatedInstance returns a shared IndicationInstance, and create returns a modifier node
 * for the node-based API. The constructor is private, so INSTANCE is the only instance.
 */
package compose.effect;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationInstance;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DelegatableNode;

import kotlin.jvm.internal.Intrinsics;

public final class NoIndication implements Indication, IndicationNodeFactory {
    public static final NoIndication INSTANCE = new NoIndication();

    @Override
    public IndicationInstance rememberUpdatedInstance(InteractionSource interactionSource, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        $composer.startReplaceableGroup(818762828);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(818762828, $changed, -1, "com.fensalin.singlite.common.compose.effect.NoIndication.rememberUpdatedInstance (NoIndication.kt:18)");
        }
        NoIndicationInstance noIndicationInstance = NoIndicationInstance.INSTANCE;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return noIndicationInstance;
    }

    /** The clickable of the served Compose asks LocalIndication for a node: one that draws nothing over the content. */
    @Override
    public DelegatableNode create(InteractionSource interactionSource) {
        // Builds a new, empty node on each call, which adds no drawing.
        return new Modifier.Node() {
        };
    }

    private NoIndication() {}

    private static final class NoIndicationInstance implements IndicationInstance {
        public static final NoIndicationInstance INSTANCE = new NoIndicationInstance();

        @Override
        public void drawIndication(ContentDrawScope $this$drawIndication) {
            Intrinsics.checkNotNullParameter($this$drawIndication, "<this>");
            // Draws only the underlying content, with no overlay.
            $this$drawIndication.drawContent();
        }
    }
}
