/*
 * Stateless callback that detaches a TemplatePlayerView from the shared TemplatePlayer, undoing
 * the attach done in TemplatePlayerFactory; it makes the same detachView call as
 * TemplatePlayerReleaser.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import com.fensalin.singlite.function.work.ui.TemplatePlayerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.music3.TemplatePlayer;

final class TemplatePlayerRecycler extends Lambda implements Function1 {

    public static final TemplatePlayerRecycler INSTANCE = new TemplatePlayerRecycler();

    TemplatePlayerRecycler() {
        super(1);
    }

    public final void recyclePlayer(TemplatePlayerView it) {
        // A null view throws here before detachView is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        TemplatePlayer.INSTANCE.detachView(it);
    }

    @Override
    public Object invoke(Object obj) {
        recyclePlayer((TemplatePlayerView) obj);
        return Unit.INSTANCE;
    }
}
