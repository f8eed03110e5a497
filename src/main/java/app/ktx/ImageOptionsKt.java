package app.ktx;

import com.fensalin.joyparty.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageOptionsKt {
    /**
     * Applies the same resource through g, i and h, then returns the same builder for chaining.
     */
    public static final x4.h_2.a_2 setPlaceholder(x4.h_2.a_2 $this$setPlaceholder, int resId) {
        Intrinsics.checkNotNullParameter($this$setPlaceholder, "<this>");
        x4.h_2.a_2 $this$setPlaceholder_u24lambda_u2d0 = $this$setPlaceholder;
        $this$setPlaceholder_u24lambda_u2d0.g(resId);
        $this$setPlaceholder_u24lambda_u2d0.i(resId);
        $this$setPlaceholder_u24lambda_u2d0.h(resId);
        return $this$setPlaceholder;
    }

    /**
     * Same as setPlaceholder, using the default user drawable for all three.
     */
    public static final x4.h_2.a_2 setDefaultAvatar(x4.h_2.a_2 $this$setDefaultAvatar) {
        Intrinsics.checkNotNullParameter($this$setDefaultAvatar, "<this>");
        x4.h_2.a_2 $this$setDefaultAvatar_u24lambda_u2d1 = $this$setDefaultAvatar;
        $this$setDefaultAvatar_u24lambda_u2d1.g(R.drawable.comm_default_img_user);
        $this$setDefaultAvatar_u24lambda_u2d1.i(R.drawable.comm_default_img_user);
        $this$setDefaultAvatar_u24lambda_u2d1.h(R.drawable.comm_default_img_user);
        return $this$setDefaultAvatar;
    }

    /**
     * Sets f to ENABLED and returns the same builder for chaining.
     */
    public static final x4.h_2.a_2 setCacheEnabled(x4.h_2.a_2 $this$setCacheEnabled) {
        Intrinsics.checkNotNullParameter($this$setCacheEnabled, "<this>");
        $this$setCacheEnabled.f(x4.a_2.ENABLED);
        return $this$setCacheEnabled;
    }
}
