/*
 * A single factory lambda turns a Context into a WrapVapView that fills its parent in both
 * directions. EvlaViaDynamicContent hands INSTANCE to AndroidView as the view builder.
 */
package evlavia.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.fensalin.singlite.deprecate.views.WrapVapView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WrapVapViewFactory extends Lambda<WrapVapView> implements Function1<Context, WrapVapView> {
    public static final WrapVapViewFactory INSTANCE = new WrapVapViewFactory();

    @Override
    public final WrapVapView invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        WrapVapView wrapVapView = new WrapVapView(context);
        // MATCH_PARENT on both axes makes the view cover the whole area it is given.
        wrapVapView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This starts endless. The update block in EvlaViaDynamicContent sets 1 when animLoop is
        // false.
        wrapVapView.setLoop(Integer.MAX_VALUE);
        return wrapVapView;
    }

    WrapVapViewFactory() {
        super(1);
    }
}
