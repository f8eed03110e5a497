/*
 * Shared factory that turns a Context into a new HeadPortraitView, which render embeds as the
 * avatar.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import android.content.Context;
import android.view.ViewGroup;

import com.fensalin.singlite.deprecate.views.HeadPortraitView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HeadPortraitViewFactory
extends Lambda<HeadPortraitView>
implements Function1<Context, HeadPortraitView> {
    public static final HeadPortraitViewFactory INSTANCE;

    static {
        INSTANCE = new HeadPortraitViewFactory();
    }

    HeadPortraitViewFactory() {
        super(1);
    }

    @Override
    public final HeadPortraitView invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HeadPortraitView view = new HeadPortraitView(context);
        // MATCH_PARENT in both directions lets the view take the 50-unit avatar size set on
        // render's modifier, not a size of its own. Each call returns a fresh view, while INSTANCE
        // itself is shared.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
