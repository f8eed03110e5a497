/*
 * Adds a drawBehind step that paints a rounded rectangle over the draw area with an Android shadow
 * layer, whose colour, alpha, corner radius, blur and offsets the caller sets. Each advancedShadow
 * call builds a new ShadowDrawer holding those values for every draw. advancedShadow$default fills
 * omitted arguments from a bit mask before calling advancedShadow.
 */
package app.ui.common;

import android.graphics.Paint;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.Unit;

import d2.Dp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import v0.Size;

import w0.AndroidPaint_androidKt;
import w0.Canvas;
import w0.Color;
import w0.ColorKt;

import y0.DrawScope;

public final class ShadowModifierKt {
    /**
     * offsetY comes before offsetX in both signatures, so swapped arguments move the shadow along
     * the other axis with no error.
     */
    public static final Modifier advancedShadow(Modifier advancedShadow, long color, float alpha, float cornersRadius,
            float shadowBlurRadius, float offsetY, float offsetX) {
        Intrinsics.checkNotNullParameter(advancedShadow, "$this$advancedShadow");
        final class ShadowDrawer extends Lambda implements Function1 {
            ShadowDrawer() {
                super(1);
            }

            public final void onDraw(DrawScope drawBehind) {
                Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                int shadowColor = ColorKt.g(Color.p(color, alpha, 0.0f, 0.0f, 0.0f, 14, null));
                // fully transparent fill, so only the shadow layer is visible
                int fillColor = ColorKt.g(Color.p(color, 0.0f, 0.0f, 0.0f, 0.0f, 14, null));
                float blurRadius = shadowBlurRadius;
                float shadowOffsetX = offsetX;
                float shadowOffsetY = offsetY;
                float cornerRadius = cornersRadius;
                Canvas canvas = drawBehind.getDrawContext().getCanvas();
                w0.Paint shadowPainter = AndroidPaint_androidKt.Paint();
                Paint nativePaint = shadowPainter.asFrameworkPaint();
                nativePaint.setColor(fillColor);
                // The blur radius and both offsets go through drawBehind.u0 before setShadowLayer,
                // and the corner radius does the same below.
                nativePaint.setShadowLayer(drawBehind.u0(blurRadius), drawBehind.u0(shadowOffsetX),
                        drawBehind.u0(shadowOffsetY), shadowColor);
                canvas.drawRoundRect(0.0f, 0.0f, Size.i(drawBehind.c()), Size.g(drawBehind.c()),
                        drawBehind.u0(cornerRadius), drawBehind.u0(cornerRadius), shadowPainter);
            }

            @Override
            public Object invoke(Object drawScope) {
                onDraw(DrawScope.of(drawScope));
                return Unit.INSTANCE;
            }
        }
        return DrawModifierKt.drawBehind(advancedShadow, new ShadowDrawer());
    }

    public static Modifier advancedShadow$default(Modifier modifier, long color, float alpha, float cornersRadius,
            float shadowBlurRadius, float offsetY, float offsetX, int mask, Object marker) {
        // Each mask bit replaces one argument: 1 the colour, 2 alpha with 1.0f, and 4, 8, 16 and
        // 32 the corner radius, blur, offsetY and offsetX with Dp.l(0); mask 62 keeps only the
        // caller's colour.
        if ((mask & 1) != 0) {
            color = Color.Companion.a();
        }
        return advancedShadow(modifier, color, (mask & 2) != 0 ? 1.0f : alpha, (mask & 4) != 0 ? Dp.l(0) : cornersRadius, (mask & 8) != 0 ? Dp.l(0) : shadowBlurRadius, (mask & 16) != 0 ? Dp.l(0) : offsetY, (mask & 32) != 0 ? Dp.l(0) : offsetX);
    }
}
