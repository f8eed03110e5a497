/*
 * Disposable effect body that keeps two Compose states in step with the app's media service.
 * playingState tells whether the service's current item is this card's work, and syncState mirrors
 * the service's sync flag. On entry it seeds playingState from the current item, then registers a
 * listener whose callbacks update both states; the returned result removes that same listener on
 * dispose. When the service is null nothing is seeded or registered, and dispose does nothing.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import app.media.PlayerControls;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.service.MediaService;

import app.music.Work;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MediaStateEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {

    final WorkPlayingCardState state;
    final MutableState<Boolean> playingState;
    final MutableState<Boolean> syncState;

    MediaStateEffect(WorkPlayingCardState state, MutableState<Boolean> playingState, MutableState<Boolean> syncState) {
        super(1);
        this.state = state;
        this.playingState = playingState;
        this.syncState = syncState;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        // The service is held in a final local so the listener and the dispose block below work on
        // the same instance that was registered, even if the app later hands out a different one.
        final MediaService service = App.getInstance().getMediaService();
        Work currentWork = service != null ? service.getCurrentItem() : null;

        // With no service or no current item, playingState keeps its previous value rather than
        // being set to false.
        if (currentWork != null) {
            FocusedUserWorkPlayingCardKt.setBooleanState(playingState, currentWork.id == state.getWorkBean().getId());
        }

        final MediaService.PlayerCallback listener = new MediaService.PlayerCallback() {

            // A null work is ignored, so that callback leaves the flag as it was; otherwise the
            // flag becomes true only when the work's id equals the card's work id.
            private void handleMediaInfo(Work work) {
                if (work == null) return;
                FocusedUserWorkPlayingCardKt.setBooleanState(playingState, work.id == state.getWorkBean().getId());
            }

            @Override
            public void onPlayStateChanged(boolean z) {
                boolean t = false;
                if (!z) {
                    if (service != null) {
                        Work item = service.getCurrentItem();
                        if (item != null && item.id == (int) state.getWorkBean().getId()) {
                            t = true;
                        }
                    }
                }
                FocusedUserWorkPlayingCardKt.setBooleanState(playingState, t);
            }

            @Override
            public void onVideoSizeChanged2(int i, int i2, int i3, int i4) {
                PlayerControls.setRect(this, i, i2, i3, i4);
            }

            @Override
            public void onSongChanged(Work work) {
                handleMediaInfo(work);
            }

            @Override
            public void onPrepared2() {
                PlayerControls.start(this);
            }

            // Completion clears the flag no matter which work finished, as onStopped below also
            // does.
            @Override
            public void onCompleted() {
                FocusedUserWorkPlayingCardKt.setBooleanState(playingState, false);
            }

            @Override
            public void onSyncChanged(boolean sync) {
                // Sync changes go to syncState through setBooleanFlag, whichever work is current.
                FocusedUserWorkPlayingCardKt.setBooleanFlag(syncState, sync);
            }

            @Override
            public void onPositionChanged(int i) {
                PlayerControls.seekTo(this, i);
            }

            @Override
            public void onStopped() {
                FocusedUserWorkPlayingCardKt.setBooleanState(playingState, false);
            }

            @Override
            public void onSongReady(Work work) {
                handleMediaInfo(work);
            }

            @Override
            public void onError2() {
                PlayerControls.resetState(this);
            }

            @Override
            public void onSongPrepared(Work work) {
                handleMediaInfo(work);
            }
        };
        if (service != null) {
            service.addPlayerListener(listener);
        }
        // Dispose removes the exact listener object added above, so a card that leaves composition
        // stops receiving player callbacks.
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                if (service != null) {
                    service.removePlayerListener(listener);
                }
            }
        };
    }
}
