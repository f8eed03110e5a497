/*
 * Lazy-list item content for the focus page. It reads the preview_guide_recommend string through
 * the composer. It passes that string, a modifier, a fixed color and a 17-unit text style to
 * i0_2.b. The item scope is null-checked but otherwise unused.
 */
package com.fensalin.singlite.function.squre.focus.ui;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.compose.buttonelevation.i0_2;

import d2.h_2;
import d2.t_2;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function3;

import o1.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r1.TextStyle;

import androidx.compose.foundation.lazy.LazyItemScope;

import w0.ColorKt;

import w1.c0_2;

final class FocusGuideItemContent extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public static final FocusGuideItemContent INSTANCE = new FocusGuideItemContent();

    FocusGuideItemContent() {
        super(3);
    }

    @Override
    public Unit invoke(LazyItemScope lazyItemScope, Composer composer, Integer num) {
        invoke(lazyItemScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        // A null scope throws here, before any string lookup or composition work.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The key 386120420 equals the one FocusPageComposables uses when wrapping this
            // lambda; keep them in step.
            ComposerKt.traceEventStart(386120420, $changed, -1, "com.fensalin.singlite.function.squre.focus.ui.ComposableSingletons$FocusPageKt.lambda-2.<anonymous> (FocusPage.kt:218)");
        }
        // The resource id comes from the R class of package com.fensalin.joyparty, not from this
        // file's package.
        String text = StringResources_androidKt.stringResource(com.fensalin.joyparty.R.string.preview_guide_recommend, $composer, 0);
        Modifier padding = j_2.m(Modifier.Companion, h_2.l(20), h_2.l(36), 0.0F, h_2.l(15), 4, null);
        TextStyle style = new TextStyle(0L, t_2.e(17), c0_2.c.f(), null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, null, null, 0L, null, null, null, null, null, null, 16777209, null);
        // ColorKt.Color(long) builds the color from a packed ARGB long; the trailing ints are
        // passed through to i0_2.b as given.
        i0_2.b(text, padding, ColorKt.Color(4280754483L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                $composer, 432, 1572864, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
