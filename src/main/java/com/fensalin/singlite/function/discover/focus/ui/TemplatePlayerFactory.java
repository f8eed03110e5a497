/*
 * Factory that builds a TemplatePlayerView from a Context, makes it match its parent in both width
 * and height, and attaches it to the shared TemplatePlayer before returning it.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.fensalin.singlite.function.work.ui.TemplatePlayerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.music3.TemplatePlayer;

final class TemplatePlayerFactory extends Lambda<TemplatePlayerView> implements Function1<Context, TemplatePlayerView> {
    public static final TemplatePlayerFactory INSTANCE = new TemplatePlayerFactory();

    TemplatePlayerFactory() {
        super(1);
    }

    @Override
    public final TemplatePlayerView invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        TemplatePlayerView view = new TemplatePlayerView(it);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Attaching before returning means the caller always receives a view already registered
        // with TemplatePlayer; TemplatePlayerRecycler and TemplatePlayerReleaser call detachView
        // on such views.
        TemplatePlayer.INSTANCE.attachView(view);
        return view;
    }
}
