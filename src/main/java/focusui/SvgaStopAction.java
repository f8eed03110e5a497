/*
 * A singleton Function1 that casts its argument to WrapSVGAImageView and calls stopAnimation on
 * it; SvgaLoader passes INSTANCE to d_2.b next to SvgaViewFactory. A null argument fails
 * checkNotNullParameter, and any other type fails the cast.
 */
package focusui;

import kotlin.Unit;

import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SvgaStopAction extends Lambda implements Function1 {
    public static final SvgaStopAction INSTANCE = new SvgaStopAction();

    SvgaStopAction() {
        super(1);
    }

    public final void stop(WrapSVGAImageView wrapSvgaView) {
        Intrinsics.checkNotNullParameter(wrapSvgaView, "it");
        wrapSvgaView.stopAnimation();
    }

    @Override
    public Object invoke(Object o) {
        stop((WrapSVGAImageView) o);
        return Unit.INSTANCE;
    }
}
