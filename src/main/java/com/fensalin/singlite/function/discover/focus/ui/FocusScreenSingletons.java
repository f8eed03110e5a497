/*
 * Holds one shared composable lambda for the Focus screen's recommend-guide item, created once
 * when the class loads with a fixed key and backed by RecommendGuideContent. When the lambda is
 * invoked inside a lazy list item, it either shows the guide string as medium-weight text with
 * padding and a fixed colour, or skips its group when the composer allows. When tracing is active,
 * the work is wrapped in trace start and end events.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import r1.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.buttonelevation.i0_2;

import com.fensalin.joyparty.R;

import d2.h_2;
import d2.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * # ComposableSingletons$FocusScreenKt
 */
public final class FocusScreenSingletons {

    public static final FocusScreenSingletons instance = new FocusScreenSingletons();

    /**
     * Built during static initialization, so every caller shares this one instance. Its key is the
     * same number that drawContent passes to traceEventStart.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> recommendGuideContent =
            (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3)
                    ComposableLambdaKt.composableLambdaInstance(-68686045, false,
                            RecommendGuideContent.instance);

    public final Function3<LazyItemScope, Composer, Integer, Unit>
    getRecommendGuideContent() {
        return recommendGuideContent;
    }

    /**
     * Stateless adapter that lets the generic three-argument function type reach the typed
     * drawContent through a single static instance.
     */
    static final class RecommendGuideContent extends Lambda
            implements Function3 {

        public static final RecommendGuideContent instance =
                new RecommendGuideContent();

        RecommendGuideContent() {
            super(3);
        }

        @Override
        public Object invoke(
                Object firstSafeObj, Object secondSafeObj, Object safeObj3) {
            // The arguments must arrive in the order item scope, composer, change flags. Any other
            // types fail on these casts.
            drawContent((LazyItemScope) firstSafeObj, (Composer) secondSafeObj, ((Number) safeObj3).intValue());
            return Unit.INSTANCE;
        }

        public final void drawContent(LazyItemScope item, Composer $composer,
                                      int $changed) {
            Intrinsics.checkNotNullParameter(item, "$this$item");
            // The body runs when the masked change bits differ from that value or the composer is
            // not skipping. Only when both tests fail does control reach skipToGroupEnd.
            if ((($changed & 81) != 16) || !$composer.getSkipping()) {
                // Trace start and end are guarded by the same check, so they stay paired around
                // the body.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-68686045, $changed,
                            -1, "com.fensalin.singlite.function.discover.focus.ui.ComposableSingletons$FocusScreenKt.lambda-1.<anonymous> (FocusScreen.kt:249)");
                }
                // The guide text is resolved from string resources through the composer. It is
                // passed with a padded Modifier, a fixed colour and a TextStyle with medium font
                // weight.
                i0_2.b(
                        StringResources_androidKt.stringResource(R.string.preview_guide_recommend, $composer, 0),
                        androidx.compose.foundation.layout.j_2.m(Modifier.Companion, h_2.l(20), h_2.l(36), 0.0f, h_2.l(15), 4, null),
                        ColorKt.Color(4280754483L), 0L,
                        null,
                        null,
                        null,
                        0L, null,
                        null,
                        0L, 0, false, 0, 0, null,
                        new TextStyle(0L,
                                t_2.e(17), FontWeight.Companion.getMedium(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null,
                                null, 0L,
                                null, null, null, null, null, null, 16777209, null),
                        $composer, 432, 1572864, 65528);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Returning here keeps skipToGroupEnd from running after content has been emitted.
                return;
            }
            // Reached only on the skip path, so the composer keeps this group's previous output.
            $composer.skipToGroupEnd();
        }
    }
}
