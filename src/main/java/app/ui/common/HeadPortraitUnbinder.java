/*
 * Shared one-argument function that normalCircleHead hands to AndroidView beside BindUser; it
 * undoes that binding by setting the view's user info to null, and a null view fails
 * checkNotNullParameter.
 */
package app.ui.common;

import kotlin.Unit;

import com.fensalin.singlite.deprecate.views.HeadPortraitView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HeadPortraitUnbinder extends Lambda<Unit> implements Function1<HeadPortraitView, Unit> {
    public static final HeadPortraitUnbinder instance = new HeadPortraitUnbinder();

    HeadPortraitUnbinder() {
        super(1);
    }

    @Override
    public Unit invoke(HeadPortraitView headPortraitView) {
        unbind(headPortraitView);
        return Unit.INSTANCE;
    }

    public final void unbind(HeadPortraitView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.setUserInfo(null);
    }
}
