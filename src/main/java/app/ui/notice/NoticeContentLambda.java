/*
 * Draws one notice inside the content scope handed over by AppNoticeLayout, choosing a drawing
 * function by the notice's FeedItem subtype. invoke casts its four arguments and delegates to
 * renderContent. renderContent draws nothing for a null notice or for an unmatched subtype.
 */
package app.ui.notice;

import androidx.compose.ui.Modifier;

import banner.FeedItem;

import kotlin.Unit;

import mivora.FishWinnerNoticeFloat;
import mivora.EvlaViaRareAwardNotice;
import mivora.EvlaViaTextWithIconNotice;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoticeContentLambda extends Lambda implements Function4 {
    public static final NoticeContentLambda INSTANCE = new NoticeContentLambda();

    NoticeContentLambda() {
        super(4);
    }

    public final void renderContent(n.d_2 $this$AnimatedContent, FeedItem notice, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
        if (ComposerKt.K()) {
            ComposerKt.V(1360713807, $changed, -1, "com.example.singlite.function.global.notice.ComposableSingletons$AppNoticeLayoutKt.lambda-1.<anonymous> (AppNoticeLayout.kt:38)");
        }
        // A null notice skips every branch and leaves only the trace calls.
        if (notice != null) {
            // Subtypes are tested in this order and the first match wins. Each branch places its
            // call between e, with its own constant, and N; the last branch makes that pair with
            // nothing inside, so every non-null notice produces exactly one pair.
            if (notice instanceof FeedItem.ContentItem) {
                $composer.e(384322154);
                EvlaViaTextWithIconNotice.drawTextWithIconNotice(androidx.compose.foundation.layout.m_2.h(Modifier.Companion, 0.0f, 1, null), (FeedItem.ContentItem) notice, $composer, 6, 0);
                $composer.N();
            } else if (notice instanceof FeedItem.AwardItem) {
                $composer.e(384322420);
                EvlaViaRareAwardNotice.drawRareAwardNotice(androidx.compose.foundation.layout.m_2.h(Modifier.Companion, 0.0f, 1, null), (FeedItem.AwardItem) notice, $composer, 6, 0);
                $composer.N();
            } else if (notice instanceof FeedItem.SpannableItem) {
                $composer.e(384322675);
                // Unlike the two branches above, this call gets no modifier and passes 8 rather
                // than 6 and 0.
                FishWinnerNoticeFloat.showNotice((FeedItem.SpannableItem) notice, $composer, 8);
                $composer.N();
            } else {
                $composer.e(384322779);
                $composer.N();
            }
        }
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override
    public Object invoke(Object scope, Object feedItem, Object composer, Object changed) {
        renderContent((n.d_2) scope, (FeedItem) feedItem, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
