/*
 * Builds a new Facebook Shimmer for veil placeholders on each call. It uses a color highlight
 * between two app colors, sweeps over 5000 ms, and has a very faint base (alpha 0.05) against a
 * half-opaque highlight (0.5).
 */
package app.ktx;

import com.facebook.shimmer.Shimmer;
import com.fensalin.joyparty.R;

import app.ext.CommonExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ShimmerKt {

    public static final Shimmer createVeilShimmer() {
        Shimmer.ColorHighlightBuilder colorBuilder = new Shimmer.ColorHighlightBuilder();
        Shimmer.ColorHighlightBuilder $this$createVeilShimmer_u24lambda_u2d0 = colorBuilder;
        $this$createVeilShimmer_u24lambda_u2d0.setDuration(5000);
        $this$createVeilShimmer_u24lambda_u2d0.setBaseColor(CommonExtensionsKt.colorOf(R.color.veil_base_color));
        $this$createVeilShimmer_u24lambda_u2d0.setHighlightColor(CommonExtensionsKt.colorOf(R.color.veil_high_color));
        $this$createVeilShimmer_u24lambda_u2d0.setBaseAlpha(0.05f);
        $this$createVeilShimmer_u24lambda_u2d0.setHighlightAlpha(0.5f);
        // Dropoff 0.1 keeps the bright band narrow, and tilt 0 makes it sweep straight, not
        // diagonally.
        $this$createVeilShimmer_u24lambda_u2d0.setDropoff(0.1f);
        $this$createVeilShimmer_u24lambda_u2d0.setTilt(0.0f);
        Shimmer shimmer = colorBuilder.build();
        Intrinsics.checkNotNullExpressionValue(shimmer, "ColorHighlightBuilder()\n…Tilt(0f)\n        .build()");
        return shimmer;
    }
}
