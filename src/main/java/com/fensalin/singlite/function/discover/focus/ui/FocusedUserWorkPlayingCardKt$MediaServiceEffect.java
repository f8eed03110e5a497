/*
 * DisposableEffect body that keeps two integer states, duration and position, in step with the
 * app's media service. On entry it seeds both from the service, or with 0 when
 * App.getInstance().getMediaService() returns null. It then registers a player listener whose
 * onPositionChanged rewrites both. The returned DisposableEffectResult removes that same listener
 * when Compose disposes the effect. Writes go through setLineLimit and setIntState, the
 * counterparts of the getters ProgressFraction divides.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.service.MediaService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import app.music.Work;

final class FocusedUserWorkPlayingCardKt$MediaServiceEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
    final MutableState<Integer> $durationState$delegate;
    final MutableState<Integer> $positionState$delegate;

    FocusedUserWorkPlayingCardKt$MediaServiceEffect(MutableState<Integer> mutableState, MutableState<Integer> mutableState2) {
        super(1);
        this.$durationState$delegate = mutableState;
        this.$positionState$delegate = mutableState2;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope DisposableEffect) {
        int position;
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        // The service is read once per effect start and captured by both the listener and the
        // dispose block, so the listener is removed from the same service object it was added to.
        final MediaService service = App.getInstance().getMediaService();
        // Seeding before the listener is added makes the states show the current duration and
        // position at once, without waiting for the first position callback.
        FocusedUserWorkPlayingCardKt.setLineLimit(this.$durationState$delegate, service != null ? service.getDuration() : 0);
        MutableState<Integer> mutableState = this.$positionState$delegate;
        if (service != null) {
            position = service.getPosition();
        } else {
            position = 0;
        }
        FocusedUserWorkPlayingCardKt.setIntState(mutableState, position);
        final MutableState<Integer> mutableState2 = this.$durationState$delegate;
        final MutableState<Integer> mutableState3 = this.$positionState$delegate;
        // Only position updates are handled here; every other callback keeps the interface default.
        final MediaService.PlayerCallback listener = new MediaService.PlayerCallback() {
            @Override
            public void onCompleted() {
                MediaService.PlayerCallback.super.onCompleted();
            }

            @Override
            public void onError2() {
                MediaService.PlayerCallback.super.onError2();
            }

            @Override
            public void onPlayStateChanged(boolean z) {
                MediaService.PlayerCallback.super.onPlayStateChanged(z);
            }

            @Override
            public void onSyncChanged(boolean z) {
                MediaService.PlayerCallback.super.onSyncChanged(z);
            }

            @Override
            public void onPositionChanged(int position2) {
                // Duration is re-read on every position update, not only at start, so a duration
                // that changes after the effect starts is picked up.
                FocusedUserWorkPlayingCardKt.setLineLimit(mutableState2, service != null ? service.getDuration() : 0);
                FocusedUserWorkPlayingCardKt.setIntState(mutableState3, position2);
            }

            @Override
            public void onPrepared2() {
                MediaService.PlayerCallback.super.onPrepared2();
            }

            @Override
            public void onSongChanged(Work work) {
                MediaService.PlayerCallback.super.onSongChanged(work);
            }

            @Override
            public void onSongPrepared(Work work) {
                MediaService.PlayerCallback.super.onSongPrepared(work);
            }

            @Override
            public void onSongReady(Work work) {
                MediaService.PlayerCallback.super.onSongReady(work);
            }

            @Override
            public void onStopped() {
                MediaService.PlayerCallback.super.onStopped();
            }

            @Override
            public void onVideoSizeChanged2(int i3, int i4, int i5, int i6) {
                MediaService.PlayerCallback.super.onVideoSizeChanged2(i3, i4, i5, i6);
            }
        };
        // With no service nothing is registered and dispose does nothing, so both states stay at
        // 0.
        if (service != null) {
            service.addPlayerListener(listener);
        }
        // Compose calls dispose when the effect leaves composition or restarts, so each start is
        // matched by removing its own listener.
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                MediaService mediaService = service;
                if (mediaService != null) {
                    mediaService.removePlayerListener(listener);
                }
            }
        };
    }
}
