/*
 * Supplies the empty default content for the NoticeBackground box. When it runs it draws nothing:
 * it only emits trace start and end events, or it skips its group. ComposableSingletons wraps the
 * shared INSTANCE once, and NoticeBackground uses that wrapper when the content default bit is
 * set.
 */
package mivora;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$NoticeBackgroundContent extends Lambda implements Function3 {
    public static final ComposableSingletons$NoticeBackgroundContent INSTANCE = new ComposableSingletons$NoticeBackgroundContent();

    ComposableSingletons$NoticeBackgroundContent() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object composerArg, Object changedArg) {
        invoke((BoxScope) obj, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BoxScope $receiver, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($receiver, "$this$null");
        // NoticeBackground passes 22 when all its arguments are unchanged, and 22 & 81 is 16. With
        // that value the group is skipped whenever the composer is skipping; otherwise only the
        // trace calls run.
        if (((changed & 81) != 16 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(94656778, changed, -1, "com.fensalin.singlite.function.global.notice.floats.ComposableSingletons$NoticeBackgroundKt.lambda-1.<anonymous> (NoticeBackground.kt:24)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
