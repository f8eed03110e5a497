/*
 * Supplies the stock default painters for placeholder images, each loaded from a drawable resource
 * by painterResource during composition. Every getter has the same shape: open a replaceable group
 * under its own fixed key, start a trace event only while tracing is in progress, load the
 * painter, end the trace, close the group and return. These are composable calls, so they need the
 * Composer of the running composition and must be called from composable code; $changed only
 * reaches the trace event.
 */
package app.ui.common;

import com.fensalin.joyparty.R;

import g0.Composer;
import g0.ComposerKt;

import o1.PainterResources_androidKt;

import androidx.compose.ui.graphics.painter.Painter;

public final class CommonUiParams {
    /**
     * The startReplaceableGroup and endReplaceableGroup pair must stay balanced around the load;
     * an early return between them would leave this group open on the composer.
     */
    public static final Painter getDefaultWorkPainter(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(1425116715);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1425116715, $changed, -1, "com.fensalin.singlite.function.common.ui.<get-DefaultWorkPainter> (CommonUiParams.kt:27)");
        }
        // Passes 0 as painterResource's own changed flags rather than this getter's $changed.
        Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.comm_default_img_work, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return painterResource;
    }

    /**
     * normalCircleHead calls this three times on each image-path render, one painter for each
     * painter argument it passes after the image string.
     */
    public static final Painter getDefaultHeadPainter(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(641293515);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(641293515, $changed, -1, "com.fensalin.singlite.function.common.ui.<get-DefaultHeadPainter> (CommonUiParams.kt:12)");
        }
        Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.comm_default_img_user, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return painterResource;
    }

    /**
     * Loads comm_default_img_picture2, while getDefaultPicPainter loads comm_default_img_picture;
     * picking between them is left to the caller.
     */
    public static final Painter getDefaultPicPainterDark(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(746344415);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(746344415, $changed, -1, "com.fensalin.singlite.function.common.ui.<get-DefaultPicPainterDark> (CommonUiParams.kt:41)");
        }
        Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.comm_default_img_picture2, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return painterResource;
    }

    public static final Painter getDefaultPicPainter(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-1917524557);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1917524557, $changed, -1, "com.fensalin.singlite.function.common.ui.<get-DefaultPicPainter> (CommonUiParams.kt:34)");
        }
        Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.comm_default_img_picture, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return painterResource;
    }

    public static final Painter getDefaultRoomPainter(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-1134112789);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1134112789, $changed, -1, "com.fensalin.singlite.function.common.ui.<get-DefaultRoomPainter> (CommonUiParams.kt:46)");
        }
        Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.comm_default_img_room, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return painterResource;
    }
}
