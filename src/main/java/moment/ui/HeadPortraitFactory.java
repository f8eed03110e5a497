package moment.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.fensalin.singlite.deprecate.views.HeadPortraitView;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each call builds a new view, so no view instance is shared between callers.
 */
final class HeadPortraitFactory extends Lambda<HeadPortraitView> implements Function1<Context, HeadPortraitView> {
    public static final HeadPortraitFactory INSTANCE = new HeadPortraitFactory();

    HeadPortraitFactory() {
        super(1);
    }

    @Override
    public final HeadPortraitView invoke(Context it) {
        Intrinsics.g(it, "context");

        final HeadPortraitView view = new HeadPortraitView(it);
        // -1 is MATCH_PARENT for width and height, so the portrait fills its container.
        final var lp = new ViewGroup.LayoutParams(-1, -1);
        view.setLayoutParams(lp);
        return view;
    }
}
