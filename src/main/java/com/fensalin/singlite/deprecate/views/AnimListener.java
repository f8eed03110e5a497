/*
 * Supplies the listener installed on the VAP player by the entrance-effect view. It accepts every
 * non-null config and ignores all playback events.
 */
package com.fensalin.singlite.deprecate.views;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import kotlin.jvm.internal.Intrinsics;

public final class AnimListener implements IAnimListener {
    /**
     * Returns true for any config; a null config fails the Kotlin null check before that.
     */
    public boolean onVideoConfigReady(AnimConfig animConfig) {
        Intrinsics.checkNotNullParameter(animConfig, "animConfig");
        return true;
    }

    public void onVideoStart() {
    }

    public void onVideoRender(int frameIndex, @org.jetbrains.annotations.Nullable AnimConfig animConfig) {
    }

    public void onVideoComplete() {
    }

    public void onVideoDestroy() {
    }

    public void onFailed(int errorType, @org.jetbrains.annotations.Nullable String errorMsg) {
    }

    AnimListener() {
    }
}
