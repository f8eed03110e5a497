/*
 * Coil ImageRequest.Builder extensions. setPlaceholder and setDefaultAvatar use one drawable for
 * all three fallback states, and setCacheEnabled turns on the memory cache. Each mutates the
 * builder it receives and returns that same instance, so they chain with other builder calls.
 */
package app.ktx;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import com.fensalin.joyparty.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageOptionsKt {
    /**
     * Applies the same resource through error, placeholder and fallback, then returns the same builder for chaining.
     */
    public static final ImageRequest.Builder setPlaceholder(ImageRequest.Builder $this$setPlaceholder, int resId) {
        Intrinsics.checkNotNullParameter($this$setPlaceholder, "<this>");
        ImageRequest.Builder $this$setPlaceholder_u24lambda_u2d0 = $this$setPlaceholder;
        // In Coil, error shows when loading fails, placeholder shows while the request runs, and
        // fallback shows when the data is null.
        $this$setPlaceholder_u24lambda_u2d0.error(resId);
        $this$setPlaceholder_u24lambda_u2d0.placeholder(resId);
        $this$setPlaceholder_u24lambda_u2d0.fallback(resId);
        return $this$setPlaceholder;
    }

    /**
     * Works like setPlaceholder(R.drawable.comm_default_img_user) and returns the same builder.
     */
    public static final ImageRequest.Builder setDefaultAvatar(ImageRequest.Builder $this$setDefaultAvatar) {
        Intrinsics.checkNotNullParameter($this$setDefaultAvatar, "<this>");
        ImageRequest.Builder $this$setDefaultAvatar_u24lambda_u2d1 = $this$setDefaultAvatar;
        $this$setDefaultAvatar_u24lambda_u2d1.error(R.drawable.comm_default_img_user);
        $this$setDefaultAvatar_u24lambda_u2d1.placeholder(R.drawable.comm_default_img_user);
        $this$setDefaultAvatar_u24lambda_u2d1.fallback(R.drawable.comm_default_img_user);
        return $this$setDefaultAvatar;
    }

    /**
     * Sets memoryCachePolicy to ENABLED and returns the same builder for chaining.
     */
    public static final ImageRequest.Builder setCacheEnabled(ImageRequest.Builder $this$setCacheEnabled) {
        Intrinsics.checkNotNullParameter($this$setCacheEnabled, "<this>");
        // Only the memory cache policy is set; the disk and network policies stay as the builder
        // already had them.
        $this$setCacheEnabled.memoryCachePolicy(CachePolicy.ENABLED);
        return $this$setCacheEnabled;
    }
}
