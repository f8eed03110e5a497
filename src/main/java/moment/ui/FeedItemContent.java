/*
 * Renders an empty-state layout as the content of a lazy list item, shaped as a three-argument
 * function so Compose can call it with the item scope, the composer and the change flags. invoke
 * unboxes those arguments and delegates to renderItem. renderItem either skips when the composer
 * allows it or emits the layout between optional trace events.
 */
package moment.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.ui.common.EmptyLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

final class FeedItemContent extends Lambda implements Function3 {
    public static final FeedItemContent INSTANCE = new FeedItemContent();

    FeedItemContent() {
        // 3 is the arity handed to the Kotlin Lambda base class.
        super(3);
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        renderItem((LazyItemScope) itemScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope item, Composer composer, int changed) {
        // Skip recomposition when nothing changed
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Both trace calls test the same flag, so an end event is only sent when a start was.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(930860407, changed, -1, "com.fensalin.singlite.function.squre.comm.ui.ComposableSingletons$FeedLayoutKt.lambda-1.<anonymous> (FeedLayout.kt:72)");
        }
        EmptyLayoutKt.emptyLayout(androidx.compose.foundation.layout.m_2.f(Modifier.Companion, 0.0f, 1, null), null, 0, g0.ComposerShim.of(composer), 6, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
