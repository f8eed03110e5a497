/*
 * Creates a HeadPortraitView for the given Context and sets layout params of MATCH_PARENT in both
 * directions. It returns the view directly, so invoke is typed and returns no Unit.
 */
package moment.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.fensalin.singlite.deprecate.views.HeadPortraitView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HeadPortraitFactory extends Lambda<HeadPortraitView> implements Function1<Context, HeadPortraitView> {
    /**
     * Nothing is captured, so one shared instance builds every view.
     */
    public static final HeadPortraitFactory INSTANCE = new HeadPortraitFactory();

    HeadPortraitFactory() {
        super(1);
    }

    @Override
    public final HeadPortraitView invoke(Context it) {
        // A null context throws before any view is created.
        Intrinsics.checkNotNullParameter(it, "context");

        final HeadPortraitView view = new HeadPortraitView(it);
        // The portrait fills its container.
        final var lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return view;
    }
}
