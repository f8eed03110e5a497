/*
 * Builds a new WealthIconView for each Context it is given. The one shared instance is what
 * UserWealthIcon passes as the view factory, and a null context throws.
 */
package app.mine.ui2;

import android.content.Context;

import com.fensalin.singlite.function.user.views.WealthIconView;

final class WealthIconFactory extends kotlin.jvm.internal.Lambda<WealthIconView> implements kotlin.jvm.functions.Function1<Context, WealthIconView> {

    public static final WealthIconFactory instance = new WealthIconFactory();

    WealthIconFactory() {
        super(1);
    }

    @Override
    public final WealthIconView invoke(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new WealthIconView(context, null, 2, null);
    }

}
