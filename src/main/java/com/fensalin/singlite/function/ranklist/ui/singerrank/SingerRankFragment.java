/*
 * Hilt-injected fragment whose whole view is a ComposeView that draws the content from
 * SingerRankComposables.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SingerRankFragment extends Hilt_SingerRankFragment {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater comes from Hilt_SingerRankFragment.onGetLayoutInflater, so its context is
        // the component wrapper, and the ComposeView is created on that context.
        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        ComposeView view = new ComposeView(context, null, 0);
        // Disposes the composition when the lifecycle of the view tree it is attached to is
        // destroyed; for a fragment that is its view lifecycle, so a recreated view gets a fresh
        // composition.
        view.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        view.setContent((kotlin.jvm.functions.Function2) SingerRankComposables.INSTANCE.getContent());
        return view;
    }
}
