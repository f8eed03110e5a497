/*
 * A singleton factory that builds a new WrapSVGAImageView for each call from a non-null Context.
 * It sizes the view MATCH_PARENT in both directions and turns autoplay on, so playback starts
 * without a separate call. SvgaLoader passes INSTANCE as the first argument of d_2.b.
 */
package focusui;

import android.content.Context;
import android.view.ViewGroup;

import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SvgaViewFactory extends Lambda<WrapSVGAImageView> implements Function1<Context, WrapSVGAImageView> {
    public static final SvgaViewFactory INSTANCE = new SvgaViewFactory();

    SvgaViewFactory() {
        super(1);
    }

    @Override
    public final WrapSVGAImageView invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WrapSVGAImageView it = new WrapSVGAImageView(context);
        it.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        it.setAutoPlay(true);
        return it;
    }
}
