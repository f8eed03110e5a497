/*
 * Builds the HeadPortraitView that normalCircleHead hosts through AndroidView, from the Context it
 * is given. Clipping of children and to padding is turned off, so what the view's children draw
 * outside their bounds or into its padding stays visible.
 */
package app.ui.common;

import android.content.Context;

import com.fensalin.singlite.deprecate.views.HeadPortraitView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HeadPortraitFactory extends Lambda<HeadPortraitView> implements Function1<Context, HeadPortraitView> {
    public static final HeadPortraitFactory instance = new HeadPortraitFactory();

    HeadPortraitFactory() {
        super(1);
    }

    @Override
    public final HeadPortraitView invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HeadPortraitView headPortraitView = new HeadPortraitView(context);
        headPortraitView.setClipChildren(false);
        headPortraitView.setClipToPadding(false);
        return headPortraitView;
    }
}
