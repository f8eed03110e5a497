/*
 * Clears a HeadPortraitView by passing null to setUserInfo. invoke casts its argument and returns
 * Unit.INSTANCE. The shared INSTANCE carries no state.
 */
package moment.ui;

import kotlin.Unit;

import com.fensalin.singlite.deprecate.views.HeadPortraitView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HeadPortraitReset extends Lambda implements Function1 {
    public static final HeadPortraitReset INSTANCE = new HeadPortraitReset();

    HeadPortraitReset() {
        super(1);
    }

    public final void resetPortrait(HeadPortraitView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Null is passed on purpose here. HeadPortraitBinder skips the call instead when its bean
        // is null.
        view.setUserInfo(null);
    }

    @Override
    public Object invoke(Object o) {
        resetPortrait((HeadPortraitView) o);
        return Unit.INSTANCE;
    }
}
